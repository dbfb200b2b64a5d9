package com.vellevo.goety.magic.focus.client;

import com.vellevo.goety.magic.focus.BattleFocusEffectEntity;
import com.vellevo.goety.client.EffectQuadRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the entity as a quad of its placeholder texture focus/final_art. */
public final class FinalArtRenderer extends EffectQuadRenderer<BattleFocusEffectEntity> {
    public FinalArtRenderer(EntityRendererProvider.Context context) {
        super(context, "focus/final_art", 3.0F);
    }
}
