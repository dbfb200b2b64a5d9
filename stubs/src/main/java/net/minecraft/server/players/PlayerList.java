/* Stand-in for Minecraft's PlayerList. */
package net.minecraft.server.players;

import java.util.*;
import javax.annotation.Nullable;
import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Set<UUID> ops = new HashSet<>();
    public PlayerList(MinecraftServer server) { this.server = server; }
    public void add(ServerPlayer player) { if (!players.contains(player)) players.add(player); }
    public List<ServerPlayer> m_11314_() { return players; }
    @Nullable public ServerPlayer m_11259_(UUID id) { for (ServerPlayer p : players) if (p.m_20148_().equals(id)) return p; return null; }
    @Nullable public ServerPlayer m_11255_(String name) { for (ServerPlayer p : players) if (p.m_36316_().getName().equalsIgnoreCase(name)) return p; return null; }
    public void m_5749_(GameProfile profile) { ops.add(profile.getId()); }
    /**
     * Checks only this set, unlike Minecraft, which also counts a single-player owner and worlds
     * that allow cheats.
     */
    public boolean m_11303_(GameProfile profile) { return ops.contains(profile.getId()); }
}
