/* Stand-in for Minecraft's FeatureFlags (host stub). */
package net.minecraft.world.flag;

public final class FeatureFlags {
    private FeatureFlags() {}
    public static final FeatureFlagSet f_244377_ = new FeatureFlagSet(), f_244332_ = f_244377_;
}
