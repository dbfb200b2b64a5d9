package com.vellevo.goety.combat.apostle;

import com.Polarice3.Goety.common.entities.boss.Apostle;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** The apostle's shield points, synced to the client and kept in its persistent data; while they hold it resists knockback. */
public final class ApostleShield {
    public static final String KEY = "VelleVoApostleShield";
    private static final UUID KNOCKBACK = UUID.fromString("5b0c7e1e-3f4a-4a8e-9d1c-6f2a1c0e7b41");

    private ApostleShield() {
    }

    public static float get(Apostle apostle) {
        return ((ApostleCastAccess) apostle).vellevo$shield();
    }

    public static void set(Apostle apostle, float shield) {
        apostle.getPersistentData().m_128350_(KEY, Math.max(0.0F, shield));
        ((ApostleCastAccess) apostle).vellevo$setShield(shield);
    }

    /** With absorbing set and shield left, full knockback resistance is applied; otherwise it is removed. */
    public static void updateKnockback(Apostle apostle, boolean absorbing) {
        AttributeInstance knockback = apostle.m_21051_(Attributes.f_22278_);
        if (knockback == null) return;
        boolean resist = absorbing && get(apostle) > 0.0F;
        boolean applied = knockback.m_22111_(KNOCKBACK) != null;
        if (resist && !applied) {
            knockback.m_22125_(new AttributeModifier(KNOCKBACK, "apostle_shield", 1.0D, AttributeModifier.Operation.ADDITION));
        } else if (!resist && applied) {
            knockback.m_22120_(KNOCKBACK);
        }
    }
}
