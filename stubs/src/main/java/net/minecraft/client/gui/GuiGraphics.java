/* Stand-in for Minecraft's GuiGraphics (host stub). */
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Records each call as a Draw, both in this object's list and in the static DRAWS, rather than
 * rendering it as Minecraft's GuiGraphics does.
 */
public class GuiGraphics {
    public record Draw(String kind, ResourceLocation texture, String text, int x, int y, int width, int height, float u, float v, int color) {}

    public static final List<Draw> DRAWS = new ArrayList<>();
    private final Minecraft minecraft;
    private final PoseStack pose = new PoseStack();
    private final MultiBufferSource.BufferSource bufferSource;
    public final List<Draw> draws = new ArrayList<>();

    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) {
        this.minecraft = minecraft;
        this.bufferSource = bufferSource;
    }

    private void add(Draw draw) {
        draws.add(draw);
        DRAWS.add(draw);
    }

    public PoseStack m_280168_() { return pose; }
    public int m_280182_() { return minecraft.m_91268_().m_85445_(); }
    public int m_280206_() { return minecraft.m_91268_().m_85446_(); }
    public void m_280262_() { bufferSource.m_109911_(); add(new Draw("flush", null, null, 0, 0, 0, 0, 0, 0, 0)); }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        m_280411_(texture, x, y, width, height, u, v, width, height, texWidth, texHeight);
    }
    /**
     * Texture size and source region are ignored; only the screen rectangle and u, v are kept.
     */
    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int texWidth, int texHeight) {
        add(new Draw("blit", texture, null, x, y, width, height, u, v, 0));
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) { add(new Draw("fill", null, null, x1, y1, x2 - x1, y2 - y1, 0, 0, color)); }
    /**
     * Only the start color is kept; Minecraft blends the fill toward the end color.
     */
    public void m_280024_(int x1, int y1, int x2, int y2, int from, int to) { add(new Draw("gradient", null, null, x1, y1, x2 - x1, y2 - y1, 0, 0, from)); }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        if (text == null) return 0;
        add(new Draw("string", null, text, x, y, font.m_92895_(text), font.f_92710_, 0, 0, color));
        return x + font.m_92895_(text) + (shadow ? 1 : 0);
    }
    public int m_280488_(Font font, String text, int x, int y, int color) { return m_280056_(font, text, x, y, color, true); }
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { return m_280056_(font, text.getString(), x, y, color, shadow); }
    public void m_280137_(Font font, String text, int x, int y, int color) { m_280488_(font, text, x - font.m_92895_(text) / 2, y, color); }
    public void m_280653_(Font font, Component text, int x, int y, int color) { m_280137_(font, text.getString(), x, y, color); }

    public void m_280557_(Font font, Component text, int x, int y) { add(new Draw("tooltip", null, text.getString(), x, y, 0, 0, 0, 0, 0)); }
    public void m_280153_(Font font, ItemStack stack, int x, int y) { add(new Draw("tooltip", null, stack.m_41786_().getString(), x, y, 0, 0, 0, 0, 0)); }
    public void m_280480_(ItemStack stack, int x, int y) { add(new Draw("item", null, stack.toString(), x, y, 16, 16, 0, 0, 0)); }
}
