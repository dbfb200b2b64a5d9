/* Stand-in for Minecraft's GoalSelector (host stub). */
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final Map<Goal.Flag, WrappedGoal> locked = new EnumMap<>(Goal.Flag.class);
    private final Set<WrappedGoal> goals = new LinkedHashSet<>();

    public GoalSelector() {}
    public void m_25352_(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); }
    /**
     * Unlike Minecraft, flags cannot be disabled and goals cannot be removed here.
     */
    public void m_25373_() {
        for (WrappedGoal w : goals)
            if (w.m_7620_() && !w.m_8045_()) w.m_8041_();
        locked.entrySet().removeIf(e -> !e.getValue().m_7620_());
        List<WrappedGoal> sorted = new ArrayList<>(goals);
        sorted.sort(Comparator.comparingInt(WrappedGoal::m_26012_));
        for (WrappedGoal w : sorted) {
            if (w.m_7620_()) continue;
            boolean free = w.m_7684_().stream().allMatch(f -> { WrappedGoal o = locked.get(f); return o == null || o.m_26002_(w); });
            if (free && w.m_8036_()) {
                for (Goal.Flag f : w.m_7684_()) { WrappedGoal o = locked.get(f); if (o != null) o.m_8041_(); locked.put(f, w); }
                w.m_8056_();
            }
        }
        // Minecraft can limit this to every-tick goals.
        for (WrappedGoal w : goals) if (w.m_7620_()) w.m_8037_();
    }
}
