package com.vellevo.goety.client;

import com.vellevo.goety.magic.focus.BattleFocusEffectEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the entity as a quad of its placeholder texture apostle/apostle_beam. */
public final class ApostleBeamRenderer extends EffectQuadRenderer<BattleFocusEffectEntity> {
    public ApostleBeamRenderer(EntityRendererProvider.Context context) {
        super(context, "apostle/apostle_beam", 1.0F);
    }
}
