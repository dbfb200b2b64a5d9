/* Stand-in for Minecraft's AbstractArrow (host stub). */
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    private double f_36699_ = 2.0;
    protected boolean f_36703_;
    protected int f_36704_;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level) {
        this(type, level);
        m_6034_(owner.m_20185_(), owner.m_20188_() - 0.1, owner.m_20189_());
        m_5602_(owner);
    }
    protected void m_8097_() {}
    protected abstract ItemStack m_7941_();
    public void m_8119_() {
        super.m_8119_();
        // The arrow stays stuck until the 1200-tick despawn, where Minecraft frees it when its
        // block goes away.
        if (f_36703_) { if (++f_36704_ >= 1200) m_146870_(); return; }
        if (!m_9236_().f_46443_) {
            HitResult r = ProjectileUtil.m_278158_(this, this::m_5603_);
            if (r.m_6662_() != HitResult.Type.MISS) { m_6532_(r); if (m_213877_() || f_36703_) return; }
        }
        Vec3 v = m_20184_();
        m_6034_(m_20185_() + v.f_82479_, m_20186_() + v.f_82480_, m_20189_() + v.f_82481_);
        ProjectileUtil.m_37284_(this, 0.2F);
        // Drag is 0.99 even in water, where Minecraft slows arrows more there.
        v = v.m_82490_(0.99);
        if (!m_20068_()) v = v.m_82520_(0, -0.05, 0);
        m_20256_(v);
    }
    protected void m_5790_(EntityHitResult r) {
        Entity t = r.m_82443_();
        // No critical bonus: speed 1.5 times damage 2.0 gives ceil(3.0) = 3.
        int dmg = (int) Math.ceil(Math.max(m_20184_().m_82553_() * f_36699_, 0.0));
        Entity owner = m_19749_();
        if (t.m_6469_(m_269291_().m_269036_(net.minecraft.world.damagesource.DamageTypes.f_268534_, this, owner == null ? this : owner), (float) dmg)) m_146870_();
        else m_20256_(m_20184_().m_82490_(-0.1));
    }
    protected void m_8060_(BlockHitResult r) { m_146884_(r.m_82450_()); m_20256_(Vec3.f_82478_); f_36703_ = true; }
    protected void m_7380_(CompoundTag t) { super.m_7380_(t); t.m_128347_("damage", f_36699_); t.m_128379_("inGround", f_36703_); t.m_128376_("life", (short) f_36704_); }
    protected void m_7378_(CompoundTag t) { super.m_7378_(t); if (t.m_128425_("damage", 99)) f_36699_ = t.m_128459_("damage"); f_36703_ = t.m_128471_("inGround"); f_36704_ = t.m_128448_("life"); }
}
