/*
 * A GeckoLib entity renderer for the boss entity, built from a defaulted model with the single id
 * apollyon. GeckoLib derives the geometry, texture and animation paths from that id, so the asset
 * files must keep that name.
 */
package com.vellevo.goety.client;

import com.vellevo.goety.entity.GeoBossEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/** GeckoLib renderer of geo/entity/apollyon.geo.json over its placeholder texture textures/entity/apollyon.png. */
public final class ApollyonGeoRenderer extends GeoEntityRenderer<GeoBossEntity> {
    public ApollyonGeoRenderer(EntityRendererProvider.Context context) {
        super(context, new DefaultedEntityGeoModel<>(new ResourceLocation("vellevo_goety", "apollyon")));
    }
}
