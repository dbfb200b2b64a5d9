/*
 * Draws an entity as one textured square. The constructor fixes the texture id and base size. Each
 * frame, m_7392_ multiplies the size by scale(), lifts and turns the pose, and writes four tinted
 * vertices through vertex(). Subclasses change the look only through the scale, color and m_5478_
 * hooks, and the frame code calls each of them.
 */
package com.vellevo.goety.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * The plain renderer shared by the mod's effect, projectile and summon entities: one full-bright,
 * camera-facing quad of the texture textures/entity/NAME.png, centred on the entity's box.
 */
public class EffectQuadRenderer<T extends Entity> extends EntityRenderer<T> {
    private final ResourceLocation texture;
    /**
     * Edge length of the quad in blocks before scale() is applied.
     */
    private final float size;

    protected EffectQuadRenderer(EntityRendererProvider.Context context, String name, float size) {
        super(context);
        // For example, the name "hades/claw_slash" gives
        // vellevo_goety:textures/entity/hades/claw_slash.png.
        this.texture = new ResourceLocation("vellevo_goety", "textures/entity/" + name + ".png");
        this.size = size;
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return texture;
    }

    /** Size factor of this frame; 0 draws nothing. */
    protected float scale(T entity, float partialTicks) {
        return 1.0F;
    }

    /** RGB tint of the quad. */
    protected int color(T entity) {
        return 0xFFFFFF;
    }

    @Override
    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack pose, MultiBufferSource buffers, int light) {
        // For size 2.0 at scale 1, half is 1.0, so the quad spans -1..1, two blocks wide.
        float half = size * scale(entity, partialTicks) / 2.0F;
        // A scale of zero or below skips only the quad; super is still called below.
        if (half > 0.0F) {
            pose.m_85836_();
            pose.m_85837_(0.0D, entity.m_20206_() / 2.0D, 0.0D);
            pose.m_252781_(f_114476_.m_253208_());
            Matrix4f matrix = pose.m_85850_().m_252922_();
            Matrix3f normal = pose.m_85850_().m_252943_();
            // The texture comes from m_5478_ rather than the field, so a subclass that overrides
            // it changes what is drawn.
            VertexConsumer out = buffers.m_6299_(RenderType.m_110473_(m_5478_(entity)));
            int color = color(entity);
            // V is 1 at the bottom and 0 at the top, so the image stands upright.
            vertex(out, matrix, normal, -half, -half, 0.0F, 1.0F, color);
            vertex(out, matrix, normal, half, -half, 1.0F, 1.0F, color);
            vertex(out, matrix, normal, half, half, 1.0F, 0.0F, color);
            vertex(out, matrix, normal, -half, half, 0.0F, 0.0F, color);
            pose.m_85849_();
        }
        super.m_7392_(entity, yaw, partialTicks, pose, buffers, light);
    }

    private static void vertex(VertexConsumer out, Matrix4f matrix, Matrix3f normal, float x, float y, float u, float v, int color) {
        // For example, 0xFF6A2A gives red 255, green 106 and blue 42. Alpha is always 255.
        out.m_252986_(matrix, x, y, 0.0F).m_6122_(color >> 16 & 255, color >> 8 & 255, color & 255, 255).m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(LightTexture.f_173040_).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
    }
}
