/* Stand-in for the maker's library CombatHealthEntity. */
package com.vellevo.library.combat;

public interface CombatHealthEntity {
    CombatHealthProtection combatHealthProtection();

    default double combatDamageCap() { return 0.0; }

    default int combatHitInvulnerabilityTicks() { return 0; }

    default boolean combatHealthLocked() { return false; }

    default boolean handleCombatHealthLoss(float amount) { return false; }
}
