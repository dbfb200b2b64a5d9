/* Stand-in for Minecraft's ServerLevel (host stub). */
package net.minecraft.server.level;

import java.util.*;
import java.util.function.BooleanSupplier;
import javax.annotation.Nullable;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);
    public final List<SentParticles> particles = new ArrayList<>();
    public record SentParticles(ParticleOptions options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) { super(dimension, false); this.server = server; }

    @Override public MinecraftServer m_7654_() { return server; }
    @Override public net.minecraft.world.Difficulty m_46791_() { return server.difficulty(); }
    public ServerChunkCache m_7726_() { return chunkSource; }

    public void m_8834_(ServerPlayer player) { m_7967_(player); }
    public void m_47205_(Entity e) { m_7967_(e); for (Entity p : e.m_20197_()) m_47205_(p); }
    @Nullable public Entity m_8791_(UUID id) { for (Entity e : live()) if (e.m_20148_().equals(id)) return e; return null; }
    public Iterable<Entity> m_8583_() { return live(); }
    @Override public List<ServerPlayer> m_6907_() { List<ServerPlayer> l = new ArrayList<>(); for (Entity e : live()) if (e instanceof ServerPlayer p) l.add(p); return l; }

    public <T extends ParticleOptions> int m_8767_(T options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new SentParticles(options, x, y, z, count, dx, dy, dz, speed));
        int sent = 0;
        // Records the call in particles and only counts players within 32 blocks; unlike the game,
        // no particle packet is sent to them.
        for (ServerPlayer p : m_6907_()) if (p.m_20275_(x, y, z) < 32 * 32) sent++;
        return sent;
    }

    public void m_8793_(BooleanSupplier hasTime) {
        // Day time always advances here; the game advances it only while the doDaylightCycle game
        // rule is on.
        gameTime++; dayTime++;
        for (Entity e : List.copyOf(entities.values())) {
            if (e.m_213877_()) continue;
            if (e.m_20159_()) { Entity v = e.m_20202_(); if (v != null && !v.m_213877_() && v.m_20197_().contains(e)) continue; e.m_8127_(); }
            e.m_146867_(); e.m_8119_();
            tickPassengers(e);
        }
        track();
        purgeRemoved();
        tickBlockEntities();
    }
    private final Map<Entity, Set<ServerPlayer>> seenBy = new HashMap<>();
    /** The chunk map's entity tracking: a player within tracking range starts seeing an entity, out of range or removed stops. */
    private void track() {
        for (Entity e : List.copyOf(entities.values())) {
            Set<ServerPlayer> seen = seenBy.computeIfAbsent(e, k -> new LinkedHashSet<>());
            for (ServerPlayer p : m_6907_()) {
                // Tracking range is one fixed square on x and z alone; the game uses each entity
                // type's own range, limited by the view distance.
                boolean in = p != e && !e.m_213877_() && !p.m_213877_() && Math.abs(p.m_20185_() - e.m_20185_()) <= net.minecraftforge.network.PacketDistributor.TRACKING_RANGE
                        && Math.abs(p.m_20189_() - e.m_20189_()) <= net.minecraftforge.network.PacketDistributor.TRACKING_RANGE;
                if (in && seen.add(p)) { e.m_6457_(p); net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.StartTracking(p, e)); }
                else if (!in && seen.remove(p)) { e.m_6452_(p); net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.StopTracking(p, e)); }
            }
            if (e.m_213877_()) seenBy.remove(e);
        }
    }
    private void tickPassengers(Entity vehicle) {
        for (Entity p : List.copyOf(vehicle.m_20197_())) {
            if (p.m_213877_() || p.m_20202_() != vehicle) continue;
            p.m_146867_(); p.m_6083_();
            tickPassengers(p);
        }
    }
}
