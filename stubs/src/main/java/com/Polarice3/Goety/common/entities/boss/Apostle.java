/* Stand-in for the base mod's Apostle boss. */
package com.Polarice3.Goety.common.entities.boss;

import com.Polarice3.Goety.common.entities.hostile.cultists.SpellCastingCultist;
import com.Polarice3.Goety.init.ModSounds;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class Apostle extends SpellCastingCultist {
    private static final EntityDataAccessor<Byte> BOSS_FLAGS = SynchedEntityData.m_135353_(Apostle.class, EntityDataSerializers.f_135027_);
    private static final EntityDataAccessor<Integer> TITLE_NUMBER = SynchedEntityData.m_135353_(Apostle.class, EntityDataSerializers.f_135028_);
    private float shieldHealth;

    public Apostle(EntityType<? extends Apostle> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder setCustomAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 320.0).m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22281_, 5.0).m_22268_(Attributes.f_22284_, 12.0).m_22268_(Attributes.f_22278_, 0.0);
    }

    public int getTitleNumber() { return f_19804_.m_135370_(TITLE_NUMBER); }

    @Override
    protected void m_8097_() { super.m_8097_(); f_19804_.m_135372_(BOSS_FLAGS, (byte) 0); f_19804_.m_135372_(TITLE_NUMBER, 0); }

    @Override
    protected SoundEvent m_7515_() { return ModSounds.APOSTLE_AMBIENT.get(); }

    @Override
    protected SoundEvent m_7975_(DamageSource source) { return ModSounds.APOSTLE_HURT.get(); }

    @Override
    protected SoundEvent m_5592_() { return ModSounds.APOSTLE_DEATH.get(); }

    @Override
    public boolean isCasting() { return (f_19804_.m_135370_(BOSS_FLAGS) & 1) != 0; }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("TitleNumber", getTitleNumber());
        tag.m_128350_("ShieldHealth", shieldHealth);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        f_19804_.m_135381_(TITLE_NUMBER, tag.m_128451_("TitleNumber"));
        shieldHealth = tag.m_128457_("ShieldHealth");
        f_19804_.m_135381_(BOSS_FLAGS, (byte) (tag.m_128471_("Casting") ? 1 : 0));
    }
}
