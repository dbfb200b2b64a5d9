package com.vellevo.goety.client;

import com.Polarice3.Goety.init.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

/** Client side of one Apollyon lightning strike: a jagged bolt from 24 blocks up and a ring of sparks at its radius. */
public final class ApollyonLightningStrikeEffect {
    private static final int SEGMENTS = 12;

    private ApollyonLightningStrikeEffect() {
    }

    /** A full strike with its thunder. */
    public static void spawn(Vec3 position, long seed, float radius) {
        spawn(position, seed, radius, true, 1.0F);
    }

    /** The seed shapes the bolt, so every client draws the same one; scale sizes the bolt, sound plays the thunder. */
    public static void spawn(Vec3 position, long seed, float radius, boolean sound, float scale) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) return;
        RandomSource random = RandomSource.m_216335_(seed);
        double height = 24.0D * scale, sway = 1.5D * scale;
        Vec3 from = position.m_82520_(0.0D, height, 0.0D);
        for (int i = 1; i <= SEGMENTS; i++) {
            double side = i == SEGMENTS ? 0.0D : sway;
            Vec3 to = position.m_82520_((random.m_188500_() - 0.5D) * 2.0D * side, height * (SEGMENTS - i) / SEGMENTS, (random.m_188500_() - 0.5D) * 2.0D * side);
            for (int step = 0; step < 4; step++) {
                Vec3 at = from.m_165921_(to, step / 4.0D);
                level.m_7106_(ParticleTypes.f_123810_, at.f_82479_, at.f_82480_, at.f_82481_, 0.0D, 0.0D, 0.0D);
            }
            from = to;
        }
        int sparks = Math.max(8, (int) (radius * 8.0F));
        for (int i = 0; i < sparks; i++) {
            double angle = Math.PI * 2.0D * i / sparks;
            level.m_7106_(ParticleTypes.f_123797_, position.f_82479_ + Math.cos(angle) * radius, position.f_82480_ + 0.1D,
                    position.f_82481_ + Math.sin(angle) * radius, Math.cos(angle) * 0.2D, 0.1D, Math.sin(angle) * 0.2D);
        }
        if (sound) {
            level.m_7785_(position.f_82479_, position.f_82480_, position.f_82481_, ModSounds.THUNDER_STRIKE_FAST.get(), SoundSource.WEATHER, 2.0F, 0.9F + random.m_188501_() * 0.2F, false);
        }
    }
}
