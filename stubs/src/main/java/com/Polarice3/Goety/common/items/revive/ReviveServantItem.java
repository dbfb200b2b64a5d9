/* Stand-in for the base mod's ReviveServantItem. */
package com.Polarice3.Goety.common.items.revive;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class ReviveServantItem {
    private ReviveServantItem() {}

    public static Entity getSummon(ItemStack stack, Level level) {
        if (!stack.m_41782_() || !stack.m_41783_().m_128425_("entity", 10)) return null;
        CompoundTag data = stack.m_41783_().m_128469_("entity");
        EntityType<?> type = EntityType.m_20632_(data.m_128461_("entity")).orElse(null);
        Entity entity = type == null ? null : type.m_20615_(level);
        if (entity != null) entity.m_20258_(data);
        return entity;
    }

}
