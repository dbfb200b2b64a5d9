/* Stand-in for Minecraft's Sound (host stub): one sound file entry of a sound event. */
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

public class Sound {
    private final ResourceLocation location;
    private final float volume, pitch;
    private final int weight;
    private final boolean stream;

    public Sound(String location, float volume, float pitch, int weight, boolean stream) {
        this.location = new ResourceLocation(location);
        this.volume = volume;
        this.pitch = pitch;
        this.weight = weight;
        this.stream = stream;
    }

    public ResourceLocation m_119787_() { return location; }
    public ResourceLocation m_119790_() { return new ResourceLocation(location.m_135827_(), "sounds/" + location.m_135815_() + ".ogg"); }
    public float m_119791_() { return volume; }
    public float m_119792_() { return pitch; }
    public int m_7789_() { return weight; }
    public boolean m_119795_() { return stream; }
    @Override public String toString() { return "Sound[" + location + "]"; }
}
