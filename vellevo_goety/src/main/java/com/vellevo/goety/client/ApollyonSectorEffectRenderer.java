package com.vellevo.goety.client;

import com.vellevo.goety.magic.focus.BattleFocusEffectEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the entity as a quad of its placeholder texture apollyon/sector_effect. */
public final class ApollyonSectorEffectRenderer extends EffectQuadRenderer<BattleFocusEffectEntity> {
    public ApollyonSectorEffectRenderer(EntityRendererProvider.Context context) {
        super(context, "apollyon/sector_effect", 2.0F);
    }
}
