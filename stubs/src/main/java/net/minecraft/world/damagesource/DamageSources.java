/* Stand-in for Minecraft's DamageSources (host stub). */
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class DamageSources {
    /**
     * One shared instance, whereas Minecraft builds a DamageSources per level from its registry
     * access.
     */
    public static final DamageSources f_268645_ = new DamageSources();
    public DamageSource m_269079_(ResourceKey<DamageType> key) { return new DamageSource(DamageTypes.holder(key)); }
    public DamageSource m_268998_(ResourceKey<DamageType> key, @Nullable Entity e) { return new DamageSource(DamageTypes.holder(key), e); }
    public DamageSource m_269036_(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) { return new DamageSource(DamageTypes.holder(key), direct, causing); }
    public DamageSource m_269548_(@Nullable Entity e) { return m_269079_(DamageTypes.f_268631_); }
    public DamageSource m_269341_() { return m_269079_(DamageTypes.f_268724_); }
    public DamageSource m_269264_() { return m_269079_(DamageTypes.f_268515_); }
    public DamageSource m_269425_() { return m_269079_(DamageTypes.f_268731_); }
    public DamageSource m_269251_() { return m_269079_(DamageTypes.f_268530_); }
    public DamageSource m_269333_(LivingEntity mob) { return m_268998_(DamageTypes.f_268566_, mob); }
    public DamageSource m_269075_(net.minecraft.world.entity.player.Player p) { return m_268998_(DamageTypes.f_268464_, p); }
    public DamageSource m_269104_(Entity direct, @Nullable Entity causing) { return m_269036_(DamageTypes.f_268532_, direct, causing); }
    public DamageSource m_269093_(@Nullable Entity direct, @Nullable Entity causing) { return m_269036_(causing instanceof Player ? DamageTypes.f_268415_ : DamageTypes.f_268565_, direct, causing); }
    public DamageSource m_287172_() { return m_269079_(DamageTypes.f_286979_); }
}
