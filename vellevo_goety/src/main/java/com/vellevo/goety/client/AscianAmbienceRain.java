/*
 * Shows coloured rain streaks around the camera while an AscianKingEntity is near the player, with
 * one colour per visual phase. The client tick handler moves six phase intensities toward on or
 * off, based on kings found around the player. The render handler blends the last two ticks'
 * values and queues one deferred draw per visible phase. Draw then builds a ring of vertical quads
 * around the camera. The tick handler owns the shared arrays and currentLevel, and the render
 * handler draws nothing until a tick has bound them to the level being drawn.
 */
package com.vellevo.goety.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.vellevo.goety.entity.AscianKingEntity;
import com.vellevo.library.vfx.client.VelleVoTranslucentWorldRenderer;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vellevo_goety", value = Dist.CLIENT)
public final class AscianAmbienceRain {
    private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/environment/rain.png");
    /**
     * One RGB triple per visual phase, read at phase minus one and sent as vertex colour together
     * with the computed alpha.
     */
    private static final float[][] COLORS = new float[][]{
        {0.9607843f, 0.44313726f, 0.09411765f},
        {0.28235295f, 0.9098039f, 0.91764706f},
        {0.8862745f, 0.92156863f, 0.95686275f},
        {0.78039217f, 0.47058824f, 0.98039216f},
        {0.101960786f, 0.09019608f, 0.13333334f},
        {1.0f, 0.31764707f, 0.27058825f}
    };
    /**
     * Per-phase intensities in 0..1 from the last tick and this tick, blended in render by the
     * partial tick.
     */
    private static final float[] PREVIOUS = new float[6];
    private static final float[] CURRENT = new float[6];
    /**
     * Level the intensities belong to; render skips any frame whose level differs.
     */
    private static ClientLevel currentLevel;

    private AscianAmbienceRain() {
    }

