/* Stand-in for Minecraft's SoundEngine (host stub). */
package net.minecraft.client.sounds;

public class SoundEngine {
    public final SoundManager manager;

    public SoundEngine(SoundManager manager) { this.manager = manager; }
}
