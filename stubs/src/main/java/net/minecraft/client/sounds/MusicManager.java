/* Stand-in for Minecraft's MusicManager (host stub). */
package net.minecraft.client.sounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;

public class MusicManager {
    private final Minecraft minecraft;
    private SoundInstance currentMusic;

    public MusicManager(Minecraft minecraft) { this.minecraft = minecraft; }

    /**
     * Never starts music, unlike Minecraft, which picks a track and plays it after a delay.
     */
    public void m_120183_() {
        if (currentMusic != null && !minecraft.m_91106_().m_120403_(currentMusic)) currentMusic = null;
    }


    public void m_120186_() {
        if (currentMusic != null) {
            minecraft.m_91106_().m_120399_(currentMusic);
            currentMusic = null;
        }
    }

}
