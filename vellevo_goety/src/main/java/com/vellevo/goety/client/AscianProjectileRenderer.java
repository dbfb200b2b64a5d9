/*
 * Renders AscianProjectileEntity in one of two ways chosen by its style value: style 5 draws a
 * wither skull model with the wither texture, and every other style is handed to an
 * AscianBarrageRenderer built from the same renderer context. The skull is pushed onto the pose
 * stack, scaled, turned to an interpolated yaw and pitch, drawn full bright, then popped so the
 * transform does not leak into the parent call.
 */
package com.vellevo.goety.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.vellevo.goety.entity.AscianProjectileEntity;

import net.minecraft.client.model.SkullModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public final class AscianProjectileRenderer extends EntityRenderer<AscianProjectileEntity> {
    private final SkullModel skull;
    private final AscianBarrageRenderer barrage;

    public AscianProjectileRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Baked once from the context's model set, then reused for every projectile this renderer
        // draws.
        skull = new SkullModel(context.m_174023_(ModelLayers.f_171220_));
        barrage = new AscianBarrageRenderer(context);
    }

    @Override
    public ResourceLocation m_5478_(AscianProjectileEntity entity) {
        return new ResourceLocation("minecraft", "textures/entity/wither/wither.png");
    }

    @Override
    public void m_7392_(AscianProjectileEntity entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Every style except 5 goes to the barrage renderer and returns, skipping the super call.
        if (entity.style() != 5) {
            barrage.m_7392_(entity, yaw, partialTicks, poseStack, buffer, packedLight);
            return;
        }
        if (entity.style() == 5) {
            poseStack.m_85836_();
            // Negative X and Y factors turn the model half a turn about Z. A magnitude of 1.5
            // enlarges it.
            poseStack.m_85841_(-1.5F, -1.5F, 1.5F);
            // Blends last tick's rotation into the current one by partialTicks, so the skull turns
            // smoothly between ticks instead of snapping.
            float yawOffset = Mth.m_14189_(partialTicks, entity.f_19859_, entity.m_146908_());
            float pitchOffset = Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_());
            skull.m_6251_(0, yawOffset, pitchOffset);
            // The render type is built from the texture m_5478_ returns, so changing that method
            // changes the skull's skin.
            VertexConsumer consumer = buffer.m_6299_(skull.m_103119_(m_5478_(entity)));
            // The same full-bright light the meteor flames use.
            skull.m_7695_(poseStack, consumer, LightTexture.f_173040_, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
            poseStack.m_85849_();
        }
        // Only style 5 reaches the parent call.
        super.m_7392_(entity, yaw, partialTicks, poseStack, buffer, packedLight);
    }
}
