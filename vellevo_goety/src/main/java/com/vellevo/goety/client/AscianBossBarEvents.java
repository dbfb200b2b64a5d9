/*
 * Intercepts the boss-bar overlay event ahead of other listeners and, only when the bar belongs to
 * an AscianKingEntity known to the posture HUD, cancels the vanilla drawing and draws the custom
 * art, then the name labels, then the shared posture HUD below them. The pose is pushed and
 * translated around each stage and popped in finally blocks. The blend enable flag, the separate
 * blend factors and the shader colour are captured before drawing and restored at the end, so
 * state changed while drawing does not leak into later overlays.
 */
package com.vellevo.goety.client;

import com.Polarice3.Goety.config.MainConfig;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.vellevo.goety.entity.AscianKingEntity;
import com.vellevo.library.posture.client.PostureHudClientState;
import com.vellevo.library.posture.client.PostureHudRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;

/** Replaces the Ascian King boss bar and chains the shared posture UI. */
@Mod.EventBusSubscriber(modid = "vellevo_goety", value = Dist.CLIENT)
public final class AscianBossBarEvents {
    private AscianBossBarEvents() {
    }

    /**
     * Returns without cancelling, leaving the vanilla bar in place, when the config flag is off,
     * f_91073_ is null, no posture state exists for this boss event, or the entity that state
     * names is not an AscianKingEntity.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void render(
            CustomizeGuiOverlayEvent.BossEventProgress event) {
        if (!MainConfig.SpecialBossBar.get()) {
            return;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null) {
            return;
        }
        PostureHudClientState.HudState state = PostureHudClientState.get(
                event.getBossEvent().m_18860_());
        if (state == null
                || !(minecraft.f_91073_.m_6815_(state.entityId())
                instanceof AscianKingEntity ascian)) {
            return;
        }

        // Take over the vanilla bar; GL blend state is restored afterwards.
        event.setCanceled(true);
        GuiGraphics graphics = event.getGuiGraphics();
        int screenWidth = minecraft.m_91268_().m_85445_();
        int y = event.getY();
        // Captured before any drawing so the outer finally can restore them even if a draw call
        // throws.
        boolean blending = GL11.glIsEnabled(GL11.GL_BLEND);
        int sourceRgb = GL11.glGetInteger(GL14.GL_BLEND_SRC_RGB);
        int destinationRgb = GL11.glGetInteger(GL14.GL_BLEND_DST_RGB);
        int sourceAlpha = GL11.glGetInteger(GL14.GL_BLEND_SRC_ALPHA);
        int destinationAlpha = GL11.glGetInteger(GL14.GL_BLEND_DST_ALPHA);
        float[] colour = RenderSystem.getShaderColor().clone();
        try {
            // Reset to opaque white so a colour left by earlier overlays does not tint the art.
            RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
            float scale = AscianBossBarArt.displayScale(screenWidth);
            float top = AscianBossBarArt.top(y);
            float centerX = screenWidth / 2F;

            PoseStack pose = graphics.m_280168_();
            pose.m_85836_();
            try {
                // Centres the art: its on-screen width is WIDTH * scale, so half of that is
                // subtracted from the screen centre.
                pose.m_85837_(centerX - AscianBossBarArt.WIDTH * scale / 2F,
                        top, 0D);
                pose.m_85841_(scale, scale, 1F);
                // Animation time is the entity's tick counter plus the partial tick, so motion
                // stays smooth between ticks; the label call gets the same value divided by 20.
                AscianBossBarArt.draw(graphics, 0, 0,
                        event.getBossEvent().m_142717_(),
                        ascian.visualPhase(),
                        (ascian.f_19797_ + event.getPartialTick()));
            } finally {
                pose.m_85849_();
            }
            AscianBossBarText.draw(graphics, minecraft.f_91062_,
                    event.getBossEvent().m_18861_().getString(), centerX,
                    top, scale, ascian.visualPhase(),
                    (ascian.f_19797_ + event.getPartialTick()) / 20D);

            int cyanY = AscianBossBarArt.postureY(y, scale);
            // Places the next boss bar 8 pixels below the posture row; with y 12 on a 300-wide
            // screen postureY is 54, so the increment is 50.
            event.setIncrement((cyanY - y) + 8);
            pose.m_85836_();
            try {
                // The posture renderer draws relative to the event's y, so this shift puts it 10
                // pixels above postureY; in the example it moves down 32.
                pose.m_85837_(0D, (cyanY - y) - 10, 0D);
                PostureHudRenderer.onBossEventProgress(event);
            } finally {
                pose.m_85849_();
            }
            graphics.m_280262_();
        } finally {
            // Runs on every exit path, including exceptions, putting back the colour and blend
            // state captured above.
            RenderSystem.setShaderColor(colour[0], colour[1], colour[2],
                    colour[3]);
            RenderSystem.blendFuncSeparate(sourceRgb, destinationRgb,
                    sourceAlpha, destinationAlpha);
            if (blending) {
                RenderSystem.enableBlend();
            } else {
                RenderSystem.disableBlend();
            }
        }
    }
}
