/* Stand-in for the base mod's LoopSoundPlayer. */
package com.Polarice3.Goety.client.audio;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

public final class LoopSoundPlayer {
    private LoopSoundPlayer() {}

    public static void playSound(Entity entity, SoundEvent sound, float volume, float pitch) {
        Minecraft.m_91087_().m_91106_().m_120367_(new EntityLoopSound(entity, sound, volume, pitch));
    }

    public static class EntityLoopSound extends AbstractTickableSoundInstance {
        private final Entity entity;

        public EntityLoopSound(Entity entity, SoundEvent sound, float volume, float pitch) {
            super(sound, entity.m_5720_(), entity.m_217043_());
            this.entity = entity;
            f_119578_ = true; f_119573_ = volume; f_119574_ = pitch;
            m_7788_();
        }

        @Override
        public void m_7788_() {
            if (entity.m_213877_()) { m_119609_(); return; }
            f_119575_ = entity.m_20185_(); f_119576_ = entity.m_20186_(); f_119577_ = entity.m_20189_();
        }
    }
}
