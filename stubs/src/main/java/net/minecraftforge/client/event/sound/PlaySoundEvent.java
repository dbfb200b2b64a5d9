/* Stand-in for Forge's PlaySoundEvent. */
package net.minecraftforge.client.event.sound;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundEngine;

/**
 * Name and original sound lack the getters Forge provides.
 */
public class PlaySoundEvent extends SoundEvent {
    private final String name; private final SoundInstance originalSound; private SoundInstance sound;
    public PlaySoundEvent(SoundEngine manager, SoundInstance sound) { super(manager); this.originalSound = this.sound = sound; this.name = sound.m_7904_().m_135815_(); }
    public SoundInstance getSound() { return sound; }
    public void setSound(SoundInstance newSound) { sound = newSound; }
}
