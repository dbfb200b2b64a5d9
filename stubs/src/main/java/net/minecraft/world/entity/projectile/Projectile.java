/* Stand-in for Minecraft's Projectile (host stub). */
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity implements TraceableEntity {
    @Nullable private UUID f_37244_;
    @Nullable private Entity f_150163_;
    private boolean f_37246_, f_150164_;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
    public void m_5602_(@Nullable Entity owner) { if (owner != null) { f_37244_ = owner.m_20148_(); f_150163_ = owner; } }
    @Nullable public Entity m_19749_() {
        if (f_150163_ != null && !f_150163_.m_213877_()) return f_150163_;
        if (f_37244_ != null && m_9236_() instanceof ServerLevel sl) { f_150163_ = sl.m_8791_(f_37244_); return f_150163_; }
        return null;
    }
    public void m_8119_() {
        // Only sets the flag, where Minecraft also emits a projectile-shoot game event on the
        // first tick.
        if (!f_150164_) f_150164_ = true;
        if (!f_37246_) f_37246_ = m_37276_();
        super.m_8119_();
    }
    private boolean m_37276_() {
        Entity owner = m_19749_();
        if (owner == null) return true;
        for (Entity e : m_9236_().m_6249_(this, m_20191_().m_82369_(m_20184_()).m_82400_(1.0), x -> !x.m_5833_() && x.m_6087_()))
            if (e.m_20201_() == owner.m_20201_()) return false;
        return true;
    }
    protected void m_6532_(HitResult r) {
        if (r.m_6662_() == HitResult.Type.ENTITY) m_5790_((EntityHitResult) r);
        else if (r.m_6662_() == HitResult.Type.BLOCK) m_8060_((BlockHitResult) r);
    }
    protected void m_5790_(EntityHitResult r) {}
    protected void m_8060_(BlockHitResult r) {}
    protected boolean m_5603_(Entity target) {
        if (target.m_5833_() || !target.m_6084_() || !target.m_6087_()) return false;
        Entity owner = m_19749_();
        return owner == null || f_37246_ || !owner.m_20365_(target);
    }
    protected void m_7380_(CompoundTag t) {
        if (f_37244_ != null) t.m_128362_("Owner", f_37244_);
        if (f_37246_) t.m_128379_("LeftOwner", true);
        t.m_128379_("HasBeenShot", f_150164_);
    }
    protected void m_7378_(CompoundTag t) {
        if (t.m_128403_("Owner")) { f_37244_ = t.m_128342_("Owner"); f_150163_ = null; }
        f_37246_ = t.m_128471_("LeftOwner");
        f_150164_ = t.m_128471_("HasBeenShot");
    }
}
