/* Stand-in for the base mod's DarkStaff. */
package com.Polarice3.Goety.common.items.magic;

import com.Polarice3.Goety.api.magic.SpellType;
import net.minecraft.world.item.Item;

public class DarkStaff extends DarkWand {
    public DarkStaff(Item.Properties properties, double damage, SpellType type) { super(properties, type); }
}
