/* Stand-in for the base mod's Spell. */
package com.Polarice3.Goety.common.magic;

import com.Polarice3.Goety.api.items.magic.IWand;
import com.Polarice3.Goety.api.magic.ISpell;
import net.minecraft.world.item.ItemStack;

public abstract class Spell implements ISpell {
    public boolean rightStaff(ItemStack staff) { return staff.m_41720_() instanceof IWand wand && wand.getSpellTypes().contains(getSpellType()); }
}
