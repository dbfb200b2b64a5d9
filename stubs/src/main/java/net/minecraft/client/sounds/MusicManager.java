/* Stand-in for Minecraft's MusicManager (host stub): the current music sound, playable and stoppable. */
package net.minecraft.client.sounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;

public class MusicManager {
    private final Minecraft minecraft;
    private SoundInstance currentMusic;

    public MusicManager(Minecraft minecraft) { this.minecraft = minecraft; }

    public void m_120183_() {
        if (currentMusic != null && !minecraft.m_91106_().m_120403_(currentMusic)) currentMusic = null;
    }

    /** Plays the event as music (stand-in for startPlaying(Music)). */
    public void play(SoundEvent event) {
        m_120186_();
        currentMusic = SimpleSoundInstance.m_119745_(event);
        minecraft.m_91106_().m_120367_(currentMusic);
    }

    public void m_120186_() {
        if (currentMusic != null) {
            minecraft.m_91106_().m_120399_(currentMusic);
            currentMusic = null;
        }
    }

    public SoundInstance current() { return currentMusic; }
}
