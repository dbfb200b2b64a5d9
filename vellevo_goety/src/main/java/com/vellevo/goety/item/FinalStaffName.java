/*
 * Keeps a shared frame timestamp, set through frame() and read through time(), that drives the
 * moving highlight in both staff names. create builds the final staff's translated name per code
 * point, colouring each one by its place on a red-to-white gradient plus a yellow highlight. Until
 * frame is called the time stays 0, so the highlight holds at its start position.
 */
package com.vellevo.goety.item;

import net.minecraft.network.chat.Component;

public final class FinalStaffName {
    private static long frameMillis;

    public static void frame(final long millis) {
        frameMillis = millis;
    }

    public static long time() {
        return frameMillis;
    }

    public static Component create() {
        int[] glyphs = Component.m_237115_("item.vellevo_goety.final_staff").getString().codePoints().toArray();
        var result = Component.m_237119_();
        for (int i = 0; i < glyphs.length; i++) {
            int color = color(glyphs.length <= 1 ? 0.0F : i / (float) (glyphs.length - 1), frameMillis);
            result.m_7220_(Component.m_237113_(new String(Character.toChars(glyphs[i])))
                    .m_130938_(style -> style.m_178520_(color)));
        }
        return result;
    }

    static int color(final float position, final long millis) {
        // Position is clamped to 0..1 before mixing, so out-of-range input still yields a colour
        // on the gradient.
        int base = mix(0xFF3030, 0xFFFFFF, Math.max(0F, Math.min(1F, position)));
        // Smoothstep highlight moving across the gradient every 2.4 seconds
        float center = Math.floorMod(millis, 2_400L) / 2_400F * 1.7F - 0.35F;
        float shine = Math.max(0F, 1F - Math.abs(position - center) / 0.32F);
        shine *= shine * (3F - 2F * shine);
        // The highlight weight is capped at 0.95, so a character never turns fully yellow.
        return mix(base, 0xFFE64D, shine * 0.95F);
    }

    private static int mix(final int start, final int end, final float amount) {
        // Each channel is a linear blend: red 48 toward 255 at amount 0.5 gives round(151.5) =
        // 152.
        int red = Math.round((start >> 16 & 255) * (1F - amount) + (end >> 16 & 255) * amount);
        int green = Math.round((start >> 8 & 255) * (1F - amount) + (end >> 8 & 255) * amount);
        int blue = Math.round(((start & 255) * (1F - amount)) + ((end & 255) * amount));
        return red << 16 | green << 8 | blue;
    }

    private FinalStaffName() {
    }
}
