/*
 * Draws an effect entity as a generated sphere. The render call computes a growth factor from the
 * entity's age and centres the pose at half the entity's height. It then hands a matrix and a
 * vertex consumer to renderSphere, which walks rings and segments and emits one quad per cell
 * through point. renderSphere is public and static, so other renderers can reuse it with their own
 * buffer and colour.
 */
package com.vellevo.goety.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.vellevo.goety.magic.focus.BattleFocusEffectEntity;
import com.vellevo.library.vfx.client.VelleVoVfxRenderTypes;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Matrix4f;

/** The glorious apostle's sphere: a translucent golden ball that swells over its first ten ticks. */
public final class ApollyonGloriousSphereRenderer extends EntityRenderer<BattleFocusEffectEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("vellevo_goety", "textures/entity/apollyon/glorious_sphere.png");
    /**
     * 12 rings by 16 segments give 192 quads, or 768 vertices per sphere.
     */
    private static final int RINGS = 12, SEGMENTS = 16;
    private static final float PI = (float) Math.PI;

    public ApollyonGloriousSphereRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(BattleFocusEffectEntity entity) {
        return TEXTURE;
    }

    @Override
    public void m_7392_(BattleFocusEffectEntity sphere, float yaw, float partialTicks, PoseStack pose, MultiBufferSource buffers, int light) {
        // Age plus partial tick, divided by 10 and capped at 1. At tick 5 with partial 0 the
        // radius is half the entity width; from tick 10 on it is the full width.
        float grow = Math.min(1.0F, (sphere.f_19797_ + partialTicks) / 10.0F);
        pose.m_85836_();
        pose.m_85837_(0.0D, sphere.m_20206_() / 2.0D, 0.0D);
        // The colour goes through a position-colour render type, so the TEXTURE constant takes no
        // part in drawing the sphere.
        renderSphere(buffers.m_6299_(VelleVoVfxRenderTypes.translucentPositionColor()), pose.m_85850_().m_252922_(),
                sphere.m_20205_() * grow, 1.0F, 0.82F, 0.12F, 0.35F);
        pose.m_85849_();
        // super runs after the pop, so the base drawing gets the pose without the half-height
        // shift.
        super.m_7392_(sphere, yaw, partialTicks, pose, buffers, light);
    }

    /** Writes a latitude-longitude sphere of the radius as position-colour quads around the matrix's origin. */
    public static void renderSphere(VertexConsumer out, Matrix4f matrix, float radius, float red, float green, float blue, float alpha) {
        for (int ring = 0; ring < RINGS; ring++) {
            // theta runs from 0 to PI in RINGS steps, spanning pole to pole, while phi below
            // covers a full turn in SEGMENTS steps.
            float theta0 = PI * ring / RINGS, theta1 = PI * (ring + 1) / RINGS;
            for (int segment = 0; segment < SEGMENTS; segment++) {
                float phi0 = 2.0F * PI * segment / SEGMENTS, phi1 = 2.0F * PI * (segment + 1) / SEGMENTS;
                // The corners go theta0/phi0, theta1/phi0, theta1/phi1, theta0/phi1, so every quad
                // is wound the same way around its cell.
                point(out, matrix, radius, theta0, phi0, red, green, blue, alpha);
                point(out, matrix, radius, theta1, phi0, red, green, blue, alpha);
                point(out, matrix, radius, theta1, phi1, red, green, blue, alpha);
                point(out, matrix, radius, theta0, phi1, red, green, blue, alpha);
            }
        }
    }

    private static void point(VertexConsumer out, Matrix4f matrix, float radius, float theta, float phi, float red, float green, float blue, float alpha) {
        // m_14031_(theta) times radius sets the distance from the vertical axis; phi then places
        // that distance around the axis, and m_14089_(theta) times radius sets the height.
        float ring = Mth.m_14031_(theta) * radius;
        out.m_252986_(matrix, ring * Mth.m_14089_(phi), Mth.m_14089_(theta) * radius, ring * Mth.m_14031_(phi))
                .m_85950_(red, green, blue, alpha).m_5752_();
    }
}
