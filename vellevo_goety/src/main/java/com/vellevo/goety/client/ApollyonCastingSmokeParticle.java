/*
 * A client particle and its provider. The provider captures the sprite set given at registration
 * and passes it to each particle it creates. Each particle keeps that set so it can pick its
 * sprite again on every tick.
 */
package com.vellevo.goety.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/** Dark violet smoke around a casting apostle: rises slowly, grows, fades and steps through its sprites. */
public final class ApollyonCastingSmokeParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    /**
     * The constructor adds 0.02 to the given vertical speed, so a particle spawned with zero speed
     * still moves upward. f_107225_ is 20 plus a draw from f_107223_.
     */
    ApollyonCastingSmokeParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z, xd, yd, zd);
        this.sprites = sprites;
        this.f_107215_ = xd;
        this.f_107216_ = yd + 0.02D;
        this.f_107217_ = zd;
        this.f_172258_ = 0.92F;
        this.f_107225_ = 20 + this.f_107223_.m_188503_(12);
        this.m_107253_(0.32F, 0.12F, 0.42F);
        this.m_107271_(0.8F);
        this.m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // f_107663_ grows by 2% per tick, which compounds to about 1.81 times over 30 ticks.
        this.f_107663_ *= 1.02F;
        // This scales 0.8 down linearly with f_107224_ / f_107225_: a ratio of 0.5 gives 0.4, and
        // the ratio 1 gives 0.
        this.m_107271_(0.8F * (1.0F - (float) this.f_107224_ / this.f_107225_));
        // Called again after super has ticked, so the sprite chosen from the set can change over
        // the particle's life instead of staying on the constructor's choice.
        this.m_108339_(this.sprites);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    public static final class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        /**
         * The type argument is ignored; only the position, the speed and the captured sprites
         * reach the particle.
         */
        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new ApollyonCastingSmokeParticle(level, x, y, z, xd, yd, zd, this.sprites);
        }
    }
}
