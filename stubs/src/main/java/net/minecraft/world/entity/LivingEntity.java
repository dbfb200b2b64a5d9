/* Stand-in for Minecraft's LivingEntity (host stub). */
package net.minecraft.world.entity;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.ForgeEventFactory;

/**
 * Follows vanilla's health, effect, damage, death and movement flow in reduced form, leaving out
 * shields, totems, enchantment protection, armor wear and block friction.
 */
public abstract class LivingEntity extends Entity {
    protected static final EntityDataAccessor<Byte> f_20909_ = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135027_);
    private static final EntityDataAccessor<Float> f_20961_ = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);
    private final AttributeMap f_20943_;
    private final Map<MobEffect, MobEffectInstance> f_20945_ = new HashMap<>();
    public boolean f_20911_;
    public InteractionHand f_20912_;
    public int f_20913_, f_20916_, f_20917_, f_20919_;
    public float f_20920_, f_20921_, f_20883_, f_20884_, f_20885_, f_20886_;
    protected boolean f_20890_, f_20899_;
    protected int f_20889_, f_20891_;
    @Nullable protected Player f_20888_;
    protected float f_20898_;
    public float f_20900_, f_20901_, f_20902_;
    @Nullable private LivingEntity f_20949_;
    private int f_20950_;
    private Entity f_20951_;
    private int f_20952_;
    private float absorption, speed;
    @Nullable private DamageSource f_20953_;
    private long f_20954_;
    protected ItemStack f_20935_ = ItemStack.f_41583_;
    protected int f_20936_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        f_20943_ = new AttributeMap(DefaultAttributes.m_22297_(type));
        m_21153_(m_21233_());
        f_20885_ = m_146908_();
    }

    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }
    protected void m_8097_() { f_19804_.m_135372_(f_20909_, (byte) 0); f_19804_.m_135372_(f_20961_, 1.0F); }

    public abstract Iterable<ItemStack> m_6168_();
    public abstract ItemStack m_6844_(EquipmentSlot slot);
    public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);
    public abstract HumanoidArm m_5737_();
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    public ItemStack m_21120_(InteractionHand h) { return m_6844_(h == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_21008_(InteractionHand h, ItemStack s) { m_8061_(h == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, s); }
    public ItemStack m_21211_() { return f_20935_; }
    /**
     * Vanilla reads a synced flag; here an item counts as in use whenever the stored use stack is
     * non-empty.
     */
    public boolean m_6117_() { return !f_20935_.m_41619_(); }
    public int m_21252_() { return m_6117_() ? f_20935_.m_41779_() - f_20936_ : 0; }
    /**
     * Unlike vanilla, no Forge start-use event fires and nothing is synced to clients.
     */
    public void m_6672_(InteractionHand h) { ItemStack s = m_21120_(h); if (!s.m_41619_() && !m_6117_()) { f_20935_ = s; f_20936_ = s.m_41779_(); } }
    public void m_5810_() { f_20935_ = ItemStack.f_41583_; f_20936_ = 0; }
    public void m_6674_(InteractionHand h) { m_21011_(h, false); }
    /**
     * The update argument is ignored; vanilla sends a swing packet when it is set and restarts a
     * swing already halfway through.
     */
    public void m_21011_(InteractionHand h, boolean update) { if (!f_20911_ || f_20913_ < 0) { f_20913_ = -1; f_20911_ = true; f_20912_ = h; } }

    public float m_21223_() { return f_19804_.m_135370_(f_20961_); }
    /**
     * Vanilla only clamps to zero and max health; here the value first passes through
     * CombatHealthProtection.filter with the current health, then is clamped.
     */
    public void m_21153_(float h) { h = com.vellevo.library.combat.CombatHealthProtection.filter(this, m_21223_(), h); f_19804_.m_135381_(f_20961_, Math.max(0.0F, Math.min(h, m_21233_()))); }
    public final float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    /**
     * No Forge heal event fires here, unlike vanilla.
     */
    public void m_5634_(float amount) { float f = m_21223_(); if (f > 0.0F) m_21153_(f + amount); }
    public boolean m_21224_() { return m_21223_() <= 0.0F; }
    public boolean m_6084_() { return !m_213877_() && m_21223_() > 0.0F; }
    public float m_6103_() { return absorption; }
    public void m_7911_(float a) { absorption = Math.max(0, a); }
    public int m_21230_() { return (int) Math.floor(m_21133_(Attributes.f_22284_)); }
    public float m_6113_() { return speed; }
    public void m_7910_(float s) { speed = s; }
    public void m_21564_(float z) { f_20902_ = z; }
    public MobType m_6336_() { return MobType.f_21640_; }
    public boolean m_21222_() { return m_6336_() == MobType.f_21641_; }
    public boolean m_6149_() { return true; }
    public boolean m_6087_() { return !m_213877_(); }
    public boolean m_6094_() { return m_6084_() && !m_5833_(); }

    @Nullable public AttributeInstance m_21051_(Attribute a) { return f_20943_.m_22146_(a); }
    public double m_21133_(Attribute a) { return f_20943_.m_22181_(a); }

    public boolean m_21023_(MobEffect e) { return f_20945_.containsKey(e); }
    @Nullable public MobEffectInstance m_21124_(MobEffect e) { return f_20945_.get(e); }
    public final boolean m_7292_(MobEffectInstance i) { return m_147207_(i, null); }
    /**
     * No Forge effect events fire here, unlike vanilla.
     */
    public boolean m_147207_(MobEffectInstance i, @Nullable Entity source) {
        if (!m_7301_(i)) return false;
        MobEffectInstance old = f_20945_.get(i.m_19544_());
        if (old == null) { f_20945_.put(i.m_19544_(), i); m_147190_(i, source); return true; }
        if (old.m_19558_(i)) { m_141973_(old, true, source); return true; }
        return false;
    }
    public boolean m_7301_(MobEffectInstance i) {
        if (m_6336_() == MobType.f_21641_) { MobEffect e = i.m_19544_(); if (e == MobEffects.f_19605_ || e == MobEffects.f_19614_) return false; }
        return true;
    }
    @Nullable public MobEffectInstance m_6234_(@Nullable MobEffect e) { return f_20945_.remove(e); }
    public boolean m_21195_(MobEffect e) { MobEffectInstance i = m_6234_(e); if (i != null) { m_7285_(i); return true; } return false; }
    public boolean m_21219_() {
        if (m_9236_().f_46443_) return false;
        boolean any = false;
        for (MobEffect e : new ArrayList<>(f_20945_.keySet())) any |= m_21195_(e);
        return any;
    }
    protected void m_147190_(MobEffectInstance i, @Nullable Entity source) { if (!m_9236_().f_46443_) i.m_19544_().m_6385_(this, f_20943_, i.m_19564_()); }
    protected void m_141973_(MobEffectInstance i, boolean reapply, @Nullable Entity source) {
        if (reapply && !m_9236_().f_46443_) { MobEffect e = i.m_19544_(); e.m_6386_(this, f_20943_, i.m_19564_()); e.m_6385_(this, f_20943_, i.m_19564_()); }
    }
    protected void m_7285_(MobEffectInstance i) { if (!m_9236_().f_46443_) i.m_19544_().m_6386_(this, f_20943_, i.m_19564_()); }
    protected void m_21217_() {
        for (MobEffect e : new ArrayList<>(f_20945_.keySet())) {
            MobEffectInstance i = f_20945_.get(e);
            if (i == null) continue;
            if (!i.m_19552_(this, () -> m_141973_(i, true, null))) { if (!m_9236_().f_46443_) { f_20945_.remove(e); m_7285_(i); } }
            else if (i.m_19557_() % 600 == 0) m_141973_(i, false, null);
        }
    }

    @Nullable public LivingEntity m_21188_() { return f_20949_; }
    public int m_21213_() { return f_20950_; }
    public void m_6703_(@Nullable LivingEntity e) { f_20949_ = e; f_20950_ = f_19797_; }
    @Nullable public LivingEntity m_21214_() { return f_20951_ instanceof LivingEntity l ? l : null; }
    public void m_21335_(Entity e) { f_20951_ = e instanceof LivingEntity ? e : null; f_20952_ = f_19797_; }
    @Nullable public DamageSource m_21225_() { if (m_9236_().m_46467_() - f_20954_ > 40L) f_20953_ = null; return f_20953_; }
    @Nullable public LivingEntity m_21232_() { return f_20888_ != null ? f_20888_ : f_20949_; }
    public boolean m_142582_(Entity e) {
        if (e.m_9236_() != m_9236_()) return false;
        Vec3 a = new Vec3(m_20185_(), m_20188_(), m_20189_()), b = new Vec3(e.m_20185_(), e.m_20188_(), e.m_20189_());
        if (b.m_82554_(a) > 128.0) return false;
        return m_9236_().m_45547_(new ClipContext(a, b, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
    }
    public boolean m_6779_(LivingEntity t) { return !(t instanceof Player p && m_9236_().m_46791_() == net.minecraft.world.Difficulty.PEACEFUL) && t.m_142066_(); }
    public boolean m_142066_() { return !m_5833_() && m_6084_(); }
    public boolean m_7327_(Entity target) { m_21335_(target); return false; }

    @Nullable protected SoundEvent m_7975_(DamageSource source) { return null; }
    @Nullable protected SoundEvent m_5592_() { return null; }

    /**
     * Unlike vanilla, there is no shield blocking, totem check, hurt broadcast to clients or
     * combat tracking.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (!ForgeHooks.onLivingAttack(this, source, amount)) return false;
        if (m_6673_(source)) return false;
        if (m_9236_().f_46443_) return false;
        if (m_21224_()) return false;
        if (DamageTypes.isIn(source, "is_fire") && m_21023_(MobEffects.f_19607_)) return false;
        f_20891_ = 0;
        boolean full = true;
        if ((float) f_19802_ > 10.0F && !DamageTypes.isIn(source, "bypasses_cooldown")) {
            if (amount <= f_20898_) return false;
            m_6475_(source, amount - f_20898_);
            f_20898_ = amount;
            full = false;
        } else {
            f_20898_ = amount;
            f_19802_ = 20;
            m_6475_(source, amount);
            f_20917_ = 10;
            f_20916_ = f_20917_;
        }
        Entity attacker = source.m_7639_();
        if (attacker != null) {
            if (attacker instanceof LivingEntity le && !DamageTypes.isIn(source, "no_anger")) m_6703_(le);
            if (attacker instanceof Player p) { f_20889_ = 100; f_20888_ = p; }
        }
        if (full) {
            if (!DamageTypes.isIn(source, "no_impact")) m_5834_();
            Entity direct = source.m_7640_();
            if (direct != null && !DamageTypes.isIn(source, "is_explosion")) {
                double dx = direct.m_20185_() - m_20185_(), dz = direct.m_20189_() - m_20189_();
                while (dx * dx + dz * dz < 1.0E-4) { dx = (Math.random() - Math.random()) * 0.01; dz = (Math.random() - Math.random()) * 0.01; }
                m_147240_(0.4, dx, dz);
            }
        }
        if (m_21224_()) {
            SoundEvent death = m_5592_();
            if (full && death != null) m_5496_(death, 1.0F, 1.0F);
            m_6667_(source);
        } else if (full) {
            SoundEvent hurt = m_7975_(source);
            if (hurt != null) m_5496_(hurt, 1.0F, 1.0F);
        }
        f_20953_ = source;
        f_20954_ = m_9236_().m_46467_();
        return true;
    }
    protected void m_6475_(DamageSource source, float amount) {
        if (m_6673_(source)) return;
        amount = ForgeHooks.onLivingHurt(this, source, amount);
        if (amount <= 0) return;
        amount = m_21161_(source, amount);
        amount = m_6515_(source, amount);
        float after = Math.max(amount - m_6103_(), 0.0F);
        m_7911_(m_6103_() - (amount - after));
        after = ForgeHooks.onLivingDamage(this, source, after);
        if (after != 0.0F) m_21153_(m_21223_() - after);
    }
    protected float m_21161_(DamageSource source, float amount) {
        // Vanilla also wears down armor items here; this stub only reduces the number.
        if (!DamageTypes.isIn(source, "bypasses_armor")) amount = CombatRules.m_19272_(amount, (float) m_21230_(), (float) m_21133_(Attributes.f_22285_));
        return amount;
    }
    /**
     * Vanilla also subtracts enchantment protection after resistance; this stub skips that step.
     */
    protected float m_6515_(DamageSource source, float amount) {
        if (DamageTypes.isIn(source, "bypasses_effects")) return amount;
        if (m_21023_(MobEffects.f_19606_) && !DamageTypes.isIn(source, "bypasses_resistance")) {
            int j = 25 - (m_21124_(MobEffects.f_19606_).m_19564_() + 1) * 5;
            amount = Math.max(amount * (float) j / 25.0F, 0.0F);
        }
        return Math.max(amount, 0.0F);
    }
    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0 - m_21133_(Attributes.f_22278_);
        if (strength <= 0) return;
        f_19812_ = true;
        Vec3 v = m_20184_(), n = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        m_20334_(v.f_82479_ / 2.0 - n.f_82479_, m_20096_() ? Math.min(0.4, v.f_82480_ / 2.0 + strength) : v.f_82480_, v.f_82481_ / 2.0 - n.f_82481_);
    }
    /**
     * Vanilla subtracts the jump-boost level from the distance, fires a Forge fall event and plays
     * a fall sound; none of these happens here.
     */
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        int d = (int) Math.ceil((distance - 3.0F) * multiplier);
        if (d <= 0) return false;
        m_6469_(source, (float) d);
        return true;
    }
    public void m_6074_() { m_6469_(m_269291_().m_287172_(), Float.MAX_VALUE); }
    protected void m_6088_() { m_6469_(m_269291_().m_269341_(), 4.0F); }

    /**
     * Unlike vanilla, the killer gets no kill credit and a sleeping entity is not woken.
     */
    public void m_6667_(DamageSource source) {
        if (ForgeHooks.onLivingDeath(this, source)) return;
        if (m_213877_() || f_20890_) return;
        f_20890_ = true;
        if (m_9236_() instanceof ServerLevel) { m_6668_(source); m_9236_().m_7605_(this, (byte) 3); }
        m_20124_(Pose.DYING);
    }
    /**
     * Looting is always 0 here; vanilla asks Forge for the looting level.
     */
    protected void m_6668_(DamageSource source) {
        captureDrops(new ArrayList<>());
        boolean recent = f_20889_ > 0;
        if (m_6125_()) { m_7625_(source, recent); m_7472_(source, 0, recent); }
        m_5907_();
        m_21226_();
        Collection<ItemEntity> drops = captureDrops(null);
        if (!ForgeHooks.onLivingDrops(this, source, drops, 0, recent)) drops.forEach(e -> m_9236_().m_7967_(e));
    }
    protected boolean m_6125_() { return true; }
    protected void m_7472_(DamageSource source, int looting, boolean recent) {}
    protected void m_5907_() {}
    public ResourceLocation m_5743_() { return m_6095_().m_20677_(); }
    public long m_287157_() { return 0L; }
    protected void m_7625_(DamageSource source, boolean recent) {
        if (!(m_9236_() instanceof ServerLevel sl) || sl.m_7654_() == null) return;
        LootTable table = sl.m_7654_().m_278653_().m_278676_(m_5743_());
        LootParams.Builder b = new LootParams.Builder(sl).m_287286_(LootContextParams.f_81455_, this).m_287286_(LootContextParams.f_81460_, m_20182_())
            .m_287286_(LootContextParams.f_81457_, source).m_287289_(LootContextParams.f_81458_, source.m_7639_()).m_287289_(LootContextParams.f_81459_, source.m_7640_());
        if (recent && f_20888_ != null) b = b.m_287286_(LootContextParams.f_81456_, f_20888_);
        table.m_287276_(b.m_287235_(LootContextParamSets.f_81415_), m_287157_(), this::m_19983_);
    }
    public int m_213860_() { return 0; }
    public boolean m_6124_() { return false; }
    /**
     * Vanilla also checks the mob-loot game rule and whether experience was consumed; neither is
     * checked here.
     */
    protected void m_21226_() {
        if (m_9236_() instanceof ServerLevel sl && (m_6124_() || f_20889_ > 0 && m_6149_())) {
            int reward = ForgeEventFactory.getExperienceDrop(this, f_20888_, m_213860_());
            ExperienceOrb.m_147082_(sl, m_20182_(), reward);
        }
    }
    protected void m_6153_() {
        ++f_20919_;
        if (f_20919_ >= 20 && !m_9236_().f_46443_ && !m_213877_()) { m_9236_().m_7605_(this, (byte) 60); m_142687_(RemovalReason.KILLED); }
    }

    public void m_8119_() {
        if (ForgeHooks.onLivingTick(this)) return;
        super.m_8119_();
        if (m_6117_() && --f_20936_ <= 0) m_5810_();
        m_8107_();
        // Swing length is fixed at 6 ticks; vanilla varies it with haste and mining fatigue.
        if (f_20911_) { if (++f_20913_ >= 6) { f_20913_ = 0; f_20911_ = false; } } else f_20913_ = 0;
        f_20921_ = f_20913_ / 6.0F;
        Vec3 d = m_20184_();
        if (d.m_165925_() > 2.5E-7) f_20883_ = m_146908_();
    }
    public void m_6075_() {
        f_20920_ = f_20921_;
        super.m_6075_();
        if (f_20916_ > 0) --f_20916_;
        if (f_19802_ > 0 && !(this instanceof ServerPlayer)) --f_19802_;
        if (m_21224_()) m_6153_();
        if (f_20889_ > 0) --f_20889_; else f_20888_ = null;
        if (f_20951_ != null && !f_20951_.m_6084_()) f_20951_ = null;
        if (f_20949_ != null && (!f_20949_.m_6084_() || f_19797_ - f_20950_ > 100)) m_6703_(null);
        m_21217_();
        f_20886_ = f_20885_; f_20884_ = f_20883_;
    }
    protected boolean m_6107_() { return m_21224_(); }
    public boolean m_6109_() { return !m_9236_().f_46443_; }
    public void m_8107_() {
        Vec3 v = m_20184_();
        m_20334_(Math.abs(v.f_82479_) < 0.003 ? 0 : v.f_82479_, Math.abs(v.f_82480_) < 0.003 ? 0 : v.f_82480_, Math.abs(v.f_82481_) < 0.003 ? 0 : v.f_82481_);
        if (m_6107_()) { f_20899_ = false; f_20900_ = 0; f_20902_ = 0; }
        else if (m_6109_()) m_6140_();
        f_20900_ *= 0.98F; f_20902_ *= 0.98F;
        if (m_6109_()) m_7023_(new Vec3(f_20900_, f_20901_, f_20902_));
    }
    protected void m_6140_() {}
    public void m_7023_(Vec3 input) {
        double gravity = m_20184_().f_82480_ <= 0 && m_21023_(MobEffects.f_19591_) ? 0.01 : 0.08;
        // Ground friction is fixed at 0.6; vanilla reads it from the block below and also handles
        // fluids and gliding.
        float friction = m_20096_() ? 0.6F * 0.91F : 0.91F;
        float sp = m_20096_() ? m_6113_() * (0.21600002F / (0.6F * 0.6F * 0.6F)) : 0.02F;
        m_19920_(sp, input);
        m_6478_(MoverType.SELF, m_20184_());
        Vec3 v = m_20184_();
        double dy = v.f_82480_;
        MobEffectInstance lev = m_21124_(MobEffects.f_19620_);
        if (lev != null) dy += (0.05 * (lev.m_19564_() + 1) - v.f_82480_) * 0.2;
        else if (!m_20068_()) dy -= gravity;
        m_20334_(v.f_82479_ * friction, dy * 0.98, v.f_82481_ * friction);
    }
    public void m_19920_(float speed, Vec3 input) {
        double len = input.m_82556_();
        if (len < 1.0E-7) return;
        Vec3 v = (len > 1 ? input.m_82541_() : input).m_82490_(speed);
        float s = (float) Math.sin(m_146908_() * Math.PI / 180), c = (float) Math.cos(m_146908_() * Math.PI / 180);
        m_20256_(m_20184_().m_82549_(new Vec3(v.f_82479_ * c - v.f_82481_ * s, v.f_82480_, v.f_82481_ * c + v.f_82479_ * s)));
    }
    public float m_6080_() { return f_20885_; }
    public void m_5616_(float y) { f_20885_ = y; }
    public void m_5618_(float y) { f_20883_ = y; }

    /**
     * Vanilla also saves fall flying, sleep position and brain data.
     */
    public void m_7380_(CompoundTag t) {
        t.m_128350_("Health", m_21223_());
        t.m_128376_("HurtTime", (short) f_20916_);
        t.m_128405_("HurtByTimestamp", f_20950_);
        t.m_128376_("DeathTime", (short) f_20919_);
        t.m_128350_("AbsorptionAmount", m_6103_());
        t.m_128365_("Attributes", f_20943_.m_22180_());
        if (!f_20945_.isEmpty()) { ListTag l = new ListTag(); for (MobEffectInstance i : f_20945_.values()) l.add(i.m_19555_(new CompoundTag())); t.m_128365_("ActiveEffects", l); }
    }
    public void m_7378_(CompoundTag t) {
        m_7911_(t.m_128457_("AbsorptionAmount"));
        if (t.m_128425_("Attributes", 9)) f_20943_.m_22168_(t.m_128437_("Attributes", 10));
        if (t.m_128425_("ActiveEffects", 9)) {
            ListTag l = t.m_128437_("ActiveEffects", 10);
            for (int n = 0; n < l.size(); n++) { MobEffectInstance i = MobEffectInstance.m_19560_(l.m_128728_(n)); if (i != null) f_20945_.put(i.m_19544_(), i); }
        }
        if (t.m_128425_("Health", 99)) m_21153_(t.m_128457_("Health"));
        f_20916_ = t.m_128448_("HurtTime");
        f_20919_ = t.m_128448_("DeathTime");
        f_20950_ = t.m_128451_("HurtByTimestamp");
    }
}
