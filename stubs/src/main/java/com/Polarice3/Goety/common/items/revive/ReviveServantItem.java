/* Stand-in for the base mod's ReviveServantItem: rebuilds the servant saved in an item's "entity" tag. */
package com.Polarice3.Goety.common.items.revive;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class ReviveServantItem {
    private ReviveServantItem() {}

    /** The tag "entity" holds the servant's full save (with "id" and "UUID"); null when absent or unknown. */
    public static Entity getSummon(ItemStack stack, Level level) {
        if (!stack.m_41782_() || !stack.m_41783_().m_128425_("entity", 10)) return null;
        CompoundTag data = stack.m_41783_().m_128469_("entity");
        EntityType<?> type = EntityType.m_20637_(data).orElse(null);
        Entity entity = type == null ? null : type.m_20615_(level);
        if (entity != null) entity.m_20258_(data);
        return entity;
    }

    /** Saves an entity into the stack's "entity" tag so getSummon can rebuild it. */
    public static void setSummon(ItemStack stack, Entity entity) {
        CompoundTag data = new CompoundTag();
        data.m_128359_("id", EntityType.m_20613_(entity.m_6095_()).toString());
        entity.m_20240_(data);
        stack.m_41784_().m_128365_("entity", data);
    }
}
