/* Stand-in for Minecraft's BlockGetter (host stub). */
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter extends LevelHeightAccessor {
    @Nullable BlockEntity m_7702_(BlockPos pos);
    BlockState m_8055_(BlockPos pos);
    default FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }

    /**
     * Fluids are never tested, whatever the context's fluid mode, whereas Minecraft also clips
     * each cell's fluid shape and keeps the nearer hit.
     */
    default BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 a = ctx.m_45702_(), b = ctx.m_45693_();
        double dx = b.f_82479_ - a.f_82479_, dy = b.f_82480_ - a.f_82480_, dz = b.f_82481_ - a.f_82481_;
        Direction toward = nearest(dx, dy, dz);
        int x = (int) Math.floor(a.f_82479_), y = (int) Math.floor(a.f_82480_), z = (int) Math.floor(a.f_82481_);
        int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
        double ddx = sx == 0 ? Double.MAX_VALUE : 1 / Math.abs(dx), ddy = sy == 0 ? Double.MAX_VALUE : 1 / Math.abs(dy), ddz = sz == 0 ? Double.MAX_VALUE : 1 / Math.abs(dz);
        double tx = ddx * (sx > 0 ? 1 - frac(a.f_82479_) : frac(a.f_82479_)), ty = ddy * (sy > 0 ? 1 - frac(a.f_82480_) : frac(a.f_82480_)), tz = ddz * (sz > 0 ? 1 - frac(a.f_82481_) : frac(a.f_82481_));
        // Stops after 100000 cells and reports a miss at the end point, a cap that Minecraft's
        // traversal does not have.
        for (int guard = 0; guard < 100000; guard++) {
            BlockPos pos = new BlockPos(x, y, z);
            var boxes = ctx.m_45694_(m_8055_(pos), this, pos).m_83299_();
            for (AABB box : boxes) if (box.m_82338_(pos).m_82390_(a)) return new BlockHitResult(a, toward.m_122424_(), pos, true);
            BlockHitResult hit = boxes.isEmpty() ? null : AABB.m_82342_(boxes, a, b, pos);
            if (hit != null) return hit;
            if (tx > 1 && ty > 1 && tz > 1) break;
            if (tx <= ty && tx <= tz) { x += sx; tx += ddx; } else if (ty <= tz) { y += sy; ty += ddy; } else { z += sz; tz += ddz; }
        }
        return BlockHitResult.m_82426_(b, toward.m_122424_(), BlockPos.m_274446_(b));
    }
    private static double frac(double v) { return v - Math.floor(v); }
    private static Direction nearest(double x, double y, double z) {
        double ax = Math.abs(x), ay = Math.abs(y), az = Math.abs(z);
        if (ax >= ay && ax >= az) return x >= 0 ? Direction.EAST : Direction.WEST;
        if (ay >= az) return y >= 0 ? Direction.UP : Direction.DOWN;
        return z >= 0 ? Direction.SOUTH : Direction.NORTH;
    }
}
