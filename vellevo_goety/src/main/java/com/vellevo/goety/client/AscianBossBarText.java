/*
 * Splits the boss title into a name and a bracketed epithet and draws them left and right of the
 * mask, shrunk together so the wider one fits. Each glyph is drawn on its own with a colour from
 * color, which sweeps a cosine wave across the labels over time and blends through the three-stop
 * palette of the clamped phase.
 */
package com.vellevo.goety.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

/** Draws the boss name and bracketed title with a phase-coloured wave. */
final class AscianBossBarText {
    /**
     * Three colour stops per phase index, indexed like the art's phase arrays.
     */
    private static final int[][] COLORS = {
            {0xE78025, 0xFFC36B, 0xFFF1CE},
            {0x35BECB, 0x88F1F0, 0xE4FFFF},
            {0xABBACB, 0xE5F0FF, 0xFFFFFF},
            {0x9760CF, 0xD5A0FA, 0xF7E5FF},
            {0x655E72, 0x968BA5, 0xCDC4DA},
            {0xD43A39, 0xFF8B79, 0xFFDFCE}
    };

    /**
     * Uses the last 「 and the last 」, so 'Ascian King 「Sovereign」' yields 'Ascian King' and
     * 'Sovereign'; without a bracket pair in that order the trimmed title is the name and the
     * epithet is empty.
     */
    static String[] split(String title) {
        int left = title.lastIndexOf('「');
        int right = title.lastIndexOf('」');
        if (left >= 0 && right > left) {
            return new String[]{title.substring(0, left).trim(),
                    title.substring(left + 1, right).trim()};
        }
        return new String[]{title.trim(), ""};
    }

    static void draw(GuiGraphics graphics, Font font, String title,
                     float centerX, float top, float scale, int phase,
                     double seconds) {
        String[] parts = split(title);
        // Shrink the labels so the wider one fits into 65 scaled pixels.
        float labelScale = Math.min(1F, (65F * scale)
                / Math.max(1, Math.max(font.m_92895_(parts[0]),
                font.m_92895_(parts[1]))));
        // The labels' bottom edge sits 1 pixel above 21 scaled pixels below top, never higher than
        // y 2.
        float y = Math.max(2F, top + 21F * scale - font.f_92710_ * labelScale - 1F);
        // The name is right-aligned to end outer pixels left of centre and the epithet starts
        // outer pixels right of it, leaving 52 * scale for the mask; at scale 0.708 a widest label
        // of 91 gets labelScale 46.04/91, about 0.506.
        float outer = 26F * scale;
        label(graphics, font, parts[0],
                centerX - outer - font.m_92895_(parts[0]) * labelScale, y,
                labelScale, phase, seconds);
        label(graphics, font, parts[1], centerX + outer, y, labelScale, phase,
                seconds);
    }

    private static void label(GuiGraphics graphics, Font font, String text,
                              float x, float y, float scale, int phase,
                              double seconds) {
        PoseStack pose = graphics.m_280168_();
        pose.m_85836_();
        try {
            pose.m_85837_(x, y, 0D);
            pose.m_85841_(scale, scale, 1F);
            int offset = 0;
            // Walks code points, not chars, so a surrogate pair is measured and drawn as one
            // glyph.
            for (int codePoint : text.codePoints().toArray()) {
                String glyph = new String(Character.toChars(codePoint));
                int advance = font.m_92895_(glyph);
                // Samples the wave at the glyph's centre, shifted by x / scale so glyphs in both
                // labels take different points on it.
                graphics.m_280056_(font, glyph, offset, 0,
                        0xFF000000 | color(x / scale + offset
                                + advance * 0.5D, seconds, phase), true);
                offset += advance;
            }
        } finally {
            pose.m_85849_();
        }
    }

    /**
     * The cosine is mapped to 0..1 and eased with w * w * (3 - 2w); below 0.5 it blends stops 0 to
     * 1, otherwise 1 to 2, rescaled to 0..1 within each half, so an eased 0.75 lands halfway
     * between stops 1 and 2. The pattern repeats every 2π / 0.13, about 48 units of x, and moves
     * 2.7 radians per second.
     */
    static int color(double localX, double seconds, int phase) {
        double wave = (1D + Math.cos(localX * 0.13D
                - seconds * 2.7D)) * 0.5D;
        wave = wave * wave * (3D - 2D * wave);
        int index = wave < 0.5D ? 0 : 1;
        double local = wave < 0.5D ? wave * 2D : wave * 2D - 1D;
        int[] palette = COLORS[Math.max(0, Math.min(5, phase - 1))];
        int out = 0;
        for (int shift : new int[]{16, 8, 0}) {
            int start = (palette[index] >> shift) & 0xFF;
            int end = (palette[index + 1] >> shift) & 0xFF;
            out |= (int) Math.round(start + (end - start) * local) << shift;
        }
        return out;
    }

    private AscianBossBarText() {
    }
}
