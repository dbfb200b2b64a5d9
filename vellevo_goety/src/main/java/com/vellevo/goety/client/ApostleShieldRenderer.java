/*
 * Draws a pulsing translucent sphere centred 1.15 blocks above the given render position of an
 * Apostle, but only when all three checks on the entity pass. The radius and the last sphere
 * argument each swing with time, at different rates, so the shield breathes.
 */
package com.vellevo.goety.client;

import com.Polarice3.Goety.common.entities.boss.Apostle;
import com.mojang.blaze3d.vertex.PoseStack;
import com.vellevo.goety.combat.apostle.ApostleCastAccess;
import com.vellevo.goety.combat.apostle.ApostleSpellSupport;
import com.vellevo.library.vfx.client.VelleVoVfxRenderTypes;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.util.Mth;

public final class ApostleShieldRenderer {
    private ApostleShieldRenderer() {
    }

    public static void render(Apostle apostle, double x, double y, double z, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource) {
        // Returning before the pose is pushed means nothing is pushed or popped on frames where no
        // sphere is drawn.
        if (!ApostleSpellSupport.original(apostle) || !apostle.m_6084_() || !((ApostleCastAccess)apostle).vellevo$shieldVisible()) {
            return;
        }
        // Adding the partial tick to the whole-tick counter gives a time that moves between ticks,
        // so the pulse does not step once per tick.
        float time = apostle.f_19797_ + partialTick;
        poseStack.m_85836_();
        poseStack.m_85837_(x, y + 1.15D, z);
        ApollyonGloriousSphereRenderer.renderSphere(
                bufferSource.m_6299_(VelleVoVfxRenderTypes.translucentPositionColor()),
                poseStack.m_85850_().m_252922_(),
                1.55F + 0.025F * Mth.m_14031_(time * 0.22F),
                1.0F,
                0.82F,
                0.12F,
                0.22F + 0.035F * Mth.m_14031_(time * 0.15F)
        );
        poseStack.m_85849_();
    }
}
