/*
 * Declares an apostle section with two values: a damage multiplier held between 0 and 1000, whose
 * default of 1 leaves damage unchanged, and a sound switch that is off by default. Other code
 * reads both through the public fields.
 */
package com.vellevo.goety.config;

import net.minecraftforge.common.ForgeConfigSpec;

/** Settings for Goety's own apostle: damage it takes and the "moe" sound set. */
public final class ApostleConfig {
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.DoubleValue DAMAGE_TAKEN_MULTIPLIER;
    public static final ForgeConfigSpec.BooleanValue ENABLE_APOSTLE_MOE;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        builder.push("apostle");
        DAMAGE_TAKEN_MULTIPLIER = builder.comment("使徒不在施法时受到的伤害倍率。")
                .defineInRange("damageTakenMultiplier", 1.0D, 0.0D, 1000.0D);
        ENABLE_APOSTLE_MOE = builder.comment("替换使徒的环境、受伤与死亡音效。")
                .define("enableApostleMoe", false);
        builder.pop();
        SPEC = builder.build();
    }

    private ApostleConfig() {
    }
}
