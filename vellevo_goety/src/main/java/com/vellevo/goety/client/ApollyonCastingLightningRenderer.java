package com.vellevo.goety.client;

import com.vellevo.goety.magic.focus.BattleFocusEffectEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the entity as a quad of its placeholder texture apollyon/casting_lightning. */
public final class ApollyonCastingLightningRenderer extends EffectQuadRenderer<BattleFocusEffectEntity> {
    public ApollyonCastingLightningRenderer(EntityRendererProvider.Context context) {
        super(context, "apollyon/casting_lightning", 1.0F);
    }
}
