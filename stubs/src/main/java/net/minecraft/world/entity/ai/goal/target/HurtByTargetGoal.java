/* Stand-in for Minecraft's HurtByTargetGoal (host stub). */
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends TargetGoal {
    private final Class<?>[] f_26033_;
    private int f_26034_;
    public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignore) { super(mob, true); f_26033_ = ignore; m_7021_(EnumSet.of(Goal.Flag.TARGET)); }
    public boolean m_8036_() {
        int ts = f_26135_.m_21213_();
        LivingEntity last = f_26135_.m_21188_();
        if (ts == f_26034_ || last == null) return false;
        for (Class<?> c : f_26033_) if (c.isAssignableFrom(last.getClass())) return false;
        return m_26150_(last);
    }
    /**
     * Minecraft also lengthens unseen memory here and can alert nearby mobs of this type.
     */
    public void m_8056_() { f_26135_.m_6710_(f_26135_.m_21188_()); f_26137_ = f_26135_.m_5448_(); f_26034_ = f_26135_.m_21213_(); super.m_8056_(); }
}
