/*
 * A client particle and its provider. The provider stores the sprite set and builds one particle
 * per spawn request. The particle damps the given speed and overrides its per-frame size and its
 * light. Unlike the smoke particle, it keeps no reference to the sprite set after construction.
 */
package com.vellevo.goety.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.core.particles.SimpleParticleType;

/** The profane apostle's spell mote: a full-bright crimson spark that drifts up, slows and shrinks away. */
public final class ApollyonProfaneSpellParticle extends TextureSheetParticle {
    ApollyonProfaneSpellParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z, xd, yd, zd);
        // Only a fifth of the given speed is kept, plus 0.05 upward, so a spawn with zero speed
        // still rises.
        this.f_107215_ = xd * 0.2D;
        this.f_107216_ = yd * 0.2D + 0.05D;
        this.f_107217_ = zd * 0.2D;
        this.f_172258_ = 0.9F;
        // f_107225_ is 12 plus a draw from f_107223_, and it is set before any tick reads it.
        this.f_107225_ = 12 + this.f_107223_.m_188503_(8);
        this.m_107253_(0.85F, 0.1F, 0.18F);
        this.m_108335_(sprites);
    }

    @Override
    public float m_5902_(float partialTick) {
        // The size shrinks linearly with age, including the partial tick. With f_107224_ at 7,
        // partial 0.5 and f_107225_ at 15, the factor is 1 - 7.5/15 = 0.5; at the end it reaches
        // 0.
        return this.f_107663_ * (1.0F - (this.f_107224_ + partialTick) / this.f_107225_);
    }

    @Override
    protected int m_6355_(float partialTick) {
        // Returns the same constant whatever the position, so the light around the particle does
        // not change it.
        return LightTexture.f_173040_;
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

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new ApollyonProfaneSpellParticle(level, x, y, z, xd, yd, zd, this.sprites);
        }
    }
}
