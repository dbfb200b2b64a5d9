package com.vellevo.goety.magic.focus.client;

import com.vellevo.goety.magic.focus.BattleFocusEffectEntity;
import com.vellevo.goety.client.EffectQuadRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the entity as a quad of its placeholder texture focus/evernight_cage. */
public final class EvernightCageRenderer extends EffectQuadRenderer<BattleFocusEffectEntity> {
    public EvernightCageRenderer(EntityRendererProvider.Context context) {
        super(context, "focus/evernight_cage", 1.5F);
    }
}
