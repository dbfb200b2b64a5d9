package com.vellevo.goety.combat;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/**
 * Re-aims a damage source at a point just in front of or just behind the target, keeping its type
 * and entities. Shields only block sources in front, so a rear source cannot be blocked.
 */
public final class ApollyonDamageSources {
    private ApollyonDamageSources() {
    }

    public static DamageSource front(LivingEntity target, DamageSource source) {
        return at(target, source, 1.0D);
    }

    public static DamageSource rear(LivingEntity target, DamageSource source) {
        return at(target, source, -1.0D);
    }

    private static DamageSource at(LivingEntity target, DamageSource source, double side) {
        Vec3 look = target.m_20154_();
        Vec3 flat = new Vec3(look.f_82479_, 0.0D, look.f_82481_);
        // A target looking straight up or down has no horizontal facing; its body yaw is used.
        if (flat.m_82556_() < 1.0E-6D) {
            double yaw = Math.toRadians(target.f_20883_);
            flat = new Vec3(-Math.sin(yaw), 0.0D, Math.cos(yaw));
        }
        Vec3 point = target.m_20182_().m_82549_(flat.m_82541_().m_82490_(side));
        return new DamageSource(source.m_269150_(), source.m_7640_(), source.m_7639_(), point);
    }
}
