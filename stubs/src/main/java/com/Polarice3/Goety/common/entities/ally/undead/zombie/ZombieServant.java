/* Stand-in for the base mod's ZombieServant. */
package com.Polarice3.Goety.common.entities.ally.undead.zombie;

import com.Polarice3.Goety.common.entities.ally.Summoned;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ZombieServant extends Summoned {
    public ZombieServant(EntityType<? extends ZombieServant> type, Level level) { super(type, level); }
}
