/* Stand-in for Minecraft's FlameParticle (host stub). */
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.SimpleParticleType;

public class FlameParticle extends RisingParticle {
    FlameParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    /**
     * Vanilla FlameParticle also overrides the light method to raise block light toward full
     * brightness as the flame ages; this stub has no such override, so it keeps the inherited
     * light.
     */
    @Override public ParticleRenderType m_7556_() { return ParticleRenderType.f_107430_; }

    @Override
    public float m_5902_(float partialTick) {
        float age = (f_107224_ + partialTick) / f_107225_;
        return f_107663_ * (1.0F - age * age * 0.5F);
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprite;

        public Provider(SpriteSet sprite) { this.sprite = sprite; }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            FlameParticle particle = new FlameParticle(level, x, y, z, xd, yd, zd);
            particle.m_108335_(sprite);
            return particle;
        }
    }
}
