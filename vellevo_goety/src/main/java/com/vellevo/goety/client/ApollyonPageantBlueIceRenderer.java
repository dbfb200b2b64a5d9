package com.vellevo.goety.client;

import com.vellevo.goety.magic.focus.BattleFocusEffectEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the entity as a quad of its placeholder texture apollyon/pageant_blue_ice. */
public final class ApollyonPageantBlueIceRenderer extends EffectQuadRenderer<BattleFocusEffectEntity> {
    public ApollyonPageantBlueIceRenderer(EntityRendererProvider.Context context) {
        super(context, "apollyon/pageant_blue_ice", 1.0F);
    }
}
