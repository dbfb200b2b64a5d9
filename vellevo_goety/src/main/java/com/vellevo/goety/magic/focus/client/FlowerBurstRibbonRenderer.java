package com.vellevo.goety.magic.focus.client;

import com.vellevo.goety.magic.focus.BattleFocusEffectEntity;
import com.vellevo.goety.client.EffectQuadRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the entity as a quad of its placeholder texture focus/flower_burst_ribbon. */
public final class FlowerBurstRibbonRenderer extends EffectQuadRenderer<BattleFocusEffectEntity> {
    public FlowerBurstRibbonRenderer(EntityRendererProvider.Context context) {
        super(context, "focus/flower_burst_ribbon", 2.0F);
    }
}
