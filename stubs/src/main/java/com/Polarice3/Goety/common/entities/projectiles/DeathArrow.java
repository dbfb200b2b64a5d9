/* Stand-in for the base mod's DeathArrow. */
package com.Polarice3.Goety.common.entities.projectiles;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class DeathArrow extends AbstractArrow {
    public DeathArrow(EntityType<? extends DeathArrow> type, Level level) { super(type, level); }

    @Override
    protected ItemStack m_7941_() { return ItemStack.f_41583_; }
}
