/* Stand-in for the maker's library VelleVoBossMusicClient. */
package com.vellevo.library.music.client;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Mob;

public final class VelleVoBossMusicClient {
    private static final Map<Mob, BossMusic> PLAYING = new HashMap<>();

    private VelleVoBossMusicClient() {}

    public static <T extends Mob> void playBossMusic(SoundEvent music, T boss, float volume, float pitch, Predicate<T> audible, Predicate<T> stop) {
        Minecraft minecraft = Minecraft.m_91087_();
        PLAYING.values().removeIf(track -> track.m_7801_());
        BossMusic current = PLAYING.get(boss);
        if (current != null && minecraft.m_91106_().m_120403_(current)) return;
        BossMusic track = new BossMusic(music, boss, volume, pitch, audible, stop);
        PLAYING.put(boss, track);
        minecraft.m_91397_().m_120186_();
        minecraft.m_91106_().m_120367_(track);
    }


    private static final class BossMusic extends AbstractTickableSoundInstance {
        private final Mob boss;
        private final Predicate<Mob> audible, stop;

        @SuppressWarnings("unchecked")
        <T extends Mob> BossMusic(SoundEvent music, T boss, float volume, float pitch, Predicate<T> audible, Predicate<T> stop) {
            super(music, SoundSource.MUSIC, RandomSource.m_216327_());
            this.boss = boss;
            this.audible = (Predicate<Mob>) audible;
            this.stop = (Predicate<Mob>) stop;
            this.f_119573_ = volume;
            this.f_119574_ = pitch;
            this.f_119578_ = true;
            this.f_119582_ = true;
            this.f_119580_ = Attenuation.NONE;
        }

        @Override
        public void m_7788_() {
            if (stop.test(boss) || !audible.test(boss)) m_119609_();
        }
    }
}
