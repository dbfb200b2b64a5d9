package com.vellevo.goety.magic.focus.client;

import com.vellevo.goety.magic.focus.ChaosMeteorEntity;
import com.vellevo.goety.client.EffectQuadRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the entity as a quad of its placeholder texture focus/chaos_meteor. */
public final class ChaosMeteorRenderer extends EffectQuadRenderer<ChaosMeteorEntity> {
    public ChaosMeteorRenderer(EntityRendererProvider.Context context) {
        super(context, "focus/chaos_meteor", 1.0F);
    }
}
