package com.vellevo.goety.client;

import com.vellevo.goety.magic.focus.BattleFocusEffectEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the entity as a quad of its placeholder texture hades/claw_slash. */
public final class HadesClawSlashRenderer extends EffectQuadRenderer<BattleFocusEffectEntity> {
    public HadesClawSlashRenderer(EntityRendererProvider.Context context) {
        super(context, "hades/claw_slash", 2.0F);
    }
}
