/* Stand-in for Minecraft's SoundEvent (host stub): a sound id with its hearing range. */
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;
    private final float range;
    private final boolean fixed;
    private SoundEvent(ResourceLocation location, float range, boolean fixed) { this.location = location; this.range = range; this.fixed = fixed; }
    public static SoundEvent m_262824_(ResourceLocation id) { return new SoundEvent(id, 16, false); }
    public static SoundEvent m_263226_(ResourceLocation id, float range) { return new SoundEvent(id, range, true); }
    public ResourceLocation m_11660_() { return location; }
    public float m_215668_(float volume) { return fixed ? range : volume > 1 ? 16 * volume : 16; }
    @Override public String toString() { return "SoundEvent[" + location + "]"; }
}
