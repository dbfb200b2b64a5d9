package com.vellevo.goety.client;

import com.vellevo.goety.magic.focus.BattleFocusEffectEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the entity as a quad of its placeholder texture apollyon/pageant_obsidian_monolith. */
public final class ApollyonPageantObsidianMonolithRenderer extends EffectQuadRenderer<BattleFocusEffectEntity> {
    public ApollyonPageantObsidianMonolithRenderer(EntityRendererProvider.Context context) {
        super(context, "apollyon/pageant_obsidian_monolith", 2.0F);
    }
}
