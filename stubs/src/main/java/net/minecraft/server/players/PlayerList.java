/* Stand-in for Minecraft's PlayerList: the connected players and the op list. */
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
    public MinecraftServer m_7873_() { return server; }
    /** Stand-in for placeNewPlayer without a connection. */
    public void add(ServerPlayer player) { if (!players.contains(player)) players.add(player); }
    /** remove */
    public void m_11286_(ServerPlayer player) { players.remove(player); }
    /** getPlayers */
    public List<ServerPlayer> m_11314_() { return players; }
    public int m_11309_() { return players.size(); }
    @Nullable public ServerPlayer m_11259_(UUID id) { for (ServerPlayer p : players) if (p.m_20148_().equals(id)) return p; return null; }
    @Nullable public ServerPlayer m_11255_(String name) { for (ServerPlayer p : players) if (p.m_36316_().getName().equalsIgnoreCase(name)) return p; return null; }
    /** op / deop / isOp */
    public void m_5749_(GameProfile profile) { ops.add(profile.getId()); }
    public void m_5750_(GameProfile profile) { ops.remove(profile.getId()); }
    public boolean m_11303_(GameProfile profile) { return ops.contains(profile.getId()); }
}
