/*
 * Renders the Apollyon servant entity with a GeckoLib model, handing one id to
 * DefaultedEntityGeoModel, which derives the geo, texture and animation paths from it by
 * GeckoLib's default layout.
 */
package com.vellevo.goety.client;

import com.vellevo.goety.entity.ApollyonServantEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/** GeckoLib renderer of geo/entity/apostle_servant.geo.json over its placeholder texture textures/entity/apostle_servant.png. */
public final class ApostleServantGeoRenderer extends GeoEntityRenderer<ApollyonServantEntity> {
    public ApostleServantGeoRenderer(EntityRendererProvider.Context context) {
        // The model and texture paths named in the class comment both come from this one id, so
        // renaming it moves both.
        super(context, new DefaultedEntityGeoModel<>(new ResourceLocation("vellevo_goety", "apostle_servant")));
    }
}
