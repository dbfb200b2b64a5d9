/*
 * Builds damage profiles for each boss attack. Each profile pairs a flat base, scaled by a factor
 * the caller passes in, with a share of the victim's maximum health, and carries an element chosen
 * from the spell style.
 */
package com.vellevo.goety.combat.ascian;

public final class AscianDamage {
    public enum Element { HELLFIRE, FROST, LIGHTNING, MAGIC, WITHER }

    public record Profile(double base, double maxHealthFraction, Element element) {
        /**
         * For example, base 30, fraction 0.10, maxHealth 40 and scale 1.5 give 45 + 4 = 49.
         */
        public float amount(double maxHealth, double scale) {
            return (float) (this.base * scale + maxHealth * this.maxHealthFraction);
        }
    }

    public static Profile spell(int style) {
        return new Profile(30, 0.10, element(style));
    }

    public static Profile phantomBlade() {
        return new Profile(30, 0.10, Element.MAGIC);
    }

    /**
     * Uses the same formula as Profile.amount with a fixed 0.10 health share, but takes the base
     * from the combo table, which throws outside indices 0 to 3.
     */
    public static float meleeAmount(int index, double maxHealth, double scale) {
        return (float) (AscianCombatTuning.meleeDamage(index) * scale + maxHealth * 0.10);
    }

    public static Profile barrage(int style, int index) {
        return new Profile(15, 0.05, element(style));
    }

    public static Profile ambience(int style) {
        return new Profile(10, 0, element(style));
    }

    /**
     * Accepts style 6 here, which yields wither; every other value yields magic without going
     * through element().
     */
    public static Profile transition(int style) {
        return new Profile(60, 0.20, style == 6 ? Element.WITHER : Element.MAGIC);
    }

    /**
     * Accepts styles 1 to 5 only and throws for any other value, so spell, barrage and ambience
     * also reject those styles.
     */
    private static Element element(int style) {
        return switch (style) {
            case 1 -> Element.HELLFIRE;
            case 2 -> Element.FROST;
            case 3 -> Element.LIGHTNING;
            case 4 -> Element.MAGIC;
            case 5 -> Element.WITHER;
            default -> throw new IllegalArgumentException("Invalid spell style: " + style);
        };
    }

    private AscianDamage() {
    }
}
