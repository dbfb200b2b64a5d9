/*
 * Tells GeckoLib where the king's geometry, texture and animation files are; every path is
 * resolved by id in the vellevo_goety namespace, which the effects layer also uses for its
 * textures.
 */
package com.vellevo.goety.client;

import com.vellevo.goety.entity.AscianKingEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public final class AscianKingModel extends GeoModel<AscianKingEntity> {
    @Override
    public ResourceLocation getModelResource(AscianKingEntity king) {
        return id("geo/entity/ascian_king.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AscianKingEntity king) {
        return id("textures/entity/ascian_king/ascian_king.png");
    }

    @Override
    public ResourceLocation getAnimationResource(AscianKingEntity king) {
        return id("animations/entity/ascian_king.animation.json");
    }

    /**
     * Package-private so the effects layer builds its texture locations in the same namespace.
     */
    static ResourceLocation id(String path) {
        return new ResourceLocation("vellevo_goety", path);
    }
}
