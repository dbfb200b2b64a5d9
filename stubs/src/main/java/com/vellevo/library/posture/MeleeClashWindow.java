/* Stand-in for the maker's library MeleeClashWindow. */
package com.vellevo.library.posture;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public final class MeleeClashWindow {
    public enum RecordResult { NONE, RECORDED, POLLUTED }

    public record Resolution(boolean clashed, UUID playerId) {}

    private static final class Window {
        final int start, end; final double radius, height;
        UUID player; boolean polluted, consumed;
        Window(int start, int end, double radius, double height) { this.start = start; this.end = end; this.radius = radius; this.height = height; }
    }

    private final int timing;
    private final Map<String, Window> windows = new HashMap<>();
    private Window open;

    public MeleeClashWindow(int timing) { this.timing = timing; }

    public void begin(String key, int segment, int startTick, int endTick, double radius, double height) {
        open = new Window(startTick, endTick, radius, height);
        windows.put(key + "#" + segment, open);
    }

    public RecordResult tryRecord(Entity owner, DamageSource source) {
        int now = owner.f_19797_;
        if (open == null || open.consumed || now < open.start || now > open.end) return RecordResult.NONE;
        if (!(source.m_7639_() instanceof Player player) || source.m_7640_() != player) return RecordResult.NONE;
        double dx = player.m_20185_() - owner.m_20185_(), dz = player.m_20189_() - owner.m_20189_();
        double dy = player.m_20186_() - owner.m_20186_();
        if (dx * dx + dz * dz > open.radius * open.radius || Math.abs(dy) > open.height) return RecordResult.NONE;
        if (open.polluted) return RecordResult.POLLUTED;
        if (open.end - now > timing) { open.polluted = true; open.player = null; return RecordResult.POLLUTED; }
        if (open.player == null) open.player = player.m_20148_();
        return RecordResult.RECORDED;
    }

    public int remainingTicks(int now) { return open == null ? 0 : Math.max(0, open.end - now); }

    public boolean isPolluted(String key, int segment) {
        Window w = windows.get(key + "#" + segment);
        return w != null && w.polluted;
    }

    public Resolution consume(String key, int segment) {
        Window w = windows.get(key + "#" + segment);
        if (w == null || w.consumed) return new Resolution(false, null);
        w.consumed = true;
        if (w == open) open = null;
        return new Resolution(!w.polluted && w.player != null, w.polluted ? null : w.player);
    }

    public void clear() { windows.clear(); open = null; }
}
