package com.vellevo.goety.client;

import com.vellevo.goety.magic.focus.BattleFocusEffectEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the entity as a quad of its placeholder texture apollyon/pageant_magma. */
public final class ApollyonPageantMagmaRenderer extends EffectQuadRenderer<BattleFocusEffectEntity> {
    public ApollyonPageantMagmaRenderer(EntityRendererProvider.Context context) {
        super(context, "apollyon/pageant_magma", 1.0F);
    }
}
