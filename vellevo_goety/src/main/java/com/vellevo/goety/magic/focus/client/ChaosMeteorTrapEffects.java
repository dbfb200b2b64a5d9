/*
 * Draws the client-side visuals of chaos meteor traps: each call spawns a small disk of burning
 * particles and two gold wind ribbons per live trap, plus one large burst when the trap begins to
 * rise. Trap positions come from the meteor's trap list and the tick passed in, and after the rise
 * begins the emitter and the ribbons both lift the center quadratically. Each ribbon re-checks its
 * meteor every tick and every frame, and removes itself once the meteor is removed, the trap has
 * expired or the trap has left the list. All ribbons share one render type that sets up blending
 * and the trail texture, then restores render state after drawing.
 */
package com.vellevo.goety.magic.focus.client;

import com.Polarice3.Goety.client.particles.ModParticleTypes;
import com.Polarice3.Goety.client.particles.WindParticle;
import com.Polarice3.Goety.utils.ColorUtil;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.vellevo.goety.magic.focus.ChaosMeteorEntity;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.ParticleStatus;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/// Client-side emitter for the 30-tick trap effects of a chaos meteor.
public final class ChaosMeteorTrapEffects {
    private static final ResourceLocation WIND_TEXTURE =
            new ResourceLocation("goety", "textures/particle/trail.png");

    /**
     * Shared batch for every trap ribbon: it turns off depth writes and face culling and enables
     * standard blending, so overlapping translucent ribbons do not hide each other, then starts a
     * quad buffer with the trail texture.
     */
    private static final ParticleRenderType WIND_BATCH = new ParticleRenderType() {
        @Override
        public void m_6505_(BufferBuilder buffer, TextureManager textures) {
            RenderSystem.enableDepthTest();
            RenderSystem.depthMask(false);
            RenderSystem.disableCull();
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            RenderSystem.setShader(GameRenderer::m_172829_);
            RenderSystem.setShaderTexture(0, WIND_TEXTURE);
            buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85813_);
        }

        @Override
        public void m_6294_(Tesselator tesselator) {
            // Restoring in finally puts depth writes, culling and blending back even if drawing
            // throws, so later batches do not inherit this state.
            try {
                tesselator.m_85914_();
            }
            finally {
                RenderSystem.depthMask(true);
                RenderSystem.enableCull();
                RenderSystem.disableBlend();
            }
        }

