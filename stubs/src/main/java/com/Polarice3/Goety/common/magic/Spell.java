/* Stand-in for the base mod's Spell: base class of spells, answering whether a staff fits its school. */
package com.Polarice3.Goety.common.magic;

import com.Polarice3.Goety.api.magic.ISpell;
import net.minecraft.world.item.ItemStack;

public abstract class Spell implements ISpell {
    public boolean rightStaff(ItemStack staff) { return typeStaff(staff, getSpellType()); }
}
