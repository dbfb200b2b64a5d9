/*
 * A GeckoLib entity renderer for the servant, built from a defaulted model with the single id
 * apollyon_servant. GeckoLib derives the geometry, texture and animation paths from that id, so
 * those asset files must keep that name.
 */
package com.vellevo.goety.client;

import com.vellevo.goety.entity.ApollyonServantEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/** GeckoLib renderer of geo/entity/apollyon_servant.geo.json over its placeholder texture textures/entity/apollyon_servant.png. */
public final class ApollyonServantGeoRenderer extends GeoEntityRenderer<ApollyonServantEntity> {
    public ApollyonServantGeoRenderer(EntityRendererProvider.Context context) {
        super(context, new DefaultedEntityGeoModel<>(new ResourceLocation("vellevo_goety", "apollyon_servant")));
    }
}
