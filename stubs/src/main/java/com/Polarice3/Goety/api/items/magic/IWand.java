/* Stand-in for the base mod's IWand. */
package com.Polarice3.Goety.api.items.magic;

import com.Polarice3.Goety.api.magic.SpellType;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public interface IWand {
    String FOCUS = "Focus";

    List<SpellType> getSpellTypes();

    static ItemStack getFocus(ItemStack staff) {
        return staff.m_41782_() && staff.m_41783_().m_128441_(FOCUS) ? ItemStack.m_41712_(staff.m_41783_().m_128469_(FOCUS)) : ItemStack.f_41583_;
    }

    static void setFocus(ItemStack staff, ItemStack focus) {
        staff.m_41784_().m_128365_(FOCUS, focus.m_41739_(new net.minecraft.nbt.CompoundTag()));
    }
}
