/*
 * A client-only white flash driven by one static countdown. start sets the countdown to DURATION,
 * and the client tick handler lowers it once per tick. The overlay handler fills the screen with
 * white, with an alpha taken from the remaining count. Because the state is static and shared, a
 * second start restarts the flash at full strength.
 */
package com.vellevo.goety.client;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** The pageant's whiteout: a white flash over the screen that fades out over DURATION ticks. */
@Mod.EventBusSubscriber(modid = "vellevo_goety", value = Dist.CLIENT)
public final class ApollyonPageantWhiteout {
    public static final int DURATION = 40;
    private static int remaining;

    private ApollyonPageantWhiteout() {
    }

    public static void start() {
        remaining = DURATION;
    }

    public static float opacity() {
        // Linear in the count: 20 remaining of 40 gives 0.5.
        return remaining / (float) DURATION;
    }

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        // Checking only the END phase makes it one decrement per client tick rather than two.
        if (event.phase == TickEvent.Phase.END && remaining > 0 && !Minecraft.m_91087_().m_91104_()) remaining--;
    }

    @SubscribeEvent
    public static void render(RenderGuiOverlayEvent.Post event) {
        // Filtering to the vignette overlay makes the fill run once per frame rather than after
        // every overlay.
        if (remaining <= 0 || event.getOverlay() != VanillaGuiOverlay.VIGNETTE.type()) return;
        // Opacity moves into the top byte over white; 0.5 gives 127 << 24 | 0xFFFFFF.
        event.getGuiGraphics().m_280509_(0, 0, event.getGuiGraphics().m_280182_(), event.getGuiGraphics().m_280206_(),
                (int) (opacity() * 255.0F) << 24 | 0xFFFFFF);
    }
}
