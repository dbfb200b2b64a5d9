/* Stand-in for the base mod's SummonCircle. */
package com.Polarice3.Goety.common.entities.util;

import com.Polarice3.Goety.common.entities.ModEntityType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SummonCircle extends Entity {
    public static final int DURATION = 20;
    private Entity summon;
    private boolean spawnSummon;
    private boolean playSound;
    private LivingEntity owner;

    public SummonCircle(EntityType<? extends SummonCircle> type, Level level) { super(type, level); }

    public SummonCircle(Level level, Vec3 position, Entity summon, boolean spawnSummon, boolean playSound, LivingEntity owner) {
        this(ModEntityType.SUMMON_CIRCLE.get(), level);
        m_6034_(position.f_82479_, position.f_82480_, position.f_82481_);
        this.summon = summon; this.spawnSummon = spawnSummon; this.playSound = playSound; this.owner = owner;
    }




    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_ || f_19797_ < DURATION) return;
        if (spawnSummon && summon != null && !summon.m_213877_()) {
            summon.m_6034_(m_20185_(), m_20186_(), m_20189_());
            m_9236_().m_7967_(summon);
        }
        m_146870_();
    }

    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) {}
    @Override protected void m_7380_(CompoundTag tag) {}
}
