/* Stand-in for Minecraft's ServerChunkCache (host stub). */
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ServerChunkCache {
    private final ServerLevel level;
    public final List<Broadcast> broadcasts = new ArrayList<>();
    public record Broadcast(Entity entity, Packet<?> packet, boolean toSelf) {}
    public ServerChunkCache(ServerLevel level) { this.level = level; }
    /**
     * Only records the packet in broadcasts; nothing is sent to the players tracking the entity,
     * as the game does.
     */
    public void m_8445_(Entity e, Packet<?> packet) { broadcasts.add(new Broadcast(e, packet, false)); }
}
