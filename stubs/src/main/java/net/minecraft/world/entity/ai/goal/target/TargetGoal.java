/* Stand-in for Minecraft's TargetGoal (host stub). */
package net.minecraft.world.entity.ai.goal.target;

import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;
    protected final boolean f_26136_;
    @Nullable protected LivingEntity f_26137_;
    protected int f_26138_ = 60;

    public TargetGoal(Mob mob, boolean mustSee) { f_26135_ = mob; f_26136_ = mustSee; }
    public boolean m_8045_() {
        LivingEntity t = f_26135_.m_5448_();
        if (t == null) t = f_26137_;
        if (t == null || !f_26135_.m_6779_(t)) return false;
        if (f_26135_.m_20280_(t) > m_7623_() * m_7623_()) return false;
        // Minecraft also drops same-team targets and those unseen too long.
        if (t instanceof Player p && p.m_150110_().f_35934_) return false;
        f_26135_.m_6710_(t);
        return true;
    }
    protected double m_7623_() { return f_26135_.m_21133_(Attributes.f_22277_); }
    public void m_8056_() {}
    public void m_8041_() { f_26135_.m_6710_(null); f_26137_ = null; }
    protected boolean m_26150_(@Nullable LivingEntity t) {
        if (t == null || t == f_26135_ || !t.m_6084_() || !f_26135_.m_6779_(t)) return false;
        if (t instanceof Player p && (p.m_5833_() || p.m_7500_())) return false;
        // Minecraft also checks home restriction and, when required, a path.
        return !f_26136_ || f_26135_.m_142582_(t);
    }
}
