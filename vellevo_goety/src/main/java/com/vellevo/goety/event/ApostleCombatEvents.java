/*
 * Adjusts incoming damage for Apostle bosses that ApostleSpellSupport.original accepts. In the
 * hurt stage the amount is scaled by a configured multiplier unless the boss is casting. In the
 * later damage stage a stored shield absorbs what it can before the rest reaches health. Both
 * handlers run at lowest priority, so they act on the amount other listeners have already changed.
 */
package com.vellevo.goety.event;

import com.Polarice3.Goety.common.entities.boss.Apostle;
import com.vellevo.goety.combat.apostle.ApostleShield;
import com.vellevo.goety.combat.apostle.ApostleSpellSupport;
import com.vellevo.goety.config.ApostleConfig;

import net.minecraft.tags.DamageTypeTags;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vellevo_goety")
public final class ApostleCombatEvents {
    private ApostleCombatEvents() {}

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void hurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof Apostle apostle
                && ApostleSpellSupport.original(apostle)
                && !apostle.isCasting()) {
            event.setAmount((float) (event.getAmount()
                    * ApostleConfig.DAMAGE_TAKEN_MULTIPLIER.get()));
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void damage(LivingDamageEvent event) {
        if (!(event.getEntity() instanceof Apostle apostle)
                || !ApostleSpellSupport.original(apostle)) {
            return;
        }
        float shield = ApostleShield.get(apostle);
        // An empty shield or a non-positive hit leaves the event untouched, so the shield is never
        // charged for nothing.
        if (shield <= 0.0F || event.getAmount() <= 0.0F) {
            return;
        }
        // Tagged damage drains four shield points per point absorbed.
        float cost = event.getSource().m_269533_(DamageTypeTags.f_268731_) ? 4.0F : 1.0F;
        // Example: with shield 10, a tagged hit of 6 has cost 4, so absorbed = min(2.5, 6) = 2.5,
        // the shield drops to 0 and 3.5 damage passes through. An untagged hit absorbs all 6 and
        // leaves a shield of 4.
        float absorbed = Math.min(shield / cost, event.getAmount());
        ApostleShield.set(apostle, shield - absorbed * cost);
        ApostleShield.updateKnockback(apostle, true);
        event.setAmount(Math.max(0.0F, event.getAmount() - absorbed));
    }
}
