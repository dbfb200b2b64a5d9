/* Stand-in for Minecraft's ProjectileUtil (host stub). */
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    public static HitResult m_278158_(Entity e, Predicate<Entity> p) {
        Vec3 d = e.m_20184_();
        return hit(e.m_20182_(), e, p, d, e.m_9236_(), 0.3F);
    }
    private static HitResult hit(Vec3 pos, Entity e, Predicate<Entity> p, Vec3 d, Level level, float margin) {
        Vec3 end = pos.m_82549_(d);
        HitResult r = level.m_45547_(new ClipContext(pos, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, e));
        if (r.m_6662_() != HitResult.Type.MISS) end = r.m_82450_();
        HitResult er = m_150175_(level, e, pos, end, e.m_20191_().m_82369_(d).m_82400_(1.0), p, margin);
        return er != null ? er : r;
    }
    @Nullable public static EntityHitResult m_150175_(Level level, Entity e, Vec3 a, Vec3 b, AABB box, Predicate<Entity> p, float margin) {
        double best = Double.MAX_VALUE; Entity found = null;
        for (Entity t : level.m_6249_(e, box, p)) {
            Optional<Vec3> o = t.m_20191_().m_82400_(margin).m_82371_(a, b);
            if (o.isPresent()) { double d = a.m_82557_(o.get()); if (d < best) { best = d; found = t; } }
        }
        return found == null ? null : new EntityHitResult(found);
    }
    public static void m_37284_(Entity e, float rate) {
        Vec3 v = e.m_20184_();
        if (v.m_82556_() == 0.0) return;
        double h = v.m_165924_();
        e.m_146922_((float) (Math.atan2(v.f_82481_, v.f_82479_) * 180.0 / Math.PI) + 90.0F);
        e.m_146926_((float) (Math.atan2(h, v.f_82480_) * 180.0 / Math.PI) - 90.0F);
        while (e.m_146909_() - e.f_19860_ < -180.0F) e.f_19860_ -= 360.0F;
        while (e.m_146909_() - e.f_19860_ >= 180.0F) e.f_19860_ += 360.0F;
        while (e.m_146908_() - e.f_19859_ < -180.0F) e.f_19859_ -= 360.0F;
        while (e.m_146908_() - e.f_19859_ >= 180.0F) e.f_19859_ += 360.0F;
        e.m_146926_(e.f_19860_ + rate * (e.m_146909_() - e.f_19860_));
        e.m_146922_(e.f_19859_ + rate * (e.m_146908_() - e.f_19859_));
    }
}
