/* Stand-in for the base mod's SpellCastingCultist. */
package com.Polarice3.Goety.common.entities.hostile.cultists;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class SpellCastingCultist extends Monster {
    private boolean casting;

    public SpellCastingCultist(EntityType<? extends SpellCastingCultist> type, Level level) { super(type, level); }

    public boolean isCasting() { return casting; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_ && isCasting()) {
            float yaw = m_146908_() * 0.017453292F + (float) Math.cos(f_19797_ * 0.6662F) * 0.25F;
            m_9236_().m_7106_(ParticleTypes.f_123760_, m_20185_() - Math.sin(yaw) * 0.6, m_20186_() + 1.8, m_20189_() + Math.cos(yaw) * 0.6, 0.4, 0.3, 0.35);
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128379_("Casting", casting); }

    @Override
    public void m_7378_(CompoundTag tag) { super.m_7378_(tag); casting = tag.m_128471_("Casting"); }
}
