package com.vellevo.goety.client;

import com.vellevo.goety.magic.focus.BattleFocusEffectEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the entity as a quad of its placeholder texture apostle/directed_summon. */
public final class DirectedApostleSummonRenderer extends EffectQuadRenderer<BattleFocusEffectEntity> {
    public DirectedApostleSummonRenderer(EntityRendererProvider.Context context) {
        super(context, "apostle/directed_summon", 1.0F);
    }
}
