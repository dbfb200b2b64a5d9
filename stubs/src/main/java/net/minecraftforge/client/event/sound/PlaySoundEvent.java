/* Stand-in for Forge's PlaySoundEvent: lets listeners replace or silence (null) a sound about to play. */
package net.minecraftforge.client.event.sound;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundEngine;

public class PlaySoundEvent extends SoundEvent {
    private final String name; private final SoundInstance originalSound; private SoundInstance sound;
    public PlaySoundEvent(SoundEngine manager, SoundInstance sound) { super(manager); this.originalSound = this.sound = sound; this.name = sound.m_7904_().m_135815_(); }
    public String getName() { return name; }
    public SoundInstance getOriginalSound() { return originalSound; }
    public SoundInstance getSound() { return sound; }
    public void setSound(SoundInstance newSound) { sound = newSound; }
}
