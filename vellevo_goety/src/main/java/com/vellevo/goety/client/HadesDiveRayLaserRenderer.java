package com.vellevo.goety.client;

import com.vellevo.goety.magic.focus.BattleFocusEffectEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the entity as a quad of its placeholder texture hades/dive_ray_laser. */
public final class HadesDiveRayLaserRenderer extends EffectQuadRenderer<BattleFocusEffectEntity> {
    public HadesDiveRayLaserRenderer(EntityRendererProvider.Context context) {
        super(context, "hades/dive_ray_laser", 1.0F);
    }
}
