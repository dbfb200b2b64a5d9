/* Stand-in for Minecraft's FeatureFlagSet (host stub). */
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    FeatureFlagSet() {}
}
