package com.vellevo.goety.client;

import com.vellevo.goety.magic.focus.BattleFocusEffectEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the entity as a quad of its placeholder texture apollyon/pageant_meteor. */
public final class ApollyonPageantMeteorRenderer extends EffectQuadRenderer<BattleFocusEffectEntity> {
    public ApollyonPageantMeteorRenderer(EntityRendererProvider.Context context) {
        super(context, "apollyon/pageant_meteor", 1.5F);
    }
}
