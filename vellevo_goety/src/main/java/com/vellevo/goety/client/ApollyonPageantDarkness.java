package com.vellevo.goety.client;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** The pageant's darkness: the screen goes black for the sent duration, fading in and out over 10 ticks. */
@Mod.EventBusSubscriber(modid = "vellevo_goety", value = Dist.CLIENT)
public final class ApollyonPageantDarkness {
    private static int duration;
    private static int remaining;

    private ApollyonPageantDarkness() {
    }

    /** Starts (or, with 0, ends) the darkness for this many ticks. */
    public static void setDuration(int ticks) {
        duration = Math.max(0, ticks);
        remaining = duration;
    }

    public static int remaining() {
        return remaining;
    }

    /** Opacity now: rises over the first 10 ticks and falls over the last 10. */
    public static float opacity() {
        if (remaining <= 0) return 0.0F;
        return Math.min(1.0F, Math.min(remaining, duration - remaining + 1) / 10.0F);
    }

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END && remaining > 0 && !Minecraft.m_91087_().m_91104_()) remaining--;
    }

    @SubscribeEvent
    public static void render(RenderGuiOverlayEvent.Post event) {
        float opacity = opacity();
        if (opacity <= 0.0F || event.getOverlay() != VanillaGuiOverlay.VIGNETTE.type()) return;
        event.getGuiGraphics().m_280509_(0, 0, event.getGuiGraphics().m_280182_(), event.getGuiGraphics().m_280206_(), (int) (opacity * 235.0F) << 24);
    }
}
