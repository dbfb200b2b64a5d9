/* Stand-in for Minecraft's Mob (host stub). */
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Runs goal and target selectors, navigation and look control each AI step, with none of vanilla's
 * sensing, move or jump control, leashing or drop chances.
 */
public abstract class Mob extends LivingEntity {
    private static final net.minecraft.network.syncher.EntityDataAccessor<Byte> f_21340_ = net.minecraft.network.syncher.SynchedEntityData.m_135353_(Mob.class, net.minecraft.network.syncher.EntityDataSerializers.f_135027_);
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected PathNavigation f_21344_;
    protected net.minecraft.world.entity.ai.control.LookControl f_21365_;
    protected int f_21364_;
    @Nullable private LivingEntity f_21362_;
    private final NonNullList<ItemStack> f_21350_ = NonNullList.m_122780_(2, ItemStack.f_41583_);
    private final NonNullList<ItemStack> f_21351_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    private boolean f_21353_;
    private int ambientSoundTime;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        f_21344_ = m_6037_(level);
        f_21365_ = new net.minecraft.world.entity.ai.control.LookControl(this);
        if (level != null && !level.f_46443_) m_8099_();
    }
    public static AttributeSupplier.Builder m_21552_() { return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_); }
    protected void m_8097_() { super.m_8097_(); f_19804_.m_135372_(f_21340_, (byte) 0); }
    protected void m_8099_() {}
    @Nullable protected net.minecraft.sounds.SoundEvent m_7515_() { return null; }
    @Override
    public void m_6075_() {
        super.m_6075_();
        if (m_6084_() && f_19796_.m_188503_(1000) < ambientSoundTime++) {
            ambientSoundTime = -80;
            net.minecraft.sounds.SoundEvent ambient = m_7515_();
            if (ambient != null) m_5496_(ambient, 1.0F, 1.0F);
        }
    }
    /**
     * Vanilla first handles leashes, name tags and spawn eggs before the mob's own interaction;
     * this stub goes straight to it.
     */
    @Override public final net.minecraft.world.InteractionResult m_6096_(Player player, net.minecraft.world.InteractionHand hand) { return m_6084_() ? m_6071_(player, hand) : net.minecraft.world.InteractionResult.PASS; }
    protected net.minecraft.world.InteractionResult m_6071_(Player player, net.minecraft.world.InteractionHand hand) { return net.minecraft.world.InteractionResult.PASS; }
    protected PathNavigation m_6037_(Level level) { return new PathNavigation(this, level); }
    public PathNavigation m_21573_() { return f_21344_; }
    public net.minecraft.world.entity.ai.control.LookControl m_21563_() { return f_21365_; }
    public void m_21561_(boolean v) { byte b = f_19804_.m_135370_(f_21340_); f_19804_.m_135381_(f_21340_, (byte) (v ? b | 4 : b & -5)); }
    public void m_21391_(Entity e, float yMax, float xMax) {
        double dx = e.m_20185_() - m_20185_(), dz = e.m_20189_() - m_20189_();
        double dy = (e instanceof LivingEntity l ? l.m_20188_() : (e.m_20191_().f_82289_ + e.m_20191_().f_82292_) / 2.0) - m_20188_();
        float yaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F, pitch = (float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180.0 / Math.PI);
        m_146926_(turn(m_146909_(), pitch, xMax));
        m_146922_(turn(m_146908_(), yaw, yMax));
    }
    private static float turn(float from, float to, float max) { float d = ((to - from) % 360.0F + 540.0F) % 360.0F - 180.0F; return from + Math.max(-max, Math.min(max, d)); }

    @Nullable public LivingEntity m_5448_() { return f_21362_; }
    public void m_6710_(@Nullable LivingEntity t) { f_21362_ = t; }

    public void m_21557_(boolean v) { byte b = f_19804_.m_135370_(f_21340_); f_19804_.m_135381_(f_21340_, (byte) (v ? b | 1 : b & -2)); }
    public boolean m_21525_() { return (f_19804_.m_135370_(f_21340_) & 1) != 0; }
    public void m_21530_() { f_21353_ = true; }
    public boolean m_21532_() { return f_21353_; }
    public boolean m_8023_() { return false; }
    public boolean m_6785_(double distSq) { return true; }
    public int m_213860_() { return f_21364_; }
    public boolean m_6109_() { return super.m_6109_() && !m_21525_(); }

    protected final void m_6140_() {
        f_21346_.m_25373_();
        f_21345_.m_25373_();
        f_21344_.m_7638_();
        m_8024_();
        f_21365_.m_8128_();
    }
    protected void m_8024_() {}
    /**
     * Only base attack damage applies; vanilla adds enchantment bonus, knockback and fire aspect.
     */
    public boolean m_7327_(Entity target) {
        float dmg = (float) m_21133_(Attributes.f_22281_);
        boolean hit = target.m_6469_(m_269291_().m_269333_(this), dmg);
        if (hit) m_21335_(target);
        return hit;
    }

    public Iterable<ItemStack> m_6168_() { return f_21351_; }
    public ItemStack m_6844_(EquipmentSlot s) { return s.m_20743_() == EquipmentSlot.Type.HAND ? f_21350_.get(s.m_20749_()) : f_21351_.get(s.m_20749_()); }
    public void m_8061_(EquipmentSlot s, ItemStack st) { (s.m_20743_() == EquipmentSlot.Type.HAND ? f_21350_ : f_21351_).set(s.m_20749_(), st); }
    /**
     * Always right-handed here; vanilla returns left when the left-handed flag is set.
     */
    public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }

    /**
     * Vanilla also saves drop chances, leash, left-handedness and loot pickup.
     */
    public void m_7380_(CompoundTag t) {
        super.m_7380_(t);
        t.m_128379_("PersistenceRequired", f_21353_);
        t.m_128365_("HandItems", items(f_21350_));
        t.m_128365_("ArmorItems", items(f_21351_));
        if (m_21525_()) t.m_128379_("NoAI", true);
    }
    private static ListTag items(NonNullList<ItemStack> l) { ListTag r = new ListTag(); for (ItemStack s : l) r.add(s.m_41739_(new CompoundTag())); return r; }
    public void m_7378_(CompoundTag t) {
        super.m_7378_(t);
        f_21353_ = t.m_128471_("PersistenceRequired");
        if (t.m_128425_("HandItems", 9)) { ListTag l = t.m_128437_("HandItems", 10); for (int i = 0; i < f_21350_.size() && i < l.size(); i++) f_21350_.set(i, ItemStack.m_41712_(l.m_128728_(i))); }
        if (t.m_128425_("ArmorItems", 9)) { ListTag l = t.m_128437_("ArmorItems", 10); for (int i = 0; i < f_21351_.size() && i < l.size(); i++) f_21351_.set(i, ItemStack.m_41712_(l.m_128728_(i))); }
        m_21557_(t.m_128471_("NoAI"));
    }
}
