package com.vellevo.goety.magic.focus.client;

import com.vellevo.goety.magic.focus.BattleFocusEffectEntity;
import com.vellevo.goety.client.EffectQuadRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the entity as a quad of its placeholder texture focus/flower_casting. */
public final class FlowerCastingRenderer extends EffectQuadRenderer<BattleFocusEffectEntity> {
    public FlowerCastingRenderer(EntityRendererProvider.Context context) {
        super(context, "focus/flower_casting", 2.0F);
    }
}
