/*
 * Defines a gold WindParticle variant, drawn as camera-facing textured trail quads through its own
 * render type. One constructor follows a FireTrapEffect.Trap: it reads its position from
 * trap.position() and removes itself once the trap is inactive. The other constructor copies an
 * existing Goety wind particle, leaves trap null, and keeps that particle's orbit. BATCH sets the
 * blend, depth and texture state before drawing and restores it afterwards.
 */
package com.vellevo.goety.client;

import com.Polarice3.Goety.client.particles.WindParticle;
import com.Polarice3.Goety.utils.ColorUtil;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

final class FireTrapWindParticle extends WindParticle {
    private static final ResourceLocation TEXTURE = new ResourceLocation("goety", "textures/particle/trail.png");
    /**
     * BATCH is a single shared instance, so the particle engine groups every instance under one
     * render type.
     */
    private static final ParticleRenderType BATCH = new ParticleRenderType() {
        @Override
        public void m_6505_(BufferBuilder builder, TextureManager manager) {
            RenderSystem.enableDepthTest();
            // Depth writes are turned off so overlapping translucent trails do not hide each
            // other. m_6294_ turns them back on.
            RenderSystem.depthMask(false);
            RenderSystem.disableCull();
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            RenderSystem.setShader(GameRenderer::m_172829_);
            RenderSystem.setShaderTexture(0, TEXTURE);
            builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85813_);
        }

        @Override
        public void m_6294_(Tesselator tesselator) {
            // The finally block restores depth mask, culling and blend even if the draw throws.
            try {
                tesselator.m_85914_();
            } finally {
                RenderSystem.depthMask(true);
                RenderSystem.enableCull();
                RenderSystem.disableBlend();
            }
        }

        @Override
        public String toString() {
            return "vellevo_goety:fire_trap_wind";
        }
    };

    private final FireTrapEffect.Trap trap;

    FireTrapWindParticle(ClientLevel level, FireTrapEffect.Trap trap, float scale) {
        super(level, trap.position().f_82479_, trap.position().f_82480_, trap.position().f_82481_,
                ColorUtil.GOLD.red(), ColorUtil.GOLD.green(), ColorUtil.GOLD.blue(),
                scale, 0.0F, 0, -1);
        this.trap = trap;
    }

    FireTrapWindParticle(ClientLevel level, WindParticle particle) {
        super(level, particle.getPosition().f_82479_, particle.getPosition().f_82480_, particle.getPosition().f_82481_,
                ColorUtil.GOLD.red(), ColorUtil.GOLD.green(), ColorUtil.GOLD.blue(),
                particle.width, particle.height, particle.m_107273_(), particle.ownerId);
        this.trap = null;
        // Rotation state is copied before getOrbitPosition, so the computed orbit matches the
        // original particle. Previous and current coordinates are both set so the first frame does
        // not interpolate from the constructor position.
        this.initYRot = particle.initYRot;
        this.rotateAge = particle.rotateAge;
        Vec3 orbitPosition = getOrbitPosition();
        this.f_107209_ = this.f_107212_ = orbitPosition.f_82479_;
        this.f_107210_ = this.f_107213_ = orbitPosition.f_82480_;
        this.f_107211_ = this.f_107214_ = orbitPosition.f_82481_;
    }

    @Override
    public Vec3 getPosition() {
        return trap == null ? super.getPosition() : trap.position();
    }

    @Override
    public void m_5989_() {
        // A trap-driven particle removes itself instead of ticking once its trap is inactive.
        if (trap != null && !trap.active) m_107274_();
        else super.m_5989_();
    }

    @Override
    public ParticleRenderType m_7556_() {
        return BATCH;
    }

    @Override
    public void m_5744_(VertexConsumer consumer, Camera camera, float partialTick) {
        // Nothing is drawn for an inactive trap or before any trail point exists, when
        // trailPointer is negative.
        if (trap != null && !trap.active || trailPointer < 0) return;
        Vec3 cameraPos = camera.m_90583_();
        // The trail begins at the particle position, interpolated between its last and current
        // tick coordinates.
        Vec3 previous = new Vec3(f_107209_ + (f_107212_ - f_107209_) * partialTick,
                f_107210_ + (f_107213_ - f_107210_) * partialTick,
                f_107211_ + (f_107214_ - f_107211_) * partialTick);
        // Half the trail height, rotated by the camera rotation, gives the ribbon's edge offset.
        // Its negation gives the opposite edge, so the ribbon faces the camera.
        Vec3 side = new Vec3(0.0, getTrailHeight() * 0.5, 0.0).m_82535_(getCameraRot(camera));
        Vec3 other = side.m_82490_(-1.0);
        // Each sample adds one quad from the previous point to the current one. U runs from 0 to 1
        // along the trail; for example, sampleSize 4 gives quads spanning 0–0.25, 0.25–0.5 and so
        // on.
        for (int i = 0; i < sampleSize(); i++) {
            Vec3 current = getTrailPosition(i * sampleStep(), partialTick);
            float u0 = (float) i / sampleSize();
            float u1 = (float) (i + 1) / sampleSize();
            vertex(consumer, previous, other, cameraPos, u0, 1.0F);
            vertex(consumer, current, other, cameraPos, u1, 1.0F);
            vertex(consumer, current, side, cameraPos, u1, 0.0F);
            vertex(consumer, previous, side, cameraPos, u0, 0.0F);
            previous = current;
        }
    }

    private void vertex(VertexConsumer consumer, Vec3 point, Vec3 offset, Vec3 camera, float u, float v) {
        // Vertices are written relative to the camera and tinted with the particle colour and
        // trailA. They use a fixed light value of 240.
        consumer.m_5483_(point.f_82479_ + offset.f_82479_ - camera.f_82479_,
                point.f_82480_ + offset.f_82480_ - camera.f_82480_,
                point.f_82481_ + offset.f_82481_ - camera.f_82481_)
                .m_7421_(u, v)
                .m_85950_(f_107227_, f_107228_, f_107229_, trailA)
                .m_85969_(240)
                .m_5752_();
    }
}
