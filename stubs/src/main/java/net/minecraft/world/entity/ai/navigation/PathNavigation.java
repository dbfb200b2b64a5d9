/* Stand-in for Minecraft's PathNavigation (host stub). */
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    @Nullable private Vec3 target;
    @Nullable private Entity targetEntity;
    protected double f_26497_;

    public PathNavigation(Mob mob, Level level) { f_26494_ = mob; f_26495_ = level; }
    /**
     * Always true: no path is searched, unlike Minecraft.
     */
    public boolean m_5624_(Entity e, double speed) { targetEntity = e; target = null; f_26497_ = speed; return true; }
    public void m_26573_() { target = null; targetEntity = null; f_26494_.m_21564_(0.0F); }
    /**
     * Steers straight at the goal over x and z and ignores obstacles, unlike Minecraft's
     * path-following tick.
     */
    public void m_7638_() {
        Vec3 goal = targetEntity != null ? (targetEntity.m_213877_() ? null : targetEntity.m_20182_()) : target;
        if (goal == null) { if (targetEntity != null) m_26573_(); return; }
        double dx = goal.f_82479_ - f_26494_.m_20185_(), dz = goal.f_82481_ - f_26494_.m_20189_();
        if (dx * dx + dz * dz < 0.25) { m_26573_(); return; }
        f_26494_.m_146922_((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F);
        f_26494_.m_5618_(f_26494_.m_146908_());
        f_26494_.m_7910_((float) (f_26497_ * f_26494_.m_21133_(Attributes.f_22279_)));
        f_26494_.m_21564_(f_26494_.m_6113_());
    }
}
