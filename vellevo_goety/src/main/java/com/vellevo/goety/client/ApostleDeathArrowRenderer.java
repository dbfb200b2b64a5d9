package com.vellevo.goety.client;

import com.Polarice3.Goety.common.entities.projectiles.DeathArrow;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the entity as a quad of its placeholder texture apostle/death_arrow. */
public final class ApostleDeathArrowRenderer extends EffectQuadRenderer<DeathArrow> {
    public ApostleDeathArrowRenderer(EntityRendererProvider.Context context) {
        super(context, "apostle/death_arrow", 0.5F);
    }
}
