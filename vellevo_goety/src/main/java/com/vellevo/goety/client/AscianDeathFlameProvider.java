/*
 * Builds each particle with the vanilla flame provider using the sprite set this provider
 * receives, then, if one came back, passes 1, 0.04 and 0.04 to m_107253_ before returning it.
 */
package com.vellevo.goety.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.FlameParticle;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

/** Wraps the vanilla flame particle with a red tint. */
public final class AscianDeathFlameProvider
        implements ParticleProvider<SimpleParticleType> {
    /**
     * Made once per provider so every particle shares the same wrapped sprite set.
     */
    private final FlameParticle.Provider vanilla;

    public AscianDeathFlameProvider(SpriteSet sprites) {
        vanilla = new FlameParticle.Provider(sprites);
    }

    @Override
    public Particle m_6966_(SimpleParticleType type, ClientLevel level,
                            double x, double y, double z, double dx,
                            double dy, double dz) {
        Particle particle = vanilla.m_6966_(type, level, x, y, z, dx, dy, dz);
        // A null result from the vanilla provider is passed through unchanged.
        if (particle != null) {
            particle.m_107253_(1F, 0.04F, 0.04F);
        }
        return particle;
    }
}
