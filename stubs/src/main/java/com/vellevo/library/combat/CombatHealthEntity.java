/* Stand-in for the maker's library CombatHealthEntity: a living entity whose health loss goes through CombatHealthProtection. */
package com.vellevo.library.combat;

public interface CombatHealthEntity {
    CombatHealthProtection combatHealthProtection();

    /** Largest loss one health change may apply; zero or below means uncapped. */
    default double combatDamageCap() { return 0.0; }

    /** Ticks of immunity after a loss went through. */
    default int combatHitInvulnerabilityTicks() { return 0; }

    /** While true every loss is refused. */
    default boolean combatHealthLocked() { return false; }

    /** Returns true when the entity took over this loss itself (it is then not applied). */
    default boolean handleCombatHealthLoss(float amount) { return false; }
}
