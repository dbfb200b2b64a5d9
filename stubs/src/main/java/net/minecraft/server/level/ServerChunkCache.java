/* Stand-in for Minecraft's ServerChunkCache (host stub): no chunks are simulated; packets broadcast to an entity's watchers are recorded. */
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ServerChunkCache {
    private final ServerLevel level;
    /** Packets sent to the players tracking an entity, for tests to read. */
    public final List<Broadcast> broadcasts = new ArrayList<>();
    public record Broadcast(Entity entity, Packet<?> packet, boolean toSelf) {}
    public ServerChunkCache(ServerLevel level) { this.level = level; }
    public ServerLevel m_7653_() { return level; }
    public void m_8445_(Entity e, Packet<?> packet) { broadcasts.add(new Broadcast(e, packet, false)); }
    public void m_8394_(Entity e, Packet<?> packet) { broadcasts.add(new Broadcast(e, packet, true)); }
}
