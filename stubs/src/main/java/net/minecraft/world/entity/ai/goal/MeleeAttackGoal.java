/* Stand-in for Minecraft's MeleeAttackGoal (host stub). */
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob f_25540_;
    private final double f_25541_;
    private int f_25550_;

    /**
     * The last flag is ignored, while Minecraft uses it to keep chasing unseen targets.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followingTargetEvenIfNotSeen) {
        f_25540_ = mob; f_25541_ = speed;
        m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    /**
     * Minecraft also needs a path or reach.
     */
    public boolean m_8036_() { LivingEntity t = f_25540_.m_5448_(); return t != null && t.m_6084_(); }
    public void m_8056_() { f_25540_.m_21573_().m_5624_(f_25540_.m_5448_(), f_25541_); f_25550_ = 0; }
    public void m_8041_() { f_25540_.m_21573_().m_26573_(); }
    public boolean m_183429_() { return true; }

    public void m_8037_() {
        LivingEntity target = f_25540_.m_5448_();
        if (target == null) return;
        f_25540_.m_21573_().m_5624_(target, f_25541_);
        f_25550_ = Math.max(f_25550_ - 1, 0);
        double reach = f_25540_.m_20205_() * 2.0F * f_25540_.m_20205_() * 2.0F + target.m_20205_();
        if (f_25550_ <= 0 && f_25540_.m_20280_(target) <= reach) {
            f_25550_ = 20;
            f_25540_.m_6674_(InteractionHand.MAIN_HAND);
            f_25540_.m_7327_(target);
        }
    }
}
