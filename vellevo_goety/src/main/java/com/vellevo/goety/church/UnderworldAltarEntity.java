package com.vellevo.goety.church;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/** The altars' item tag: a halo in hand activates them (data/vellevo_goety/tags/items/halos.json). */
public final class UnderworldAltarEntity {
    public static final TagKey<Item> HALOS = ItemTags.create(new ResourceLocation("vellevo_goety", "halos"));

    private UnderworldAltarEntity() {
    }
}
