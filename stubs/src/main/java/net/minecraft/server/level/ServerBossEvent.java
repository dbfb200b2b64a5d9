/* Stand-in for Minecraft's ServerBossEvent (host stub). */
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> f_8296_ = new LinkedHashSet<>();
    private boolean f_8298_ = true;
    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { super(UUID.randomUUID(), name, color, overlay); }
    public void m_6543_(ServerPlayer p) { f_8296_.add(p); }
    public void m_6539_(ServerPlayer p) { f_8296_.remove(p); }
    public void m_8321_(boolean v) { f_8298_ = v; }
    public Collection<ServerPlayer> m_8324_() { return Collections.unmodifiableSet(f_8296_); }
}
