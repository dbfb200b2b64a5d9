package com.vellevo.goety.client;

import com.Polarice3.Goety.common.entities.projectiles.DeathArrow;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the entity as a quad of its placeholder texture apollyon/star_arrow. */
public final class ApollyonStarArrowRenderer extends EffectQuadRenderer<DeathArrow> {
    public ApollyonStarArrowRenderer(EntityRendererProvider.Context context) {
        super(context, "apollyon/star_arrow", 0.5F);
    }
}
