/* Stand-in for Minecraft's NearestAttackableTargetGoal (host stub). */
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> f_26048_;
    protected final int f_26049_;
    /**
     * Minecraft also has a setter to preset this target.
     */
    @Nullable protected LivingEntity f_26050_;
    @Nullable private final Predicate<LivingEntity> selector;

    public NearestAttackableTargetGoal(Mob mob, Class<T> type, boolean mustSee) { this(mob, type, 10, mustSee, false, null); }
    public NearestAttackableTargetGoal(Mob mob, Class<T> type, boolean mustSee, Predicate<LivingEntity> p) { this(mob, type, 10, mustSee, false, p); }
    public NearestAttackableTargetGoal(Mob mob, Class<T> type, boolean mustSee, boolean mustReach) { this(mob, type, 10, mustSee, mustReach, null); }
    public NearestAttackableTargetGoal(Mob mob, Class<T> type, int interval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> p) {
        // mustReach is ignored, while Minecraft checks a path to the target.
        super(mob, mustSee);
        f_26048_ = type; f_26049_ = m_186073_(interval); selector = p;
        m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }
    public boolean m_8036_() {
        if (f_26049_ > 0 && f_26135_.m_217043_().m_188503_(f_26049_) != 0) return false;
        m_26073_();
        return f_26050_ != null;
    }
    protected AABB m_7255_(double range) { return f_26135_.m_20191_().m_82377_(range, 4.0, range); }
    protected void m_26073_() {
        double range = m_7623_();
        f_26050_ = null;
        double best = Double.MAX_VALUE;
        for (T e : f_26135_.m_9236_().m_6443_(f_26048_, m_7255_(range), e -> true)) {
            if (!m_26150_(e) || selector != null && !selector.test(e)) continue;
            double d = e.m_20275_(f_26135_.m_20185_(), f_26135_.m_20188_(), f_26135_.m_20189_());
            // Minecraft also shrinks this range by the candidate's visibility, such as
            // invisibility.
            if (d <= range * range && d < best) { best = d; f_26050_ = e; }
        }
    }
    public void m_8056_() { f_26135_.m_6710_(f_26050_); super.m_8056_(); }
}
