/*
 * Defines two config sections, chaos_meteor and battle_focus. Each holds a soul cost, a cooldown
 * in ticks and a damage value, and the meteor also has a cast duration. soulCost lets callers read
 * a cost before the spec has loaded.
 */
package com.vellevo.goety.config;

import net.minecraftforge.common.ForgeConfigSpec;

/** Values of the mod's focus spells: the chaos meteor and the battle foci. */
public final class SpellConfig {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.IntValue CHAOS_METEOR_SOULS;
    public static final ForgeConfigSpec.IntValue CHAOS_METEOR_CAST;
    public static final ForgeConfigSpec.IntValue CHAOS_METEOR_COOLDOWN;
    public static final ForgeConfigSpec.DoubleValue CHAOS_METEOR_DAMAGE;
    public static final ForgeConfigSpec.IntValue BATTLE_FOCUS_SOULS;
    public static final ForgeConfigSpec.IntValue BATTLE_FOCUS_COOLDOWN;
    public static final ForgeConfigSpec.DoubleValue BATTLE_FOCUS_DAMAGE;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        builder.push("chaos_meteor");
        CHAOS_METEOR_SOULS = builder.comment("灵魂消耗。").defineInRange("soulCost", 40, 0, Integer.MAX_VALUE);
        // Defaults to 0 ticks and is capped at 72000, one hour at 20 ticks per second.
        CHAOS_METEOR_CAST = builder.comment("施法时间 （单位是tick）").defineInRange("castDuration", 0, 0, 72000);
        CHAOS_METEOR_COOLDOWN = builder.comment("冷却时间 （单位是tick）").defineInRange("cooldown", 200, 0, 72000);
        CHAOS_METEOR_DAMAGE = builder.comment("每次爆炸的伤害。").defineInRange("damage", 8.0D, 0.0D, 10000.0D);
        // pop() returns the builder, so battle_focus starts at the top level rather than nested
        // inside chaos_meteor.
        builder.pop().push("battle_focus");
        BATTLE_FOCUS_SOULS = builder.comment("灵魂消耗。").defineInRange("soulCost", 20, 0, Integer.MAX_VALUE);
        BATTLE_FOCUS_COOLDOWN = builder.comment("冷却时间 （单位是tick）").defineInRange("cooldown", 100, 0, 72000);
        BATTLE_FOCUS_DAMAGE = builder.comment("每段伤害。").defineInRange("damage", 3.0D, 0.0D, 10000.0D);
        builder.pop();
        SPEC = builder.build();
    }

    /** A soul cost, read as its default until the config loads (Goety's MagicFocus reads it at item registration). */
    public static int soulCost(ForgeConfigSpec.IntValue cost) {
        // Checking isLoaded first avoids calling get() on an unloaded spec. For example,
        // CHAOS_METEOR_SOULS gives its default of 40 until the file loads, and after that gives
        // whatever value is configured there.
        return SPEC.isLoaded() ? cost.get() : cost.getDefault();
    }

    private SpellConfig() {
    }
}
