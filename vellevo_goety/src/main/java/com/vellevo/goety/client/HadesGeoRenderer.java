/*
 * Renders the Hades boss entity with a GeckoLib model, handing one id to DefaultedEntityGeoModel,
 * which derives the model, texture and animation paths from it.
 */
package com.vellevo.goety.client;

import com.vellevo.goety.entity.GeoBossEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/** GeckoLib renderer of geo/entity/hades.geo.json over its placeholder texture textures/entity/hades.png. */
public final class HadesGeoRenderer extends GeoEntityRenderer<GeoBossEntity> {
    public HadesGeoRenderer(EntityRendererProvider.Context context) {
        // Renaming this id moves the geo file and the texture together.
        super(context, new DefaultedEntityGeoModel<>(new ResourceLocation("vellevo_goety", "hades")));
    }
}
