package com.vellevo.goety.magic.focus;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Terrain geometry for the Ascian Meteor: aiming, finding the floor below a point, and rolling
 * along the ground. Only block collisions are considered, and nothing is written to the world.
 */
final class ChaosMeteorPath {
    /**
     * How far below a point the floor is searched, in blocks.
     */
    private static final double FLOOR_SEARCH = 20.0D;
    /**
     * Total climb allowed in one roll tick, measured from the tick's start height, not per step.
     */
    private static final double MAX_CLIMB = 5.0D;
    private static final double EPSILON = 0.0001D;
    /**
     * Each tick moves 0.4 blocks in 4 checks of 0.1, so a thin wall cannot be skipped.
     */
    private static final int ROLL_STEPS = 4;
    // Distance rolled per tick, split into ROLL_STEPS collision checks.
    private static final double ROLL_SPEED = 0.4D;

    /** Where the caster's look ray hits a block within range, nudged off its face, or the ray's end. */
    static Vec3 aim(ServerLevel level, LivingEntity caster, double range) {
        Vec3 eye = caster.m_146892_();
        Vec3 end = eye.m_82549_(caster.m_20154_().m_82490_(range));
        BlockHitResult hit = level.m_45547_(new ClipContext(
                eye, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, caster));
        if (hit.m_6662_() != HitResult.Type.BLOCK) {
            return end;
        }
        // The hit point is moved EPSILON off the face it hit, so its block position falls on the
        // open side, not inside the block.
        return hit.m_82450_().m_82549_(Vec3.m_82528_(hit.m_82434_().m_122436_()).m_82490_(EPSILON));
    }

    /** First floor up to FLOOR_SEARCH below the probe, or the search bottom. Null if the probe is unloaded. */
    static Vec3 anchor(ServerLevel level, LivingEntity caster, Vec3 probe) {
        if (!level.m_46805_(BlockPos.m_274446_(probe))) {
            return null;
        }
        Vec3 bottom = probe.m_82520_(0.0D, -FLOOR_SEARCH, 0.0D);
        // If no floor is found, the search bottom is returned; null comes only from an unloaded
        // probe.
        return floor(level, caster, probe, bottom, bottom);
    }

    private static Vec3 floor(ServerLevel level, LivingEntity caster, Vec3 start, Vec3 end, Vec3 fallback) {
        ClipContext context = new ClipContext(
                start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, caster);
        BlockHitResult hit = level.m_45547_(context);
        if (hit.m_6662_() != HitResult.Type.BLOCK) {
            return fallback;
        }

        // Clips again against only this block's own boxes, starting EPSILON higher, and falls back
        // if that misses.
        if (hit.m_82436_()) {
            BlockPos pos = hit.m_82425_();
            VoxelShape shape = context.m_45694_(level.m_8055_(pos), level, pos);
            hit = AABB.m_82342_(shape.m_83299_(), start.m_82520_(0.0D, EPSILON, 0.0D), end, pos);
            if (hit == null) {
                return fallback;
            }
        }
        // Lifted EPSILON above the surface so later clips and column checks start clear of it.
        return hit.m_82450_().m_82520_(0.0D, EPSILON, 0.0D);
    }

    /**
     * Advances one tick along the direction, climbing obstacles up to MAX_CLIMB above the start and
     * dropping to the floor otherwise. Null if the way is blocked or unloaded.
     */
    static Vec3 roll(ServerLevel level, LivingEntity caster, Vec3 position, Vec3 direction) {
        Vec3 step = direction.m_82490_(ROLL_SPEED / ROLL_STEPS);
        Vec3 current = position;
        for (int index = 0; index < ROLL_STEPS; ++index) {
            Vec3 next = current.m_82549_(step);
            if (!level.m_46805_(BlockPos.m_274446_(next))) {
                return null;
            }
            double top = obstacleTop(level, caster, next);
            // A stack topping out over 5 blocks above the tick's start blocks the roll, and the
            // meteor stops.
            if (top > position.f_82480_ + MAX_CLIMB + EPSILON) {
                return null;
            }
            // Climbs onto a higher top. Otherwise it drops to the floor within 20 blocks, or keeps
            // its height if none is found.
            current = top > next.f_82480_
                    ? new Vec3(next.f_82479_, top + EPSILON, next.f_82481_)
                    : floor(level, caster, next, next.m_82520_(0.0D, -FLOOR_SEARCH, 0.0D), next);
        }
        return current;
    }

    /** Top of the stack of touching collision boxes rising from the step, checked up to MAX_CLIMB. */
    private static double obstacleTop(ServerLevel level, LivingEntity caster, Vec3 step) {
        // A near-zero-width column from the step up to MAX_CLIMB, so only boxes directly under the
        // path count.
        AABB column = new AABB(
                step.f_82479_ - EPSILON, step.f_82480_, step.f_82481_ - EPSILON,
                step.f_82479_ + EPSILON, step.f_82480_ + MAX_CLIMB + EPSILON, step.f_82481_ + EPSILON);
        List<AABB> boxes = new ArrayList<>();
        for (VoxelShape shape : level.m_186434_(caster, column)) {
            boxes.addAll(shape.m_83299_());
        }
        // Sorted by bottom so touching boxes chain upward: boxes spanning 0–1 and 1–2 from y 0
        // give a top of 2. A box starting at 3 is past the gap and ignored.
        boxes.sort(Comparator.comparingDouble(b -> b.f_82289_));
        double top = step.f_82480_;
        for (AABB box : boxes) {
            if (box.f_82289_ > top + EPSILON) {
                break;
            }
            top = Math.max(top, box.f_82292_);
        }
        return top;
    }

    private ChaosMeteorPath() {}
}
