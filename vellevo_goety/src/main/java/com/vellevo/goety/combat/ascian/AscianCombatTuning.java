/*
 * Holds the fixed numbers for the boss fight: guard counts, stun and warning timings, debuff
 * reach, the transition ring schedule and the melee base damage for each combo index.
 */
package com.vellevo.goety.combat.ascian;

public final class AscianCombatTuning {
    public static final int GUARDS = 4;
    public static final int FINAL_GUARDS = GUARDS * 2;
    public static final int STUN_TICKS = 100;
    public static final int ATTACK_COOLDOWN = 0;
    public static final int METEOR_WARNING = 40;
    public static final double DEBUFF_RADIUS = 64;
    public static final int TRANSITION_HIT = 46;
    public static final int TRANSITION_DURATION = 60;
    public static final int TRANSITION_RING_INTERVAL = 2;

    /**
     * Maps a transition tick to the ring that fires on it. Rings fire every 2 ticks starting at
     * tick 46, so ticks 46, 48, 50 and 52 give rings 0 to 3, and every other tick gives -1.
     */
    public static int transitionRingAt(int elapsedTicks) {
        int offset = elapsedTicks - TRANSITION_HIT;
        return offset >= 0 && offset < GUARDS * TRANSITION_RING_INTERVAL && offset % TRANSITION_RING_INTERVAL == 0 ? offset / TRANSITION_RING_INTERVAL : -1;
    }

    /**
     * Accepts indices 0 to 3 only; any other index throws.
     */
    public static double meleeDamage(int index) {
        return switch (index) {
            case 0, 1 -> 15;
            case 2 -> 25;
            case 3 -> 40;
            default -> throw new IllegalArgumentException("Invalid melee index: " + index);
        };
    }

    private AscianCombatTuning() {
    }
}
