/* Stand-in for Minecraft's SoundEvent (host stub). */
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;
    private final float range;
    private final boolean fixed;
    private SoundEvent(ResourceLocation location, float range, boolean fixed) { this.location = location; this.range = range; this.fixed = fixed; }
    public static SoundEvent m_262824_(ResourceLocation id) { return new SoundEvent(id, 16, false); }
    public ResourceLocation m_11660_() { return location; }
    @Override public String toString() { return "SoundEvent[" + location + "]"; }
}
