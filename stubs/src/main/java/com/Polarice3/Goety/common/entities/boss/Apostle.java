/* Stand-in for the base mod's Apostle boss. */
package com.Polarice3.Goety.common.entities.boss;

import com.Polarice3.Goety.common.entities.hostile.cultists.SpellCastingCultist;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class Apostle extends SpellCastingCultist {
    private int titleNumber;
    private float shieldHealth;

    public Apostle(EntityType<? extends Apostle> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder setCustomAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 320.0).m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22281_, 5.0).m_22268_(Attributes.f_22284_, 12.0).m_22268_(Attributes.f_22278_, 0.0);
    }

    public int getTitleNumber() { return titleNumber; }





    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("TitleNumber", titleNumber);
        tag.m_128350_("ShieldHealth", shieldHealth);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        titleNumber = tag.m_128451_("TitleNumber");
        shieldHealth = tag.m_128457_("ShieldHealth");
    }
}
