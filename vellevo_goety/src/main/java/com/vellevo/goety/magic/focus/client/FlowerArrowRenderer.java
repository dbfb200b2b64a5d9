package com.vellevo.goety.magic.focus.client;

import com.vellevo.goety.magic.focus.BattleFocusEffectEntity;
import com.vellevo.goety.client.EffectQuadRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the entity as a quad of its placeholder texture focus/flower_arrow. */
public final class FlowerArrowRenderer extends EffectQuadRenderer<BattleFocusEffectEntity> {
    public FlowerArrowRenderer(EntityRendererProvider.Context context) {
        super(context, "focus/flower_arrow", 0.5F);
    }
}
