/* Stand-in for the base mod's DarkStaff. */
package com.Polarice3.Goety.common.items.magic;

import com.Polarice3.Goety.api.magic.SpellType;
import net.minecraft.world.item.Item;

public class DarkStaff extends DarkWand {
    private final double reach;

    public DarkStaff(Item.Properties properties, double reach, SpellType... types) { super(properties, types); this.reach = reach; }

    public double getReach() { return reach; }
}
