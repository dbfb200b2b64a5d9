/* Stand-in for the maker's library CombatHealthProtection. */
package com.vellevo.library.combat;

import net.minecraft.world.entity.LivingEntity;

public final class CombatHealthProtection {
    private boolean enabled;
    private int restoreDepth;
    private int invulnerabilityTicks;

    public void enable() { enabled = true; }
    public void beginRestore() { restoreDepth++; }
    public void endRestore() { if (restoreDepth > 0) restoreDepth--; }
    public int invulnerabilityTicks() { return invulnerabilityTicks; }
    public void setInvulnerabilityTicks(int ticks) { invulnerabilityTicks = Math.max(0, ticks); }
    public void tick() { if (invulnerabilityTicks > 0) invulnerabilityTicks--; }

    public static float filter(LivingEntity entity, float oldHealth, float newHealth) {
        if (entity instanceof CombatHealthEntity owner) {
            CombatHealthProtection protection = owner.combatHealthProtection();
            if (protection != null) return protection.apply(owner, entity, oldHealth, newHealth);
        }
        return newHealth;
    }

    public float apply(CombatHealthEntity owner, LivingEntity entity, float oldHealth, float newHealth) {
        if (!enabled || restoreDepth > 0 || !(newHealth < oldHealth)) return newHealth;
        if (owner.combatHealthLocked() || invulnerabilityTicks > 0) return oldHealth;
        float loss = oldHealth - newHealth;
        double cap = owner.combatDamageCap();
        if (cap > 0.0 && loss > cap) loss = (float) cap;
        if (owner.handleCombatHealthLoss(loss)) return entity.m_21223_();
        invulnerabilityTicks = Math.max(0, owner.combatHitInvulnerabilityTicks());
        return oldHealth - loss;
    }
}
