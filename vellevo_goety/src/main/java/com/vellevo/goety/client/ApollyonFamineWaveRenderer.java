package com.vellevo.goety.client;

import com.vellevo.goety.magic.focus.BattleFocusEffectEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the entity as a quad of its placeholder texture apollyon/famine_wave. */
public final class ApollyonFamineWaveRenderer extends EffectQuadRenderer<BattleFocusEffectEntity> {
    public ApollyonFamineWaveRenderer(EntityRendererProvider.Context context) {
        super(context, "apollyon/famine_wave", 2.0F);
    }
}
