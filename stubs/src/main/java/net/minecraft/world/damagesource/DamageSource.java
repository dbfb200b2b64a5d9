/* Stand-in for Minecraft's DamageSource (host stub). */
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
    private final Holder<DamageType> f_268524_;
    @Nullable private final Entity f_268610_, f_268492_;
    @Nullable private final Vec3 f_268496_;

    public DamageSource(Holder<DamageType> type, @Nullable Entity direct, @Nullable Entity causing, @Nullable Vec3 pos) { f_268524_ = type; f_268610_ = causing; f_268492_ = direct; f_268496_ = pos; }
    public DamageSource(Holder<DamageType> type, @Nullable Entity direct, @Nullable Entity causing) { this(type, direct, causing, null); }
    public DamageSource(Holder<DamageType> type, Vec3 pos) { this(type, null, null, pos); }
    public DamageSource(Holder<DamageType> type, @Nullable Entity entity) { this(type, entity, entity); }
    public DamageSource(Holder<DamageType> type) { this(type, null, null, null); }

    public boolean m_269014_() { return f_268610_ instanceof Player p && p.m_150110_().f_35937_; }
    @Nullable public Entity m_7640_() { return f_268492_; }
    @Nullable public Entity m_7639_() { return f_268610_; }
    @Nullable public Vec3 m_7270_() { return f_268496_ != null ? f_268496_ : f_268492_ != null ? f_268492_.m_20182_() : null; }
    public String m_19385_() { return f_268524_.m_203334_().m_269415_(); }
    /**
     * Membership comes from DamageTypes' own tag sets and TagLoader, not from tags bound to the
     * holder by a data reload.
     */
    public boolean m_269533_(TagKey<DamageType> tag) { return DamageTypes.isIn(this, tag); }
    public boolean m_276093_(ResourceKey<DamageType> key) { return f_268524_.m_203565_(key); }
    public Holder<DamageType> m_269150_() { return f_268524_; }
    /**
     * Applies the living non-player rule to every type, whereas Minecraft reads each damage type's
     * own scaling setting.
     */
    public boolean m_7986_() { return f_268610_ instanceof LivingEntity && !(f_268610_ instanceof Player); }
    public String toString() { return "DamageSource (" + m_19385_() + ")"; }
}
