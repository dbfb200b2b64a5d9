/* Stand-in for Minecraft's CombatRules (host stub): armor and protection damage reduction formulas. */
package net.minecraft.world.damagesource;

public class CombatRules {
    public static float m_19272_(float damage, float armor, float toughness) {
        float f = 2.0F + toughness / 4.0F;
        float f1 = Math.max(armor * 0.2F, Math.min(armor - damage / f, 20.0F));
        return damage * (1.0F - f1 / 25.0F);
    }
    public static float m_19269_(float damage, float protection) { return damage * (1.0F - Math.max(0.0F, Math.min(protection, 20.0F)) / 25.0F); }
}
