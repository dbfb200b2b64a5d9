/*
 * Computes where the Ascian King bar sits and draws it in a fixed 288-by-64 layout space that the
 * caller positions and scales. Every colour, fire texture and frame is chosen by the boss phase,
 * clamped to an index from 0 to 5. draw paints back to front: two scrolling flame strips, then
 * eight shaded liquid rows whose width follows progress, then the phase frame and the mask, so
 * later layers cover earlier ones.
 */
package com.vellevo.goety.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

/**
 * Boss-bar art for the Ascian King: animated fire strips, a shaded liquid
 * fill, the phase frame and the central mask.
 */
final class AscianBossBarArt {
    /**
     * WIDTH and HEIGHT are the unscaled layout size, DISPLAY_WIDTH caps the on-screen width, and
     * TOP_SHIFT lifts the bar above the y the event supplies.
     */
    static final int WIDTH = 288;
    static final int HEIGHT = 64;
    static final int DISPLAY_WIDTH = 204;
    static final int TOP_SHIFT = 8;

    private static final int FRAME_HEIGHT = 58;
    private static final int FLAME_HEIGHT = 20;
    private static final int FLAME_FRAMES = 32;

    /**
     * Maps the 288-wide art onto at most 204 pixels, or onto the screen width minus 8 when that is
     * smaller, never below 1 pixel; a 300-wide screen gives 204/288, about 0.708, and a 100-wide
     * one gives 92/288.
     */
    static float displayScale(int screenWidth) {
        return Math.min(DISPLAY_WIDTH, Math.max(1, screenWidth - 8)) / (float) WIDTH;
    }

    /**
     * Raises the bar 8 pixels but keeps it at least 2 from the top; vanillaY 12 gives 4.
     */
    static float top(int vanillaY) {
        return Math.max(2, vanillaY - TOP_SHIFT);
    }

    /**
     * First row below the scaled art plus a 4-pixel gap, rounded up; vanillaY 12 at scale 0.708
     * gives ceil(4 + 45.33 + 4) = 54.
     */
    static int postureY(int vanillaY, float displayScale) {
        return (int) Math.ceil(top(vanillaY) + HEIGHT * displayScale + 4F);
    }

    /**
     * One liquid colour per phase index; ROW_LIGHT brightens or darkens the eight fill rows from
     * top to bottom.
     */
    private static final int[] LIQUID = {0xFF9B27, 0x48E8EA, 0xF2F8FF, 0xC778FA, 0x494253, 0xFF5145};
    private static final float[] ROW_LIGHT = {0.45F, 1.15F, 1.0F, 0.92F, 0.84F, 0.73F, 0.62F, 0.39F};

    private static final ResourceLocation MASK = texture("mask");
    /**
     * FRAMES and FIRE hold one texture per phase index, named with suffixes 1 to 6.
     */
    private static final ResourceLocation[] FRAMES = new ResourceLocation[6];
    private static final ResourceLocation[] FIRE = new ResourceLocation[6];
    static {
        for (int i = 0; i < 6; i++) {
            FRAMES[i] = texture("frame_" + (i + 1));
            FIRE[i] = texture("fire_" + (i + 1));
        }
    }

    private static ResourceLocation texture(String name) {
        return new ResourceLocation("vellevo_goety",
                "textures/gui/ascian_king/" + name + ".png");
    }

    /**
     * phase is 1-based and clamped, so 0 uses index 0 and 7 uses index 5.
     */
    static void draw(GuiGraphics g, int x, int y, float progress,
                     int phase, float time) {
        int p = Math.max(0, Math.min(5, phase - 1));
        // Progress is clamped to 0..1 and the fill spans x 53 to 235; progress 0.5 gives 53 + 91 =
        // 144.
        int fill = 53 + (int) (Math.max(0F, Math.min(1F, progress)) * 182F);

        g.m_280262_();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        for (int layer = 0; layer < 2; layer++) {
            // Each layer cycles 32 frames, advancing every 2 time units and wrapping with & 31;
            // layer 1 runs 9 frames ahead, so at time 10 layer 0 shows frame 5 and layer 1 frame
            // 14, offset (32 + 14) * 20 = 920.
            int frame = (((int) (time / 2F)) + layer * 9) & 31;
            int h = layer == 0 ? 12 : FLAME_HEIGHT;
            int dy = layer == 0 ? y + 27 - h : y + 42;
            g.m_280411_(FIRE[p], x + 53, dy, 182, h, 0F,
                    (layer * FLAME_FRAMES + frame) * FLAME_HEIGHT,
                    182, FLAME_HEIGHT, 182, 1280);
        }

        for (int row = 0; row < 8; row++) {
            // Skipped when fill is exactly 53, which happens for progress below 1/182 because the
            // product is truncated.
            if (fill > 53) {
                g.m_280509_(x + 53, y + 31 + row, x + fill, y + 32 + row,
                        shade(LIQUID[p], ROW_LIGHT[row]));
            }
        }

        // Frame and mask come last so they sit over the flames and liquid.
        g.m_280411_(FRAMES[p], x, y, WIDTH, FRAME_HEIGHT,
                0F, 0F, 256, 52, 256, 52);
        g.m_280411_(MASK, x + 119, y + 9, 50, 50,
                0F, 0F, 64, 64, 64, 64);
    }

    /**
     * Multiplies each RGB channel by f, rounds, caps at 255 and sets full alpha; 0xFF9B27 at 1.15
     * becomes 255, 178, 45.
     */
    private static int shade(int c, float f) {
        return 0xFF000000
                | (Math.min(255, Math.round(((c >> 16) & 255) * f)) << 16)
                | (Math.min(255, Math.round(((c >> 8) & 255) * f)) << 8)
                | Math.min(255, Math.round((c & 255) * f));
    }

    private AscianBossBarArt() {
    }
}
