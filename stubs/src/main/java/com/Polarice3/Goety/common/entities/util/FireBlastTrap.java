/* Stand-in for the base mod's FireBlastTrap. */
package com.Polarice3.Goety.common.entities.util;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class FireBlastTrap extends Entity {
    private int duration = 40;

    public FireBlastTrap(EntityType<? extends FireBlastTrap> type, Level level) { super(type, level); }


    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) return;
        if (f_19797_ >= duration) { m_146870_(); return; }
        if (f_19797_ == duration / 2)
            for (LivingEntity living : m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82400_(1.0))) living.m_20254_(5);
    }

    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) { duration = tag.m_128451_("Duration"); }
    @Override protected void m_7380_(CompoundTag tag) { tag.m_128405_("Duration", duration); }
}
