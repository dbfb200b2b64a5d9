/* Stand-in for Minecraft's ServerBossEvent (host stub). */
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> f_8296_ = new LinkedHashSet<>();
    private boolean f_8298_ = true;
    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { super(UUID.randomUUID(), name, color, overlay); }
    public void m_6543_(ServerPlayer p) { f_8296_.add(p); toClient(); }
    public void m_6539_(ServerPlayer p) { f_8296_.remove(p); toClient(); }
    public void m_8321_(boolean v) { f_8298_ = v; toClient(); }
    /**
     * Every change here only refreshes the local player's overlay on a client run; the game sends
     * packets to each added player, and for progress or name only when the value actually changes.
     */
    @Override public void m_142711_(float p) { super.m_142711_(p); toClient(); }
    @Override public void m_6456_(Component c) { super.m_6456_(c); toClient(); }
    /** The boss event packets to the local player on a client run: its overlay adds, updates or removes the bar. */
    private void toClient() {
        ServerPlayer local = net.minecraftforge.network.simple.SimpleChannel.localPlayer;
        if (local == null || !net.minecraftforge.fml.loading.FMLEnvironment.dist.isClient()) return;
        net.minecraft.client.gui.components.BossHealthOverlay overlay = net.minecraft.client.Minecraft.m_91087_().f_91065_.m_93090_();
        if (f_8298_ && f_8296_.contains(local)) overlay.update(this); else overlay.remove(m_18860_());
    }
    public Collection<ServerPlayer> m_8324_() { return Collections.unmodifiableSet(f_8296_); }
}
