package com.vellevo.goety.client;

import com.Polarice3.Goety.common.entities.projectiles.DeathArrow;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the entity as a quad of its placeholder texture apollyon/death_arrow. */
public final class ApollyonDeathArrowRenderer extends EffectQuadRenderer<DeathArrow> {
    public ApollyonDeathArrowRenderer(EntityRendererProvider.Context context) {
        super(context, "apollyon/death_arrow", 0.5F);
    }
}
