/* Stand-in for the maker's library PostureHudRenderer. */
package com.vellevo.library.posture.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;

public final class PostureHudRenderer {
    private static final int WIDTH = 182, HEIGHT = 3, BACK = 0xAA101820, FRONT = 0xFF3FE0E8;

    private PostureHudRenderer() {}

    public static void onBossEventProgress(CustomizeGuiOverlayEvent.BossEventProgress event) {
        PostureHudClientState.HudState state = PostureHudClientState.get(event.getBossEvent().m_18860_());
        if (state == null) return;
        GuiGraphics graphics = event.getGuiGraphics();
        int x = event.getX(), y = event.getY() + 10;
        graphics.m_280509_(x, y, x + WIDTH, y + HEIGHT, BACK);
        int filled = Math.round(WIDTH * state.fraction());
        if (filled > 0) graphics.m_280509_(x, y, x + filled, y + HEIGHT, FRONT);
        if (!event.isCanceled()) event.setIncrement(Math.max(event.getIncrement(), 10 + HEIGHT + 6));
    }
}
