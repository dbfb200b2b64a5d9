/* Stand-in for the base mod's SkeletonServant. */
package com.Polarice3.Goety.common.entities.ally.undead.skeleton;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class SkeletonServant extends AbstractSkeletonServant {
    public SkeletonServant(EntityType<? extends SkeletonServant> type, Level level) { super(type, level); }
}
