/* Stand-in for Minecraft's ItemEntity (host stub). */
package net.minecraft.world.entity.item;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private static final EntityDataAccessor<ItemStack> f_31983_ = SynchedEntityData.m_135353_(ItemEntity.class, EntityDataSerializers.f_135033_);
    private int f_31985_, f_31986_;
    @Nullable private UUID f_31987_, f_266076_;
    public int lifespan = 6000;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
    public ItemEntity(Level level, double x, double y, double z, ItemStack s) { this(level, x, y, z, s, level.f_46441_.m_188500_() * 0.2 - 0.1, 0.2, level.f_46441_.m_188500_() * 0.2 - 0.1); }
    public ItemEntity(Level level, double x, double y, double z, ItemStack s, double dx, double dy, double dz) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z); m_20334_(dx, dy, dz); m_32045_(s);
    }
    protected void m_8097_() { m_20088_().m_135372_(f_31983_, ItemStack.f_41583_); }
    public ItemStack m_32055_() { return m_20088_().m_135370_(f_31983_); }
    public void m_32045_(ItemStack s) { m_20088_().m_135381_(f_31983_, s); }
    public void m_32010_(int d) { f_31986_ = d; }
    public void m_32060_() { f_31986_ = 10; }
    public void m_32052_(@Nullable UUID id) { f_31987_ = id; }
    /**
     * Always null here, unlike Minecraft, which looks up the thrower by UUID on a server level.
     */
    @Nullable public Entity m_19749_() { return null; }
    public void m_8119_() {
        if (m_32055_().m_41619_()) { m_146870_(); return; }
        super.m_8119_();
        if (f_31986_ > 0 && f_31986_ != 32767) --f_31986_;
        if (!m_20068_()) m_20256_(m_20184_().m_82520_(0, -0.04, 0));
        m_6478_(MoverType.SELF, m_20184_());
        // Ground friction is fixed at 0.588 (0.6 times 0.98), where Minecraft takes it from the
        // block below. Nearby stacks never merge here.
        m_20256_(m_20184_().m_82542_(m_20096_() ? 0.588 : 0.98, 0.98, m_20096_() ? 0.588 : 0.98));
        if (f_31985_ != -32768) ++f_31985_;
        if (!m_9236_().f_46443_ && f_31985_ >= lifespan) m_146870_();
    }
    protected void m_7380_(CompoundTag t) {
        // Health is always written as 5.
        t.m_128376_("Health", (short) 5); t.m_128376_("Age", (short) f_31985_); t.m_128376_("PickupDelay", (short) f_31986_); t.m_128405_("Lifespan", lifespan);
        if (f_31987_ != null) t.m_128362_("Thrower", f_31987_);
        if (f_266076_ != null) t.m_128362_("Owner", f_266076_);
        if (!m_32055_().m_41619_()) t.m_128365_("Item", m_32055_().m_41739_(new CompoundTag()));
    }
    protected void m_7378_(CompoundTag t) {
        f_31985_ = t.m_128448_("Age"); if (t.m_128441_("PickupDelay")) f_31986_ = t.m_128448_("PickupDelay");
        if (t.m_128441_("Lifespan")) lifespan = t.m_128451_("Lifespan");
        if (t.m_128403_("Thrower")) f_31987_ = t.m_128342_("Thrower");
        if (t.m_128403_("Owner")) f_266076_ = t.m_128342_("Owner");
        m_32045_(ItemStack.m_41712_(t.m_128469_("Item")));
        if (m_32055_().m_41619_()) m_146870_();
    }
}
