/* Stand-in for the base mod's Summoned. */
package com.Polarice3.Goety.common.entities.ally;

import com.Polarice3.Goety.common.entities.neutral.Owned;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class Summoned extends Owned {
    private boolean limitedLife;
    private int limitedLifeTicks;

    public Summoned(EntityType<? extends Summoned> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 20.0).m_22268_(Attributes.f_22279_, 0.25).m_22268_(Attributes.f_22281_, 3.0);
    }

    public void setLimitedLife(int ticks) { limitedLife = true; limitedLifeTicks = ticks; }



    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_ && limitedLife && m_6084_() && --limitedLifeTicks <= 0) m_6074_();
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (limitedLife) tag.m_128405_("LifeTicks", limitedLifeTicks);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("LifeTicks")) setLimitedLife(tag.m_128451_("LifeTicks"));
    }
}
