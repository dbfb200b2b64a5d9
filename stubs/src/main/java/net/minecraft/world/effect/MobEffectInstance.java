/* Stand-in for Minecraft's MobEffectInstance (host stub). */
package net.minecraft.world.effect;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffectInstance implements Comparable<MobEffectInstance> {
    public static final int f_267416_ = -1;
    private final MobEffect f_19502_;
    private int f_19503_, f_19504_;
    private boolean f_19506_, f_19508_, f_19509_;
    @Nullable private MobEffectInstance f_19511_;

    public MobEffectInstance(MobEffect e) { this(e, 0, 0); }
    public MobEffectInstance(MobEffect e, int d) { this(e, d, 0); }
    public MobEffectInstance(MobEffect e, int d, int a) { this(e, d, a, false, true); }
    public MobEffectInstance(MobEffect e, int d, int a, boolean ambient, boolean visible) { this(e, d, a, ambient, visible, visible); }
    public MobEffectInstance(MobEffect e, int d, int a, boolean ambient, boolean visible, boolean icon) { this(e, d, a, ambient, visible, icon, null); }
    public MobEffectInstance(MobEffect e, int d, int a, boolean ambient, boolean visible, boolean icon, @Nullable MobEffectInstance hidden) {
        f_19502_ = e; f_19503_ = d; f_19504_ = a; f_19506_ = ambient; f_19508_ = visible; f_19509_ = icon; f_19511_ = hidden;
    }
    public MobEffectInstance(MobEffectInstance o) { f_19502_ = o.f_19502_; m_19548_(o); }
    void m_19548_(MobEffectInstance o) { f_19503_ = o.f_19503_; f_19504_ = o.f_19504_; f_19506_ = o.f_19506_; f_19508_ = o.f_19508_; f_19509_ = o.f_19509_; }

    public boolean m_19558_(MobEffectInstance o) {
        if (f_19502_ != o.f_19502_) return false;
        boolean changed = false;
        if (o.f_19504_ > f_19504_) {
            if (o.isShorterDurationThan(this)) { MobEffectInstance old = f_19511_; f_19511_ = new MobEffectInstance(this); f_19511_.f_19511_ = old; }
            f_19504_ = o.f_19504_; f_19503_ = o.f_19503_; changed = true;
        } else if (isShorterDurationThan(o)) {
            if (o.f_19504_ == f_19504_) { f_19503_ = o.f_19503_; changed = true; }
            else if (f_19511_ == null) f_19511_ = new MobEffectInstance(o); else f_19511_.m_19558_(o);
        }
        if (!o.f_19506_ && f_19506_ || changed) { f_19506_ = o.f_19506_; changed = true; }
        if (o.f_19508_ != f_19508_) { f_19508_ = o.f_19508_; changed = true; }
        if (o.f_19509_ != f_19509_) { f_19509_ = o.f_19509_; changed = true; }
        return changed;
    }
    private boolean isShorterDurationThan(MobEffectInstance o) { return !m_267577_() && (f_19503_ < o.f_19503_ || o.m_267577_()); }
    public MobEffect m_19544_() { return f_19502_; }
    public int m_19557_() { return f_19503_; }
    public int m_19564_() { return f_19504_; }
    public boolean m_267577_() { return f_19503_ == -1; }
    public boolean m_19571_() { return f_19506_; }
    public boolean m_19552_(LivingEntity e, Runnable onHiddenExpire) {
        if (f_19503_ == 0 && !m_267577_()) return false;
        // When the duration is infinite, this stub passes 0 as the tick count to the effect. The
        // game passes the entity's tickCount instead. The stub also keeps no factor data, which
        // the game updates on each tick for effects such as darkness.
        if (f_19502_.m_6584_(m_267577_() ? 0 : f_19503_, f_19504_)) f_19502_.m_6742_(e, f_19504_);
        if (!m_267577_()) {
            --f_19503_;
            if (f_19503_ == 0 && f_19511_ != null) { m_19548_(f_19511_); f_19511_ = f_19511_.f_19511_; onHiddenExpire.run(); }
        }
        return f_19503_ != 0;
    }
    public String m_19576_() { return f_19502_.m_19481_(); }
    public CompoundTag m_19555_(CompoundTag t) {
        t.m_128359_("forge:id", String.valueOf(ForgeRegistries.MOB_EFFECTS.getKey(f_19502_)));
        t.m_128344_("Amplifier", (byte) f_19504_); t.m_128405_("Duration", f_19503_);
        t.m_128379_("Ambient", f_19506_); t.m_128379_("ShowParticles", f_19508_); t.m_128379_("ShowIcon", f_19509_);
        if (f_19511_ != null) t.m_128365_("HiddenEffect", f_19511_.m_19555_(new CompoundTag()));
        return t;
    }
    @Nullable public static MobEffectInstance m_19560_(CompoundTag t) {
        MobEffect e = ForgeRegistries.MOB_EFFECTS.getValue(ResourceLocation.m_135820_(t.m_128461_("forge:id")));
        if (e == null) return null;
        MobEffectInstance hidden = t.m_128425_("HiddenEffect", 10) ? m_19560_(t.m_128469_("HiddenEffect")) : null;
        return new MobEffectInstance(e, t.m_128451_("Duration"), Math.max(t.m_128445_("Amplifier"), 0), t.m_128471_("Ambient"),
            !t.m_128425_("ShowParticles", 1) || t.m_128471_("ShowParticles"), !t.m_128425_("ShowIcon", 1) || t.m_128471_("ShowIcon"), hidden);
    }
    /**
     * In this stub, infinite effects get no ordering of their own. The game sorts non-infinite
     * effects ahead of infinite ones before it compares remaining duration.
     */
    public int compareTo(MobEffectInstance o) {
        return (m_19557_() > 32147 || o.m_19557_() > 32147) && m_19571_() == o.m_19571_() ? Integer.compare(o.f_19502_.m_19484_(), f_19502_.m_19484_())
            : m_19571_() != o.m_19571_() ? Boolean.compare(m_19571_(), o.m_19571_()) : Integer.compare(o.m_19557_(), m_19557_());
    }
    public boolean equals(Object o) { return o instanceof MobEffectInstance m && f_19503_ == m.f_19503_ && f_19504_ == m.f_19504_ && f_19506_ == m.f_19506_ && f_19502_.equals(m.f_19502_); }
    public int hashCode() { return java.util.Objects.hash(f_19502_, f_19503_, f_19504_, f_19506_); }
    public String toString() { return m_19576_() + " x " + (f_19504_ + 1) + ", Duration: " + f_19503_; }
}
