/*
 * Builds a Forge config spec with one list entry, apollyon.deathDrops, which may be empty and
 * accepts only strings. deathDrops() gives callers a copy of the loaded list, or the built-in
 * defaults while the spec is not loaded.
 */
package com.vellevo.goety.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

/** Apollyon drops: modid:item[:count|min-max][{snbt}]; the default list keeps the bundled table. */
public final class ApollyonConfig {
    public static final List<String> DEFAULT_DEATH_DROPS = List.of(
            "minecraft:nether_star:1",
            "minecraft:netherite_ingot:1-3",
            "goety:unholy_blood:1-2"
    );

    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> DROPS;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        builder.push("apollyon");
        DROPS = builder.comment("亚玻伦的掉落物: modid:item[:count|min-max][{snbt}]。")
                .defineListAllowEmpty(List.of("deathDrops"), DEFAULT_DEATH_DROPS, o -> o instanceof String);
        builder.pop();
        SPEC = builder.build();
    }

    /** The configured list; the defaults until the config has loaded. */
    public static List<String> deathDrops() {
        // The copy lets a caller change the result without touching the config value. Before
        // loading, the shared List.of defaults are returned instead, and those cannot be modified.
        return SPEC.isLoaded() ? new ArrayList<>(DROPS.get()) : DEFAULT_DEATH_DROPS;
    }

    public static List<String> defaultDeathDrops() {
        return DEFAULT_DEATH_DROPS;
    }

    private ApollyonConfig() {
    }
}
