/*
 * Builds the staff's translated name one code point at a time. Each character gets a grey tint
 * that brightens toward white as a highlight sweeps past it, timed by FinalStaffName.time().
 */
package com.vellevo.goety.item;

import net.minecraft.network.chat.Component;

public final class AscianStaffName {
    public static Component create() {
        int[] glyphs = Component.m_237115_("item.vellevo_goety.ascian_staff").getString().codePoints().toArray();
        var name = Component.m_237119_();
        // A grey-to-white highlight sweeps across the name, shared timing with the final staff
        float center = Math.floorMod(FinalStaffName.time(), 2400L) / 2400F * 1.7F - 0.35F;
        for (int i = 0; i < glyphs.length; i++) {
            // A one-character name is placed at 0 to avoid dividing by zero.
            float position = glyphs.length <= 1 ? 0F : (float) i / (glyphs.length - 1);
            // The highlight centre runs from -0.35 to 1.35, so it starts and ends off the name,
            // and it fades to nothing 0.32 away.
            float glow = Math.max(0F, 1F - Math.abs(position - center) / 0.32F);
            glow *= glow * (3F - 2F * glow);
            // The grey level runs from 170 at glow 0 up to 255 (white) at glow 1.
            int channel = Math.round(170F + 85F * glow);
            int color = channel << 16 | channel << 8 | channel;
            name.m_7220_(Component.m_237113_(new String(Character.toChars(glyphs[i]))).m_130938_(style -> style.m_178520_(color)));
        }
        return name;
    }

    private AscianStaffName() {
    }
}
