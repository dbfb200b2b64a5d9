/* Stand-in for the base mod's MainConfig. */
package com.Polarice3.Goety.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class MainConfig {
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.BooleanValue SpecialBossBar;
    public static final ForgeConfigSpec.IntValue MaxServants;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        builder.push("General");
        SpecialBossBar = builder.comment("Draw the special boss bars").define("specialBossBar", true);
        MaxServants = builder.comment("Servants one owner may have at once").defineInRange("maxServants", 32, 0, Integer.MAX_VALUE);
        builder.pop();
        SPEC = builder.build();
    }

    private MainConfig() {}
}
