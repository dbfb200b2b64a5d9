/* Stand-in for Minecraft's MobCategory (host stub). */
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER("monster", 70, false), CREATURE("creature", 10, true), AMBIENT("ambient", 15, true), AXOLOTLS("axolotls", 5, true),
    UNDERGROUND_WATER_CREATURE("underground_water_creature", 5, true), WATER_CREATURE("water_creature", 5, true), WATER_AMBIENT("water_ambient", 20, true), MISC("misc", -1, true);
    /**
     * Unlike Minecraft, which exposes these values, no getters here.
     */
    private final String f_21581_; private final int f_21582_; private final boolean f_21584_;
    MobCategory(String name, int max, boolean friendly) { f_21581_ = name; f_21582_ = max; f_21584_ = friendly; }
}
