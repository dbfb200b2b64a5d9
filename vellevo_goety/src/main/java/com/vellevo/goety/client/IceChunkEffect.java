package com.vellevo.goety.client;

import com.vellevo.goety.entity.LocalIceChunkEntity;
import com.vellevo.goety.registry.ApollyonSoundRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

/** Client effects of the ice chunks: frost gathering while one forms, and the shatter where one lands. */
public final class IceChunkEffect {
    private IceChunkEffect() {
    }

    /** Two snowflakes drawn in toward the forming chunk each tick. */
    public static void formation(LocalIceChunkEntity chunk) {
        RandomSource random = chunk.m_217043_();
        for (int i = 0; i < 2; i++) {
            double dx = (random.m_188500_() - 0.5D) * 3.0D, dy = random.m_188500_() * 2.0D, dz = (random.m_188500_() - 0.5D) * 3.0D;
            chunk.m_9236_().m_7106_(ParticleTypes.f_175821_, chunk.m_20185_() + dx, chunk.m_20186_() + dy, chunk.m_20189_() + dz,
                    -dx * 0.05D, -dy * 0.05D, -dz * 0.05D);
        }
    }

    /** A burst of snow and cloud scaled by the impact, with the ice hit sound; the seed spreads it the same on every client. */
    public static void impact(Vec3 position, float scale, long seed) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) return;
        RandomSource random = RandomSource.m_216335_(seed);
        int count = (int) (16 * scale);
        for (int i = 0; i < count; i++) {
            double dx = (random.m_188500_() - 0.5D) * scale, dy = random.m_188500_() * 0.5D * scale, dz = (random.m_188500_() - 0.5D) * scale;
            level.m_7106_(i % 4 == 0 ? ParticleTypes.f_123762_ : ParticleTypes.f_175821_, position.f_82479_, position.f_82480_ + 0.5D, position.f_82481_,
                    dx * 0.4D, dy * 0.4D, dz * 0.4D);
        }
        level.m_7785_(position.f_82479_, position.f_82480_, position.f_82481_, ApollyonSoundRegistry.ICE_BOLT_HIT.get(),
                SoundSource.HOSTILE, 1.0F, 0.9F + random.m_188501_() * 0.2F, false);
    }
}
