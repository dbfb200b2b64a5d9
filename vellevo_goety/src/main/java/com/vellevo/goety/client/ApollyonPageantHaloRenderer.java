package com.vellevo.goety.client;

import com.vellevo.goety.magic.focus.BattleFocusEffectEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the entity as a quad of its placeholder texture apollyon/pageant_halo. */
public final class ApollyonPageantHaloRenderer extends EffectQuadRenderer<BattleFocusEffectEntity> {
    public ApollyonPageantHaloRenderer(EntityRendererProvider.Context context) {
        super(context, "apollyon/pageant_halo", 2.0F);
    }
}
