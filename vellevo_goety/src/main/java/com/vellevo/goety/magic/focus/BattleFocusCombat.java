package com.vellevo.goety.magic.focus;

import com.Polarice3.Goety.utils.MobUtil;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Target picking and multi-hit damage shared by the battle foci and the chaos meteor. */
public final class BattleFocusCombat {
    /** Living entities within radius of center, leaving out the caster, its allies and its servants. */
    public static List<LivingEntity> sphereTargets(ServerLevel level, LivingEntity caster, Vec3 center, double radius) {
        return level.m_6443_(LivingEntity.class, new AABB(center, center).m_82400_(radius), target -> target != caster
                && target.m_6084_() && target.m_20238_(center) <= radius * radius
                && !MobUtil.areAllies(caster, target) && MobUtil.getOwner(target) != caster);
    }

    /**
     * One segment of a multi-hit attack: invulnerability frames are cleared so each segment can
     * land, and restored (never lowered) when the hit is refused. Returns whether it landed.
     */
    public static boolean hurtSegment(LivingEntity target, DamageSource source, float damage) {
        int previous = target.f_19802_;
        target.f_19802_ = 0;
        boolean hit = target.m_6469_(source, damage);
        if (!hit) target.f_19802_ = Math.max(previous, target.f_19802_);
        return hit;
    }

    private BattleFocusCombat() {
    }
}
