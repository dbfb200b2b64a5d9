package com.vellevo.goety.client;

import com.vellevo.goety.magic.focus.BattleFocusEffectEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the entity as a quad of its placeholder texture apostle/apostle_meteor. */
public final class ApostleMeteorRenderer extends EffectQuadRenderer<BattleFocusEffectEntity> {
    public ApostleMeteorRenderer(EntityRendererProvider.Context context) {
        super(context, "apostle/apostle_meteor", 1.0F);
    }
}
