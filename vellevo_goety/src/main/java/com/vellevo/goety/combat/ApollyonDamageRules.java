/*
 * Separates a real command kill, DamageTypes.f_286979_ at Float.MAX_VALUE or more, from other
 * damage of that type. ordinaryKill re-issues that other damage under the type given by the
 * target's m_269291_().m_269264_().
 */
package com.vellevo.goety.combat;

import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;

public final class ApollyonDamageRules {
    private ApollyonDamageRules() {
    }

    public static boolean commandKill(DamageSource source, float amount) {
        // Only Float.MAX_VALUE or positive infinity pass: 1000 of that type does not, and NaN
        // fails the comparison.
        return source.m_276093_(DamageTypes.f_286979_) && amount >= Float.MAX_VALUE;
    }

    public static DamageSource ordinaryKill(LivingEntity target, DamageSource source, float amount) {
        if (!source.m_276093_(DamageTypes.f_286979_) || commandKill(source, amount)) {
            return source;
        }
        Holder<DamageType> replacementType = target.m_269291_().m_269264_().m_269150_();
        // Entities take precedence over a position; when only one entity is set, the other is
        // passed as null.
        if (source.m_7640_() != null || source.m_7639_() != null) {
            return new DamageSource(replacementType, source.m_7640_(), source.m_7639_());
        }
        if (source.m_7270_() != null) {
            return new DamageSource(replacementType, source.m_7270_());
        }
        return new DamageSource(replacementType);
    }
}
