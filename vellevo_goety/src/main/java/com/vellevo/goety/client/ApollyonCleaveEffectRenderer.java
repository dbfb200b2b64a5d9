package com.vellevo.goety.client;

import com.vellevo.goety.magic.focus.BattleFocusEffectEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the entity as a quad of its placeholder texture apollyon/cleave_effect. */
public final class ApollyonCleaveEffectRenderer extends EffectQuadRenderer<BattleFocusEffectEntity> {
    public ApollyonCleaveEffectRenderer(EntityRendererProvider.Context context) {
        super(context, "apollyon/cleave_effect", 2.0F);
    }
}
