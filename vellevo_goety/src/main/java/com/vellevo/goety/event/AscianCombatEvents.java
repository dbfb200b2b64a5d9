/*
 * Hooks the Ascian king boss into combat events. Perfect guards against its own hits and each
 * positive hurt are reported to its combat tracker. Hurt amounts are cut by configured magic and
 * flat reductions. Final damage is capped, scaled by ranged protection based on distance, and
 * zeroed during transitions. Attacks tied to entities that carry the AscianSpellOwner marker are
 * cancelled first, and entities flagged AscianNoLoot drop no items or experience.
 */
package com.vellevo.goety.event;

import com.vellevo.goety.combat.ascian.AscianRangedProtection;
import com.vellevo.goety.config.AscianKingConfig;
import com.vellevo.goety.entity.AscianKingEntity;
import com.vellevo.library.posture.PerfectGuardEvent;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vellevo_goety")
public final class AscianCombatEvents {
    @SubscribeEvent
    public static void guard(PerfectGuardEvent event) {
        if (!(event.getSource().m_7639_() instanceof AscianKingEntity king)) {
            return;
        }
        // A guard is recorded only when the second entity on the source is the king itself as
        // well, not some other entity it owns.
        if (event.getSource().m_7640_() != king) {
            return;
        }
        king.combat.recordPerfectGuard(event.getPlayer());
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void hurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof AscianKingEntity king)) {
            return;
        }
        // Because this runs at lowest priority, the clash is judged on the amount other listeners
        // left, and hits already reduced to zero are not recorded.
        if (event.getAmount() > 0.0F) {
            king.combat.recordClash(event.getSource());
        }
        float amount = event.getAmount();
        if (event.getSource().m_269533_(DamageTypeTags.f_268731_)) {
            // The reductions multiply: with magic 0.5 and fixed 0.2, a tagged 10-point hit becomes
            // 10 × 0.5 × 0.8 = 4.
            amount *= 1.0D - AscianKingConfig.MAGIC_REDUCTION.get();
        }
        // The flat reduction is skipped while the king is stunned, so stunned hits keep the full
        // remaining amount.
        if (!king.combat.stunned()) {
            amount *= 1.0D - AscianKingConfig.FIXED_REDUCTION.get();
        }
        event.setAmount((float) amount);
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void damage(LivingDamageEvent event) {
        if (!(event.getEntity() instanceof AscianKingEntity king)) {
            return;
        }
        double cap = AscianKingConfig.DAMAGE_CAP.get();
        // A cap of zero or below turns capping off. The cap applies before protection: cap 20 on a
        // 30-point hit with protection 0.5 leaves 10.
        if (cap > 0.0D) {
            event.setAmount(Math.min(event.getAmount(), (float) cap));
        }
        double distance = AscianRangedProtection.distance(king, event.getSource());
        double protection = AscianRangedProtection.multiplier(distance,
                AscianKingConfig.RANGED_PROTECTION_DISTANCE.get());
        event.setAmount((float) (event.getAmount() * protection));
        // This is checked last so that a transition overrides both the cap and the protection, and
        // no damage gets through.
        if (king.combat.transitioning()) {
            event.setAmount(0.0F);
        }
    }

    /**
     * Highest priority cancels the attack before the other listeners handle it.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void nativeSpell(LivingAttackEvent event) {
        Entity source = event.getSource().m_7640_();
        // It tries the first source entity and falls back to the other when the first is absent or
        // lacks the marker, so a marked entity on either side cancels the attack.
        if (source == null || !source.getPersistentData().m_128403_("AscianSpellOwner")) {
            source = event.getSource().m_7639_();
        }
        if (source != null && source.getPersistentData().m_128403_("AscianSpellOwner")) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void drops(LivingDropsEvent event) {
        // Cancelling the drops event discards the whole drop list at once.
        if (event.getEntity().getPersistentData().m_128471_("AscianNoLoot")) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void xp(LivingExperienceDropEvent event) {
        if (event.getEntity().getPersistentData().m_128471_("AscianNoLoot")) {
            // Experience is zeroed rather than cancelled, and it uses the same flag as item drops.
            event.setDroppedExperience(0);
        }
    }
}
