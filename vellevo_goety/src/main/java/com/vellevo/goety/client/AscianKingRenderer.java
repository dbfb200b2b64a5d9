/*
 * Draws the Ascian King's GeckoLib model with two extra render layers, one of them a staff trail
 * that is primed at the start of every draw. While the entity is summoning, the normal model pass
 * goes through a capture buffer from AscianSummonMesh, and the captured mesh is then redrawn with
 * a height cutoff driven by summon age. Otherwise the model draws normally and ApollyonDeathLight
 * follows. Culling uses an enlarged box whose size depends on m_21224_ and isSummoning.
 */
package com.vellevo.goety.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.vellevo.goety.entity.AscianKingEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public final class AscianKingRenderer extends GeoEntityRenderer<AscianKingEntity> {
    private final AscianStaffTrail staffTrail;
    private final AscianSummonMesh summonMesh = new AscianSummonMesh();

    public AscianKingRenderer(EntityRendererProvider.Context context) {
        super(context, new AscianKingModel());
        f_114477_ = 0.0F;
        addRenderLayer(new AscianKingEffects(this));
        // Kept in a field, and not only added as a layer, because m_7392_ must call begin on it
        // before each model pass.
        staffTrail = new AscianStaffTrail(this);
        addRenderLayer(staffTrail);
    }

    @Override
    public void m_7392_(AscianKingEntity entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        staffTrail.begin(entity, poseStack, partialTicks);
        if (entity.isSummoning()) {
            float summonAge = entity.summonAge(partialTicks);
            // The model pass writes into the source returned by capture, not into buffer, so the
            // mesh can be redrawn below with a cutoff.
            MultiBufferSource solid = summonMesh.capture(poseStack, buffer, false);
            super.m_7392_(entity, yaw, partialTicks, poseStack, solid, packedLight);
            // The margins widen the captured bounds so the cutoff starts just below and ends just
            // above the mesh. With bottom() 0.05, top() 3.9 and reveal 0.5, the cutoff is 0 + 4 *
            // 0.5 = 2.0.
            float bottom = summonMesh.bottom() - 0.05F;
            float top = summonMesh.top() + 0.1F;
            if (summonMesh.usable()) {
                summonMesh.render(poseStack, buffer, bottom + (top - bottom) * AscianSummonMesh.reveal(summonAge), false, 1.0F);
            }
            // Returning here skips ApollyonDeathLight for every summoning frame.
            return;
        }
        super.m_7392_(entity, yaw, partialTicks, poseStack, buffer, packedLight);
        ApollyonDeathLight.renderAscian(entity, partialTicks, poseStack, buffer);
    }

    @Override
    public boolean m_5523_(AscianKingEntity entity, Frustum camera, double camX, double camY, double camZ) {
        // The box grows by 26.0 when m_21224_ is true; otherwise it uses 9.0 and 3.0, with 6.0
        // while summoning and 4.0 otherwise.
        return entity.m_6000_(camX, camY, camZ) && camera.m_113029_(entity.m_21224_()
                ? entity.m_20191_().m_82400_(26.0D)
                : entity.m_20191_().m_82377_(9.0D, 3.0D, entity.isSummoning() ? 6.0D : 4.0D));
    }

    @Override
    protected float getDeathMaxRotation(AscianKingEntity entity) {
        // Zero keeps the model from rotating during death.
        return 0.0F;
    }

    @Override
    public int getPackedOverlay(AscianKingEntity entity, float u) {
        return entity.m_21224_()
                ? OverlayTexture.f_118083_
                : super.getPackedOverlay(entity, u);
    }
}
