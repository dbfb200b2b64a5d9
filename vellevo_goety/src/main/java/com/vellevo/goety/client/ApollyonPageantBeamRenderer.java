package com.vellevo.goety.client;

import com.vellevo.goety.magic.focus.BattleFocusEffectEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the entity as a quad of its placeholder texture apollyon/pageant_beam. */
public final class ApollyonPageantBeamRenderer extends EffectQuadRenderer<BattleFocusEffectEntity> {
    public ApollyonPageantBeamRenderer(EntityRendererProvider.Context context) {
        super(context, "apollyon/pageant_beam", 1.0F);
    }
}
