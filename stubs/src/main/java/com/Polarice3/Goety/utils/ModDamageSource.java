/* Stand-in for the base mod's ModDamageSource. */
package com.Polarice3.Goety.utils;

import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;

public final class ModDamageSource {
    public static final Holder<DamageType> HELLFIRE = Holder.m_205709_(new DamageType("goety.hellfire", 0.1F));
    public static final Holder<DamageType> INDIRECT_FREEZE = Holder.m_205709_(new DamageType("goety.indirectFreeze", 0.1F));
    public static final Holder<DamageType> LIGHTNING = Holder.m_205709_(new DamageType("goety.lightning", 0.1F));

    private ModDamageSource() {}

    public static DamageSource hellfire(Entity direct, Entity causing) { return new DamageSource(HELLFIRE, direct, causing); }
    public static DamageSource indirectFreeze(Entity direct, Entity causing) { return new DamageSource(INDIRECT_FREEZE, direct, causing); }
    public static DamageSource lightning(Entity direct, Entity causing) { return new DamageSource(LIGHTNING, direct, causing); }
}
