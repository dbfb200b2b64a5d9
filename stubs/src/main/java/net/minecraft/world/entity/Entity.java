/* Stand-in for Minecraft's Entity (host stub). */
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class Entity {
    private static final AtomicInteger f_19843_ = new AtomicInteger();
    protected static final EntityDataAccessor<Byte> f_19805_ = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135027_);
    private static final EntityDataAccessor<Optional<Component>> f_19833_ = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135032_);
    private static final EntityDataAccessor<Boolean> f_19835_ = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> f_19836_ = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Pose> f_19806_ = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135045_);

    private final EntityType<?> f_19847_;
    private int f_19848_ = f_19843_.incrementAndGet();
    private Level f_19853_;
    public double f_19854_, f_19855_, f_19856_, f_19790_, f_19791_, f_19792_;
    private Vec3 f_19825_ = Vec3.f_82478_;
    private BlockPos f_19826_ = BlockPos.f_121853_;
    private Vec3 f_19827_ = Vec3.f_82478_;
    private float f_19857_, f_19858_;
    public float f_19859_, f_19860_;
    private AABB f_19828_ = new AABB(0, 0, 0, 0, 0, 0);
    protected boolean f_19861_;
    public boolean f_19862_, f_19863_, f_19864_, f_19812_, f_19794_;
    public float f_19789_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    public int f_19797_, f_19802_;
    private int f_19831_ = -1;
    protected final SynchedEntityData f_19804_;
    private EntityDimensions f_19815_;
    private float f_19816_;
    protected UUID f_19820_ = Mth_uuid(f_19796_);
    protected String f_19821_ = f_19820_.toString();
    private Entity.RemovalReason f_146795_;
    private boolean f_19832_;
    private final Set<String> f_19841_ = new HashSet<>();
    private Entity f_19824_;
    private final List<Entity> f_19823_ = new ArrayList<>();
    private CompoundTag persistentData;
    private List<ItemEntity> captureDrops;

    private static UUID Mth_uuid(RandomSource r) { return new UUID(r.m_188505_() & -61441L | 16384L, r.m_188505_() & 4611686018427387903L | Long.MIN_VALUE); }

    public Entity(EntityType<?> type, Level level) {
        f_19847_ = type;
        f_19853_ = level;
        f_19815_ = type.m_20680_();
        m_6034_(0, 0, 0);
        f_19804_ = new SynchedEntityData(this);
        f_19804_.m_135372_(f_19805_, (byte) 0);
        f_19804_.m_135372_(f_19833_, Optional.empty());
        f_19804_.m_135372_(f_19835_, false);
        f_19804_.m_135372_(f_19836_, false);
        f_19804_.m_135372_(f_19806_, Pose.STANDING);
        m_8097_();
        f_19816_ = m_6380_(Pose.STANDING, f_19815_);
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);

    public EntityType<?> m_6095_() { return f_19847_; }
    public int m_19879_() { return f_19848_; }
    public void m_20234_(int id) { f_19848_ = id; }
    public UUID m_20148_() { return f_19820_; }
    public void m_20084_(UUID id) { f_19820_ = id; f_19821_ = id.toString(); }
    public CompoundTag getPersistentData() { if (persistentData == null) persistentData = new CompoundTag(); return persistentData; }
    public SynchedEntityData m_20088_() { return f_19804_; }
    public Level m_9236_() { return f_19853_; }
    @Nullable public MinecraftServer m_20194_() { return f_19853_.m_7654_(); }
    public RandomSource m_217043_() { return f_19796_; }
    /**
     * Returns one fixed shared DamageSources. The game asks the entity's own level for its damage
     * sources.
     */
    public DamageSources m_269291_() { return DamageSources.f_268645_; }
    /**
     * Always false in this stub. The game compares the entities' teams.
     */
    public boolean m_7307_(Entity e) { return false; }
    public boolean equals(Object o) { return o instanceof Entity e && e.f_19848_ == f_19848_; }
    public int hashCode() { return f_19848_; }
    public String toString() { return getClass().getSimpleName() + "['" + f_19847_ + "'/" + f_19848_ + ", x=" + m_20185_() + ", y=" + m_20186_() + ", z=" + m_20189_() + "]"; }

    public Component m_7755_() { Component c = m_7770_(); return c != null ? c : f_19847_.m_20676_(); }
    public Component m_5446_() { return m_7755_(); }
    @Nullable public Component m_7770_() { return f_19804_.m_135370_(f_19833_).orElse(null); }
    public String m_6302_() { return f_19821_; }

    protected boolean m_20291_(int bit) { return (f_19804_.m_135370_(f_19805_) & 1 << bit) != 0; }
    protected void m_20115_(int bit, boolean on) { byte b = f_19804_.m_135370_(f_19805_); f_19804_.m_135381_(f_19805_, (byte) (on ? b | 1 << bit : b & ~(1 << bit))); }
    public boolean m_6144_() { return m_20291_(1); }
    public boolean m_20067_() { return f_19804_.m_135370_(f_19835_); }
    public void m_20225_(boolean v) { f_19804_.m_135381_(f_19835_, v); }
    public boolean m_20068_() { return f_19804_.m_135370_(f_19836_); }
    public void m_20242_(boolean v) { f_19804_.m_135381_(f_19836_, v); }
    public Pose m_20089_() { return f_19804_.m_135370_(f_19806_); }
    public void m_20124_(Pose p) { f_19804_.m_135381_(f_19806_, p); }
    public boolean m_20147_() { return f_19832_; }
    /**
     * This check lacks the game's clause that makes fire-immune entity types invulnerable to fire
     * damage.
     */
    public boolean m_6673_(DamageSource source) { return m_213877_() || f_19832_ && !DamageTypes.isIn(source, "bypasses_invulnerability") && !source.m_269014_(); }
    public boolean m_5825_() { return f_19847_.m_20672_(); }
    public boolean m_5833_() { return false; }
    public boolean m_6087_() { return false; }
    public boolean m_6094_() { return false; }
    public void m_6074_() { m_142687_(RemovalReason.KILLED); }
    public boolean m_6084_() { return !m_213877_(); }
    public void m_5834_() { f_19864_ = true; }
    public boolean m_6469_(DamageSource source, float amount) { if (m_6673_(source)) return false; m_5834_(); return false; }
    public int m_20094_() { return f_19831_; }
    public void m_7311_(int t) { f_19831_ = t; }
    /**
     * Seconds become ticks at 20 per second. There is no fire-protection dampening, which the game
     * applies to living entities before comparing against the remaining fire ticks.
     */
    public void m_20254_(int seconds) { int t = seconds * 20; if (f_19831_ < t) f_19831_ = t; }
    public void m_20095_() { f_19831_ = 0; }

    public void m_142687_(RemovalReason reason) { m_146834_(reason); }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    /**
     * Whether riding stops follows the reason passed in, while the game tests the reason stored
     * first. The level is not told of the removal, as it is in the game.
     */
    protected void m_146834_(RemovalReason reason) {
        if (f_146795_ == null) f_146795_ = reason;
        if (reason.m_146965_()) m_8127_();
        new ArrayList<>(f_19823_).forEach(Entity::m_8127_);
    }
    public boolean m_213877_() { return f_146795_ != null; }
    @Nullable public RemovalReason m_146911_() { return f_146795_; }

    public Vec3 m_20182_() { return f_19825_; }
    public double m_20185_() { return f_19825_.f_82479_; }
    public double m_20186_() { return f_19825_.f_82480_; }
    public double m_20189_() { return f_19825_.f_82481_; }
    public double m_20188_() { return m_20186_() + f_19816_; }
    public BlockPos m_20183_() { return f_19826_; }
    public Vec3 m_146892_() { return new Vec3(m_20185_(), m_20188_(), m_20189_()); }
    public Vec3 m_20318_(float pt) { return new Vec3(lerp(pt, f_19854_, m_20185_()), lerp(pt, f_19855_, m_20186_()), lerp(pt, f_19856_, m_20189_())); }
    private static double lerp(float t, double a, double b) { return a + (b - a) * t; }
    public Vec3 m_20154_() { return m_20252_(1.0F); }
    public Vec3 m_20252_(float pt) { return Vec3.m_82498_(m_5686_(pt), m_5675_(pt)); }
    public float m_5686_(float pt) { return pt == 1.0F ? m_146909_() : (float) lerp(pt, f_19860_, m_146909_()); }
    public float m_5675_(float pt) { return pt == 1.0F ? m_146908_() : (float) lerp(pt, f_19859_, m_146908_()); }
    public float m_146908_() { return f_19857_; }
    public float m_146909_() { return f_19858_; }
    public void m_146922_(float y) { if (Float.isFinite(y)) f_19857_ = y; }
    public void m_146926_(float x) { if (Float.isFinite(x)) f_19858_ = x; }
    public float m_6080_() { return 0; }
    public void m_5616_(float headYaw) {}
    public void m_5618_(float bodyYaw) {}
    protected void m_19915_(float y, float x) { m_146922_(y % 360.0F); m_146926_(x % 360.0F); }
    public final void m_146884_(Vec3 v) { m_6034_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public void m_6034_(double x, double y, double z) { m_20343_(x, y, z); m_20011_(m_142242_()); }
    public final void m_20343_(double x, double y, double z) {
        if (f_19825_.f_82479_ != x || f_19825_.f_82480_ != y || f_19825_.f_82481_ != z) {
            f_19825_ = new Vec3(x, y, z);
            f_19826_ = BlockPos.m_274561_(x, y, z);
        }
    }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_20343_(x, y, z); m_146922_(yRot); m_146926_(xRot); m_146867_(); m_20090_(); }
    public void m_146867_() { f_19854_ = f_19790_ = m_20185_(); f_19855_ = f_19791_ = m_20186_(); f_19856_ = f_19792_ = m_20189_(); f_19859_ = f_19857_; f_19860_ = f_19858_; }
    public void m_6453_(double x, double y, double z, float yRot, float xRot, int steps, boolean teleport) { m_6034_(x, y, z); m_19915_(yRot, xRot); }
    protected void m_20090_() { m_6034_(m_20185_(), m_20186_(), m_20189_()); }
    public Vec3 m_20184_() { return f_19827_; }
    public void m_20256_(Vec3 v) { f_19827_ = v; }
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }
    public boolean m_20096_() { return f_19861_; }
    public void m_6853_(boolean v) { f_19861_ = v; }

    /**
     * Collision here clips the move axis by axis in a fixed Y, X, Z order. The game takes the
     * larger horizontal axis first and also handles step-up, the world border, stuck-speed blocks,
     * block callbacks and fall damage, none of which happen here.
     */
    public void m_6478_(MoverType type, Vec3 v) {
        if (f_19794_) { m_6034_(m_20185_() + v.f_82479_, m_20186_() + v.f_82480_, m_20189_() + v.f_82481_); return; }
        AABB box = m_20191_();
        List<AABB> boxes = new ArrayList<>();
        for (VoxelShape s : f_19853_.m_186434_(this, box.m_82369_(v))) boxes.addAll(s.m_83299_());
        double dy = v.f_82480_, dx = v.f_82479_, dz = v.f_82481_;
        for (AABB b : boxes) dy = clip(1, b, box, dy);
        box = box.m_82386_(0, dy, 0);
        for (AABB b : boxes) dx = clip(0, b, box, dx);
        box = box.m_82386_(dx, 0, 0);
        for (AABB b : boxes) dz = clip(2, b, box, dz);
        f_19862_ = dx != v.f_82479_ || dz != v.f_82481_;
        f_19863_ = dy != v.f_82480_;
        f_19861_ = f_19863_ && v.f_82480_ < 0;
        m_6034_(m_20185_() + dx, m_20186_() + dy, m_20189_() + dz);
        if (f_19861_) { f_19789_ = 0; } else if (dy < 0) f_19789_ -= (float) dy;
        if (f_19863_ || f_19862_) m_20256_(new Vec3(dx != v.f_82479_ ? 0 : f_19827_.f_82479_, dy != v.f_82480_ ? 0 : f_19827_.f_82480_, dz != v.f_82481_ ? 0 : f_19827_.f_82481_));
    }
    private static double clip(int axis, AABB b, AABB box, double d) {
        double bl = axis == 0 ? b.f_82288_ : axis == 1 ? b.f_82289_ : b.f_82290_, bh = axis == 0 ? b.f_82291_ : axis == 1 ? b.f_82292_ : b.f_82293_;
        double el = axis == 0 ? box.f_82288_ : axis == 1 ? box.f_82289_ : box.f_82290_, eh = axis == 0 ? box.f_82291_ : axis == 1 ? box.f_82292_ : box.f_82293_;
        boolean overlap = axis == 0 ? b.f_82289_ < box.f_82292_ && b.f_82292_ > box.f_82289_ && b.f_82290_ < box.f_82293_ && b.f_82293_ > box.f_82290_
                : axis == 1 ? b.f_82288_ < box.f_82291_ && b.f_82291_ > box.f_82288_ && b.f_82290_ < box.f_82293_ && b.f_82293_ > box.f_82290_
                : b.f_82288_ < box.f_82291_ && b.f_82291_ > box.f_82288_ && b.f_82289_ < box.f_82292_ && b.f_82292_ > box.f_82289_;
        if (!overlap) return d;
        if (d > 0 && bl >= eh - 1.0E-7) return Math.min(d, bl - eh);
        if (d < 0 && bh <= el + 1.0E-7) return Math.max(d, bh - el);
        return d;
    }

    public double m_20280_(Entity e) { return m_20238_(e.m_20182_()); }
    public double m_20275_(double x, double y, double z) { return f_19825_.m_82531_(x, y, z); }
    public double m_20238_(Vec3 v) { return f_19825_.m_82557_(v); }

    public AABB m_20191_() { return f_19828_; }
    public void m_20011_(AABB b) { f_19828_ = b; }
    public AABB m_6921_() { return m_20191_(); }
    protected AABB m_142242_() { return f_19815_.m_20393_(f_19825_); }
    public EntityDimensions m_6972_(Pose p) { return f_19847_.m_20680_(); }
    protected float m_6380_(Pose p, EntityDimensions d) { return d.f_20378_ * 0.85F; }
    public float m_20205_() { return f_19815_.f_20377_; }
    public float m_20206_() { return f_19815_.f_20378_; }
    public void m_6210_() { f_19815_ = m_6972_(m_20089_()); f_19816_ = m_6380_(m_20089_(), f_19815_); m_20090_(); }
    public boolean m_6000_(double x, double y, double z) { double dx = m_20185_() - x, dy = m_20186_() - y, dz = m_20189_() - z; return m_6783_(dx * dx + dy * dy + dz * dz); }
    /**
     * The game also multiplies the size by a view-scale setting. This stub omits that factor.
     */
    public boolean m_6783_(double d) { double s = m_20191_().m_82309_(); if (Double.isNaN(s)) s = 1; s *= 64.0; return d < s * s; }

    /**
     * This stub increments the tick counter inside tick itself, and baseTick records the old
     * position and rotation. In the game, the server level increments the counter and stores the
     * old position before it calls tick.
     */
    public void m_8119_() { f_19797_++; m_6075_(); }
    public void m_6075_() {
        f_19854_ = m_20185_(); f_19855_ = m_20186_(); f_19856_ = m_20189_();
        f_19859_ = m_146908_(); f_19860_ = m_146909_();
        // Fire here only counts down. The game also deals burn damage every 20 ticks to entities
        // that are not fire-immune, and it clears fire on the client side.
        if (f_19831_ > 0) { if (m_5825_()) f_19831_ = Math.max(0, f_19831_ - 4); else f_19831_--; }
        if (m_20186_() < f_19853_.m_141937_() - 64) m_6088_();
    }
    protected void m_6088_() { m_146870_(); }
    public void m_6083_() { m_20256_(Vec3.f_82478_); m_8119_(); if (f_19824_ != null) f_19824_.m_7332_(this); }
    public void m_7332_(Entity passenger) { if (m_20363_(passenger)) passenger.m_6034_(m_20185_(), m_20186_() + m_6048_() + passenger.m_6049_(), m_20189_()); }
    public double m_6048_() { return m_20206_() * 0.75; }
    public double m_6049_() { return 0; }

    @Nullable public Entity m_20202_() { return f_19824_; }
    public List<Entity> m_20197_() { return List.copyOf(f_19823_); }
    @Nullable public Entity m_146895_() { return f_19823_.isEmpty() ? null : f_19823_.get(0); }
    @Nullable public LivingEntity m_6688_() { return null; }
    public boolean m_20363_(Entity e) { return f_19823_.contains(e); }
    public boolean m_20365_(Entity e) { return m_20201_() == e.m_20201_(); }
    public Entity m_20201_() { Entity e = this; while (e.f_19824_ != null) e = e.f_19824_; return e; }
    public boolean m_20160_() { return !f_19823_.isEmpty(); }
    public boolean m_20159_() { return f_19824_ != null; }
    public boolean m_20329_(Entity v) { return m_7998_(v, false); }
    /**
     * The force flag is ignored. The game's checks that this entity can ride and that the vehicle
     * can accept a passenger are absent, and the pose is not reset to standing.
     */
    public boolean m_7998_(Entity v, boolean force) {
        if (v == f_19824_ || v.m_20365_(this) && v.m_20201_() != v) return false;
        if (m_20159_()) m_8127_();
        f_19824_ = v; v.m_20348_(this); v.m_7332_(this);
        return true;
    }
    protected void m_20348_(Entity p) { f_19823_.add(p); }
    protected void m_20351_(Entity p) { f_19823_.remove(p); }
    public void m_8127_() { m_6038_(); }
    public net.minecraft.world.InteractionResult m_6096_(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) { return net.minecraft.world.InteractionResult.PASS; }
    public void m_6038_() { if (f_19824_ != null) { Entity v = f_19824_; f_19824_ = null; v.m_20351_(this); } }

    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
    public void m_5496_(SoundEvent s, float vol, float pitch) { if (!m_20067_()) f_19853_.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), s, m_5720_(), vol, pitch); }
    public void m_7822_(byte id) {}
    @Nullable public ItemEntity m_19983_(ItemStack s) { return m_5552_(s, 0); }
    @Nullable public ItemEntity m_5552_(ItemStack s, float dy) {
        if (s.m_41619_() || f_19853_.f_46443_) return null;
        ItemEntity e = new ItemEntity(f_19853_, m_20185_(), m_20186_() + dy, m_20189_(), s);
        e.m_32060_();
        if (captureDrops != null) captureDrops.add(e); else f_19853_.m_7967_(e);
        return e;
    }
    @Nullable public Collection<ItemEntity> captureDrops() { return captureDrops; }
    /**
     * The given collection is copied into a new list, so later drops never reach the caller's
     * collection. Forge stores and fills the caller's collection itself.
     */
    public Collection<ItemEntity> captureDrops(@Nullable Collection<ItemEntity> value) { Collection<ItemEntity> r = captureDrops; captureDrops = value == null ? null : new ArrayList<>(value); return r; }

    public void m_6457_(ServerPlayer p) {}
    public void m_6452_(ServerPlayer p) {}
    public void m_7350_(EntityDataAccessor<?> key) { if (f_19806_.equals(key)) m_6210_(); }
    /**
     * The game declares this method abstract. This stub returns null.
     */
    public Packet<ClientGamePacketListener> m_5654_() { return null; }
    /**
     * Always empty in this stub. Forge returns any capability that an attached provider supplies.
     */
    public <T> net.minecraftforge.common.util.LazyOptional<T> getCapability(net.minecraftforge.common.capabilities.Capability<T> cap) { return net.minecraftforge.common.util.LazyOptional.empty(); }

    public boolean m_20223_(CompoundTag tag) { if (m_213877_() && !f_146795_.m_146966_()) return false; String id = m_20078_(); if (id == null) return false; tag.m_128359_("id", id); m_20240_(tag); return true; }
    @Nullable protected final String m_20078_() { net.minecraft.resources.ResourceLocation k = EntityType.m_20613_(f_19847_); return f_19847_.m_20584_() && k != null ? k.toString() : null; }
    /**
     * Save writes fewer keys than the game does. It omits, among others, Air, CustomName, Glowing
     * and the attached Forge capabilities.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128365_("Pos", doubles(m_20185_(), m_20186_(), m_20189_()));
        tag.m_128365_("Motion", doubles(f_19827_.f_82479_, f_19827_.f_82480_, f_19827_.f_82481_));
        ListTag rot = new ListTag(); rot.add(FloatTag.m_128566_(f_19857_)); rot.add(FloatTag.m_128566_(f_19858_));
        tag.m_128365_("Rotation", rot);
        tag.m_128350_("FallDistance", f_19789_);
        tag.m_128376_("Fire", (short) f_19831_);
        tag.m_128379_("OnGround", f_19861_);
        tag.m_128379_("Invulnerable", f_19832_);
        tag.m_128362_("UUID", f_19820_);
        if (m_20067_()) tag.m_128379_("Silent", true);
        if (m_20068_()) tag.m_128379_("NoGravity", true);
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        if (!f_19841_.isEmpty()) { ListTag l = new ListTag(); for (String s : f_19841_) l.add(StringTag.m_129297_(s)); tag.m_128365_("Tags", l); }
        m_7380_(tag);
        if (m_20160_()) {
            ListTag l = new ListTag();
            for (Entity p : f_19823_) { CompoundTag c = new CompoundTag(); if (p.m_20223_(c)) l.add(c); }
            if (!l.isEmpty()) tag.m_128365_("Passengers", l);
        }
        return tag;
    }
    private static ListTag doubles(double... ds) { ListTag l = new ListTag(); for (double d : ds) l.add(DoubleTag.m_128500_(d)); return l; }
    public void m_20258_(CompoundTag tag) {
        // Loading here does not zero motion components above 10 in size and does not clamp
        // position. It also throws nothing on a non-finite position and does not cap Tags at 1024
        // entries, all of which the game does.
        ListTag pos = tag.m_128437_("Pos", 6), mot = tag.m_128437_("Motion", 6), rot = tag.m_128437_("Rotation", 5);
        if (mot.size() == 3) m_20334_(mot.m_128772_(0), mot.m_128772_(1), mot.m_128772_(2));
        if (pos.size() == 3) { m_20343_(pos.m_128772_(0), pos.m_128772_(1), pos.m_128772_(2)); f_19854_ = f_19790_ = m_20185_(); f_19855_ = f_19791_ = m_20186_(); f_19856_ = f_19792_ = m_20189_(); }
        if (rot.size() == 2) { m_146922_(rot.m_128775_(0)); m_146926_(rot.m_128775_(1)); f_19859_ = m_146908_(); f_19860_ = m_146909_(); }
        f_19789_ = tag.m_128457_("FallDistance");
        f_19831_ = tag.m_128448_("Fire");
        f_19861_ = tag.m_128471_("OnGround");
        f_19832_ = tag.m_128471_("Invulnerable");
        if (tag.m_128403_("UUID")) m_20084_(tag.m_128342_("UUID"));
        m_20225_(tag.m_128471_("Silent"));
        m_20242_(tag.m_128471_("NoGravity"));
        if (tag.m_128425_("ForgeData", 10)) persistentData = tag.m_128469_("ForgeData");
        if (tag.m_128425_("Tags", 9)) { f_19841_.clear(); ListTag l = tag.m_128437_("Tags", 8); for (int i = 0; i < l.size(); i++) f_19841_.add(l.m_128778_(i)); }
        m_20090_();
        m_7378_(tag);
    }

    public enum RemovalReason {
        KILLED(true, false), DISCARDED(true, false), UNLOADED_TO_CHUNK(false, true), UNLOADED_WITH_PLAYER(false, false), CHANGED_DIMENSION(false, false);
        private final boolean destroy, save;
        RemovalReason(boolean destroy, boolean save) { this.destroy = destroy; this.save = save; }
        public boolean m_146965_() { return destroy; }
        public boolean m_146966_() { return save; }
    }
}
