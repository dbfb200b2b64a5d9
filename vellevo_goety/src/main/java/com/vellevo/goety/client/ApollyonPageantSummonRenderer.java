package com.vellevo.goety.client;

import com.vellevo.goety.magic.focus.BattleFocusEffectEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the entity as a quad of its placeholder texture apollyon/pageant_summon. */
public final class ApollyonPageantSummonRenderer extends EffectQuadRenderer<BattleFocusEffectEntity> {
    public ApollyonPageantSummonRenderer(EntityRendererProvider.Context context) {
        super(context, "apollyon/pageant_summon", 1.0F);
    }
}
