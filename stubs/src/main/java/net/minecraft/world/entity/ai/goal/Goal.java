/* Stand-in for Minecraft's Goal (host stub). */
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private final EnumSet<Flag> f_25324_ = EnumSet.noneOf(Flag.class);
    public abstract boolean m_8036_();
    public boolean m_8045_() { return m_8036_(); }
    public boolean m_6767_() { return true; }
    public void m_8056_() {}
    public void m_8041_() {}
    public boolean m_183429_() { return false; }
    public void m_8037_() {}
    public void m_7021_(EnumSet<Flag> flags) { f_25324_.clear(); f_25324_.addAll(flags); }
    public EnumSet<Flag> m_7684_() { return f_25324_; }
    /**
     * Minecraft's instance variant skips this halving for goals updated every tick.
     */
    protected static int m_186073_(int t) { return (t + 1) / 2; }
    public String toString() { return getClass().getSimpleName(); }
    public enum Flag { MOVE, LOOK, JUMP, TARGET }
}
