/* Stand-in for Minecraft's Sound (host stub). */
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

    public int m_7789_() { return weight; }
    @Override public String toString() { return "Sound[" + location + "]"; }
}
