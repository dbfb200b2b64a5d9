package com.vellevo.goety.client;

import com.vellevo.goety.entity.ApollyonFangEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws a fang as a quad that grows with its bite animation; nothing shows before the bite starts. */
public final class ApostleFangRenderer extends EffectQuadRenderer<ApollyonFangEntity> {
    public ApostleFangRenderer(EntityRendererProvider.Context context) {
        super(context, "apostle/fang", 1.0F);
    }

    @Override
    protected float scale(ApollyonFangEntity fang, float partialTicks) {
        float progress = fang.getAnimationProgress(partialTicks);
        return progress <= 0.0F ? 0.0F : 1.0F - Math.abs(progress * 2.0F - 1.0F) * 0.5F;
    }
}
