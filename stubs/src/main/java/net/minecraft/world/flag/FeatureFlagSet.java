/* Stand-in for Minecraft's FeatureFlagSet (host stub): the set of enabled experimental features (always the vanilla set here). */
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    FeatureFlagSet() {}
}