    private static void reset(ClientLevel level) {
        Arrays.fill(PREVIOUS, 0.0f);
        Arrays.fill(CURRENT, 0.0f);
        currentLevel = level;
    }

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.START) {
            return;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        ClientLevel level = minecraft.f_91073_;
        LocalPlayer player = minecraft.f_91074_;
        // Clearing on a level change keeps intensities from an old world from showing in the new
        // one.
        if (level != currentLevel) {
            AscianAmbienceRain.reset(level);
        }
        if (level == null || player == null) {
            AscianAmbienceRain.reset(level);
            return;
        }
        // While paused, neither array changes, so render keeps blending the same pair of values.
        if (minecraft.m_91104_()) {
            return;
        }
        // The copy must happen before the update so PREVIOUS holds last tick's values for
        // interpolation.
        System.arraycopy(CURRENT, 0, PREVIOUS, 0, 6);
        boolean[] target = new boolean[6];
        // Searches the player's bounding box grown by 128 blocks on each side.
        List<AscianKingEntity> kings = level.m_45976_(AscianKingEntity.class, player.m_20191_().m_82400_(128.0));
        for (AscianKingEntity king : kings) {
            if (!king.m_6084_()) continue;
            // Clamping maps any phase onto the six slots: phase 0 lands in slot 0, phase 9 in slot
            // 5; several kings may light several slots.
            target[Math.max(1, Math.min(6, king.visualPhase())) - 1] = true;
        }
        for (int index = 0; index < 6; ++index) {
            // Fading in at 0.025 per tick takes 40 ticks from 0 to 1; fading out at 0.04 takes 25
            // ticks.
            CURRENT[index] = Math.max(0.0f, Math.min(1.0f, CURRENT[index] + (target[index] ? 0.025f : -0.04f)));
        }
    }

    @SubscribeEvent
    public static void render(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES || !VelleVoTranslucentWorldRenderer.shouldDefer()) {
            return;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        ClientLevel level = minecraft.f_91073_;
        if (level == null || level != currentLevel || minecraft.f_91074_ == null) {
            return;
        }
        Vec3 cameraPosition = event.getCamera().m_90583_();
        float partial = event.getPartialTick();
        float rainTime = level.m_46467_() + partial;
        for (int index = 0; index < 6; ++index) {
            // Example: PREVIOUS 0.5, CURRENT 0.525, partial 0.4 gives 0.51.
            float intensity = PREVIOUS[index] + (CURRENT[index] - PREVIOUS[index]) * partial;
            if (intensity <= 0.001f) continue;
            float[] color = COLORS[index];
            PoseStack poseStack = event.getPoseStack();
            poseStack.m_85836_();
            // Shifting by the negative camera position lets draw use world coordinates;
            // overlapping phases each get their own pass and stack.
            poseStack.m_85837_(-cameraPosition.f_82479_, -cameraPosition.f_82480_, -cameraPosition.f_82481_);
            // The lambda captures this iteration's intensity and colour, so each deferred draw
            // keeps its own phase.
            VelleVoTranslucentWorldRenderer.defer(poseStack, (float)cameraPosition.f_82479_, (float)cameraPosition.f_82480_, (float)cameraPosition.f_82481_, (stack, bufferSource) -> AscianAmbienceRain.draw(stack, bufferSource.m_6299_(AscianEffectMaterials.get(TEXTURE, false, false)), cameraPosition, rainTime, intensity, color));
            poseStack.m_85849_();
        }
    }

    private static void draw(PoseStack poseStack, VertexConsumer consumer, Vec3 cameraPosition, float rainTime, float intensity, float[] color) {
        int centerX = (int)Math.floor(cameraPosition.f_82479_);
        int centerY = (int)Math.floor(cameraPosition.f_82480_);
        int centerZ = (int)Math.floor(cameraPosition.f_82481_);
        // Streaks span from 5 blocks below the camera's block to 22 above it, over a 21 by 21 grid
        // of columns.
        int bottom = centerY - 5;
        int top = centerY + 22;
        int radius = 10;
        for (int z = centerZ - radius; z <= centerZ + radius; ++z) {
            for (int x = centerX - radius; x <= centerX + radius; ++x) {
                double dx = x + 0.5 - cameraPosition.f_82479_;
                double dz = z + 0.5 - cameraPosition.f_82481_;
                // Distance is in units of the radius; columns past 1.15, about 11.5 blocks, are
                // cut, which trims the square's corners.
                float distance = (float)Math.sqrt(dx * dx + dz * dz) / radius;
                if (distance > 1.15f) continue;
                float fade = Math.min(1.0f, distance);
                // At the centre fade is 0, giving 0.512 times intensity; at fade 1 it drops to
                // 0.1792 times intensity.
                float alpha = (0.28f + (1.0f - fade * fade) * 0.52f) * intensity * 0.64f;
                // At the edge, intensities below about 0.056 fall under this cutoff.
                if (alpha <= 0.01f) continue;
                long seed = AscianAmbienceRain.rainSeed(x, z);
                // Bits 0 to 9 pick one of 1024 angles; bits 10 to 16 give a half-width of 0.34 to
                // 0.52; bits 17 to 21 add a texture offset of 0 to 0.96875 in steps of 1/32.
                double angle = (seed & 0x3FFL) / 1024.0 * Math.PI * 2.0;
                double widthOffset = 0.34 + ((seed >>> 10) & 0x7FL) / 127.0 * 0.18;
                double offsetX = Math.cos(angle) * widthOffset;
                double offsetZ = Math.sin(angle) * widthOffset;
                // Flow falls as time rises, so the texture scrolls along V; 0.18 V per block sets
                // the vertical tiling.
                float flow = -rainTime * 0.085f + ((seed >>> 17) & 0x1FL) * 0.03125f;
                float v0 = bottom * 0.18f + flow;
                float v1 = top * 0.18f + flow;
                // Each quad is a flat vertical strip through the column centre, twice widthOffset
                // wide, with U running 0 to 1 across it.
                AscianAmbienceRain.vertex(poseStack, consumer, x + 0.5 - offsetX, top, z + 0.5 - offsetZ, 0.0f, v1, color, alpha);
                AscianAmbienceRain.vertex(poseStack, consumer, x + 0.5 + offsetX, top, z + 0.5 + offsetZ, 1.0f, v1, color, alpha);
                AscianAmbienceRain.vertex(poseStack, consumer, x + 0.5 + offsetX, bottom, z + 0.5 + offsetZ, 1.0f, v0, color, alpha);
                AscianAmbienceRain.vertex(poseStack, consumer, x + 0.5 - offsetX, bottom, z + 0.5 - offsetZ, 0.0f, v0, color, alpha);
            }
        }
    }

    private static void vertex(PoseStack poseStack, VertexConsumer consumer, double x, double y, double z, float u, float v, float[] color, float alpha) {
        consumer.m_252986_(poseStack.m_85850_().m_252922_(), (float)x, (float)y, (float)z).m_7421_(u, v).m_85950_(color[0], color[1], color[2], alpha).m_5752_();
    }

    // Deterministic per-column hash so each rain streak keeps its angle, width and offset between frames.
    private static long rainSeed(int x, int z) {
        long seed = x * 3129871L ^ z * 116129781L;
        seed = (seed ^ seed >>> 13) * 25214903917L;
        return seed ^ seed >>> 17;
    }
}