        @Override
        public String toString() {
            return "vellevo_goety:chaos_meteor_trap_wind";
        }
    };

    private ChaosMeteorTrapEffects() {
    }

    /// Emits particles for each live trap, skipping traps more than 32 blocks from the camera.
    public static void emit(ChaosMeteorEntity meteor, long now) {
        Minecraft minecraft = Minecraft.m_91087_();
        ClientLevel level = (ClientLevel) meteor.m_9236_();
        Entity camera = minecraft.m_91288_();
        if (camera == null) return;
        // The particle setting is read once per call and passed to both ribbon spawns.
        ParticleStatus quality = minecraft.f_91066_.m_231929_().m_231551_();

        for (ChaosMeteorEntity.TrapVisual trap : meteor.trapVisuals()) {
            long age = now - trap.born();
            // Only ages from 0 up to TRAP_TICKS - 1 draw; a negative age means the trap's birth
            // tick is later than the tick passed in.
            if (age < 0 || age >= ChaosMeteorEntity.TRAP_TICKS) continue;
            Vec3 emission = risingCenter(trap, age - ChaosMeteorEntity.TRAP_HIT_TICK);
            // This is a squared distance, so 1024 is 32 squared.
            if (camera.m_20238_(emission) > 1024) continue;

            disk(level, ModParticleTypes.BURNING.get(), emission, trap.scale(), 8, 0);
            // The random widths run from 0.5 to 1.0 for the first ribbon and from 1.5 to 2.0 for
            // the second, and each is later multiplied by the trap's scale.
            wind(minecraft, level, meteor, trap, quality, 0.5F + level.f_46441_.m_188501_() * 0.5F);
            wind(minecraft, level, meteor, trap, quality, 1.5F + level.f_46441_.m_188501_() * 0.5F);
            // One large burst on the tick the trap starts to rise.
            if (age == ChaosMeteorEntity.TRAP_HIT_TICK) disk(level, ParticleTypes.f_123744_, emission, trap.scale(), 128, 0.25D);
        }
    }

    /// Lifts the trap center by a quadratic offset once the rise has begun.
    private static Vec3 risingCenter(ChaosMeteorEntity.TrapVisual trap, long riseTicks) {
        // Before the rise begins, riseTicks is negative and clamps to zero, so the center stays
        // put; at rise 1 the lift is 0.25, at 2 it is 0.75 and at 4 it is 2.5.
        long rise = Math.max(0, riseTicks);
        return trap.center().m_82520_(0.0D, 0.125D * rise * (rise + 1L), 0.0D);
    }

    private static void disk(ClientLevel level, ParticleOptions type, Vec3 center, float scale, int count, double speed) {
        for (int i = 0; i < count; ++i) {
            double angle = level.f_46441_.m_188500_() * Math.PI * 2.0D;
            // Taking the square root of a uniform draw spreads points evenly over the disk's area
            // instead of crowding the center, and the radius never exceeds 1.5 times the scale.
            double radius = Math.sqrt(level.f_46441_.m_188500_()) * 1.5D * scale;
            level.m_7106_(type, center.f_82479_ + Math.cos(angle) * radius, center.f_82480_,
                    center.f_82481_ + Math.sin(angle) * radius, 0.0D, speed, 0.0D);
        }
    }

    private static void wind(
            Minecraft minecraft, ClientLevel level, ChaosMeteorEntity meteor,
            ChaosMeteorEntity.TrapVisual trap, ParticleStatus quality, float width) {
        // No ribbons spawn at minimal particles; at decreased, a ribbon is dropped when the draw
        // over three values lands on zero, which is about one in three.
        if (quality == ParticleStatus.MINIMAL
                || (quality == ParticleStatus.DECREASED && level.f_46441_.m_188503_(3) == 0)) return;
        minecraft.f_91061_.m_107344_(new TrapWind(level, meteor, trap, width * trap.scale()));
    }

    private static final class TrapWind extends WindParticle {
        private final ChaosMeteorEntity meteor;
        private final ChaosMeteorEntity.TrapVisual trap;

        TrapWind(ClientLevel level, ChaosMeteorEntity meteor, ChaosMeteorEntity.TrapVisual trap, float width) {
            // Each ribbon starts at the trap center in gold, with the width already scaled by the
            // caller.
            super(level, trap.center().f_82479_, trap.center().f_82480_, trap.center().f_82481_,
                    ColorUtil.GOLD.red(), ColorUtil.GOLD.green(), ColorUtil.GOLD.blue(), width, 0, 0, -1);
            this.meteor = meteor;
            this.trap = trap;
        }

        /**
         * All three conditions must hold: the meteor is still present, the trap is younger than
         * TRAP_TICKS by level time, and the meteor still lists the trap.
         */
        private boolean active() {
            return !meteor.m_213877_()
                    && meteor.m_9236_().m_46467_() - trap.born() < ChaosMeteorEntity.TRAP_TICKS
                    && meteor.trapVisuals().contains(trap);
        }

        @Override
        public Vec3 getPosition() {
            if (trap == null) return super.getPosition();
            // The rise is counted from trap age 20, so at age 22 the ribbon sits 0.75 above the
            // center.
            long age = meteor.m_9236_().m_46467_() - trap.born();
            return ChaosMeteorTrapEffects.risingCenter(trap, age - 20);
        }

        @Override
        public void m_5989_() {
            // Once inactive, the particle removes itself instead of ticking.
            if (active()) super.m_5989_();
            else m_107274_();
        }

        @Override
        public ParticleRenderType m_7556_() {
            return WIND_BATCH;
        }

        @Override
        public void m_5744_(VertexConsumer buffer, Camera camera, float partial) {
            // A negative trailPointer means no trail points have been recorded yet, so there is
            // nothing to draw.
            if (!active() || trailPointer < 0) return;
            Vec3 view = camera.m_90583_();
            // The start point is interpolated between the previous and current positions by the
            // partial tick, for smooth motion between ticks.
            Vec3 from = new Vec3(Mth.m_14139_(partial, f_107209_, f_107212_),
                    Mth.m_14139_(partial, f_107210_, f_107213_), Mth.m_14139_(partial, f_107211_, f_107214_));
            // Rotating a half-height vector by the camera rotation keeps the ribbon's width facing
            // the viewer; bottom is the mirror of top.
            Vec3 top = new Vec3(0.0D, getTrailHeight() * 0.5D, 0.0D).m_82535_(getCameraRot(camera));
            Vec3 bottom = top.m_82490_(-1.0D);
            int samples = sampleSize();
            // One quad joins each pair of consecutive trail points, with u running from 0 to 1
            // along the trail; with 4 samples the quads cover u 0 to 0.25, 0.25 to 0.5, and so on.
            for (int i = 0; i < samples; ++i) {
                Vec3 to = getTrailPosition(i * sampleStep(), partial);
                float u = (float) i / samples;
                float next = (float) (i + 1) / samples;
                vertex(buffer, from, bottom, view, u, 1.0F);
                vertex(buffer, to, bottom, view, next, 1.0F);
                vertex(buffer, to, top, view, next, 0.0F);
                vertex(buffer, from, top, view, u, 0.0F);
                from = to;
            }
        }

        private void vertex(VertexConsumer buffer, Vec3 point, Vec3 offset, Vec3 view, float u, float v) {
            // Positions are made camera-relative by subtracting the view position, and a fixed
            // light value of 240 is written; the write order is position, texture, color, light,
            // which has to match the format the batch begins with.
            buffer.m_5483_(point.f_82479_ + offset.f_82479_ - view.f_82479_,
                    point.f_82480_ + offset.f_82480_ - view.f_82480_,
                    point.f_82481_ + offset.f_82481_ - view.f_82481_)
                    .m_7421_(u, v).m_85950_(f_107227_, f_107228_, f_107229_, trailA)
                    .m_85969_(240).m_5752_();
        }
    }
}
