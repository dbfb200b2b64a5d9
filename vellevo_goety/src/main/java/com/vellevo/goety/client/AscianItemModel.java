/*
 * GeckoLib model for items that picks its geometry file per item name when constructed, as
 * geo/item/<name>.geo.json in the vellevo_goety namespace. Every instance shares the ascian_king
 * texture and the ascian_items animation file.
 */
package com.vellevo.goety.client;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.model.GeoModel;

final class AscianItemModel<T extends Item & GeoItem> extends GeoModel<T> {
    private final ResourceLocation model;
    AscianItemModel(String name) { this.model = new ResourceLocation("vellevo_goety", "geo/item/" + name + ".geo.json"); }
    @Override public ResourceLocation getModelResource(T animatable) { return model; }
    @Override public ResourceLocation getTextureResource(T animatable) { return new ResourceLocation("vellevo_goety", "textures/entity/ascian_king/ascian_king.png"); }
    @Override public ResourceLocation getAnimationResource(T animatable) { return new ResourceLocation("vellevo_goety", "animations/item/ascian_items.animation.json"); }
}
