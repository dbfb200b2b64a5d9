/* Stand-in for the maker's library DriveRibbonMeshRenderer. */
package com.vellevo.library.vfx.client.blade;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix4f;

public final class DriveRibbonMeshRenderer {
    public static final ResourceLocation TEXTURE = new ResourceLocation("vellevo_library", "textures/effect/drive_ribbon.png");
    private static final float ARC = (float) Math.PI * 0.75F;

    public void render(VertexConsumer out, Matrix4f transform, int color, boolean detailed, float age, float lifetime, float offset,
                       float width, float alpha, float time) {
        float progress = lifetime <= 0 ? 1.0F : Math.max(0.0F, Math.min(1.0F, age / lifetime));
        float sweep = Math.min(1.0F, progress * 3.0F);
        float fade = alpha * (1.0F - Math.max(0.0F, progress - 0.33F) / 0.67F);
        if (sweep <= 0 || fade <= 0) return;
        int segments = detailed ? 32 : 8;
        int r = color >> 16 & 255, g = color >> 8 & 255, b = color & 255;
        float inner = 1.0F - 0.35F * width;
        for (int i = 0; i < segments; i++) {
            float a0 = -ARC / 2 + ARC * sweep * i / segments, a1 = -ARC / 2 + ARC * sweep * (i + 1) / segments;
            float u0 = offset + (float) i / segments, u1 = offset + (float) (i + 1) / segments, v = time * 0.02F;
            int alpha0 = Math.round(255 * fade * (i + 1) / segments), alpha1 = Math.round(255 * fade * (i + 2) / (segments + 1));
            vertex(out, transform, a0, 1.0F, u0, v, r, g, b, alpha0);
            vertex(out, transform, a0, inner, u0, v + 1, r, g, b, 0);
            vertex(out, transform, a1, inner, u1, v + 1, r, g, b, 0);
            vertex(out, transform, a1, 1.0F, u1, v, r, g, b, alpha1);
        }
    }

    private static void vertex(VertexConsumer out, Matrix4f transform, float angle, float radius, float u, float v, int r, int g, int b, int a) {
        out.m_252986_(transform, (float) Math.sin(angle) * radius, 0.0F, (float) Math.cos(angle) * radius).m_6122_(r, g, b, a).m_7421_(u, v).m_5752_();
    }
}
