/*
 * Scales damage to the boss by how far away the real attacker stands. distance follows the source
 * back through projectile owners to a live entity in the boss's level, or else uses the source
 * position. multiplier maps that distance to a factor from 1 down to 0.1, and an unknown (NaN)
 * distance counts as far.
 */
package com.vellevo.goety.combat.ascian;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.Vec3;

/** Damage multiplier by attacker distance: full damage within 5 blocks, falling linearly
 * to 0.1 at the hard start distance and beyond.
 */
public final class AscianRangedProtection {
    private AscianRangedProtection() { }
    /**
     * For example, with a hard start of 25 and a distance of 15, the result is 1 - 0.9 × 10/20 =
     * 0.55. A hard start of 5 or less turns the curve into a step.
     */
    public static double multiplier(double distance, double hardStartDistance) {
        if (!Double.isFinite(distance)) return 0.1D;
        if (distance <= 5D) return 1D;
        if (hardStartDistance <= 5D || distance >= hardStartDistance) return 0.1D;
        return 1D - 0.9D * (distance - 5D) / (hardStartDistance - 5D);
    }
    public static double distance(Entity boss, DamageSource source) {
        Entity cause = source.m_7639_();
        if (cause == null) cause = source.m_7640_();
        int hops = 0;
        // Follow projectile owners up to 8 links back to the actual shooter.
        if (cause != null) {
            // The loop makes at most nine passes. An ownerless or self-owned projectile yields
            // NaN.
            while (hops++ <= 8) if (cause instanceof Projectile projectile) {
                Entity owner = projectile.m_19749_();
                if (owner == null || owner == cause) return Double.NaN;
                cause = owner;
            } else if (!cause.m_213877_() && cause.m_9236_() == boss.m_9236_())
                return cause.m_20182_().m_82554_(boss.m_20182_());
            else return Double.NaN;
            // A chain still ending on a projectile after nine passes also yields NaN.
            return Double.NaN;
        }
        // This is reached only when the source has no entity at all.
        Vec3 location = source.m_7270_();
        return location == null ? Double.NaN : location.m_82554_(boss.m_20182_());
    }
}
