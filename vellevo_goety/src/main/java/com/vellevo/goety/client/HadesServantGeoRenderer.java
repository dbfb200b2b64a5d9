/*
 * Renders the Hades servant entity with a GeckoLib model, handing one id to
 * DefaultedEntityGeoModel, which derives the model, texture and animation paths from it by
 * GeckoLib's default layout.
 */
package com.vellevo.goety.client;

import com.vellevo.goety.entity.HadesServantEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/** GeckoLib renderer of geo/entity/hades_servant.geo.json over its placeholder texture textures/entity/hades_servant.png. */
public final class HadesServantGeoRenderer extends GeoEntityRenderer<HadesServantEntity> {
    public HadesServantGeoRenderer(EntityRendererProvider.Context context) {
        // Renaming this id moves the geo file and the texture together.
        super(context, new DefaultedEntityGeoModel<>(new ResourceLocation("vellevo_goety", "hades_servant")));
    }
}
