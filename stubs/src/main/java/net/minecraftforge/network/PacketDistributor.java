/* Stand-in for Forge's PacketDistributor. */
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.server.ServerLifecycleHooks;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class PacketDistributor<T> {
    /**
     * Fixed box half-width used by the tracking targets; Forge's tracking targets follow the
     * server's entity tracker instead.
     */
    public static int TRACKING_RANGE = 160;

    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>((p, s) -> List.of(s.get()), NetworkDirection.PLAY_TO_CLIENT);
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>((p, s) -> List.of(), NetworkDirection.PLAY_TO_SERVER);
    public static final PacketDistributor<ResourceKey<Level>> DIMENSION = new PacketDistributor<>((p, s) -> players(ServerLifecycleHooks.getCurrentServer().m_129880_(s.get())), NetworkDirection.PLAY_TO_CLIENT);
    public static final PacketDistributor<TargetPoint> NEAR = new PacketDistributor<>((p, s) -> near(s.get()), NetworkDirection.PLAY_TO_CLIENT);
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>((p, s) -> new ArrayList<>(ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_()), NetworkDirection.PLAY_TO_CLIENT);
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>((p, s) -> tracking(s.get(), false), NetworkDirection.PLAY_TO_CLIENT);
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>((p, s) -> tracking(s.get(), true), NetworkDirection.PLAY_TO_CLIENT);

    private final BiFunction<PacketDistributor<T>, Supplier<T>, List<ServerPlayer>> resolver;
    private final NetworkDirection direction;
    public PacketDistributor(BiFunction<PacketDistributor<T>, Supplier<T>, List<ServerPlayer>> resolver, NetworkDirection direction) { this.resolver = resolver; this.direction = direction; }

    public PacketTarget with(Supplier<T> input) { return new PacketTarget(() -> resolver.apply(this, input), direction); }

    private static List<ServerPlayer> players(ServerLevel level) { return level == null ? List.of() : new ArrayList<>(level.m_6907_()); }
    /**
     * Takes players within TRACKING_RANGE on both x and z, with height ignored, and the entity
     * itself only when self is true.
     */
    private static List<ServerPlayer> tracking(Entity entity, boolean self) {
        List<ServerPlayer> out = new ArrayList<>();
        if (!(entity.m_9236_() instanceof ServerLevel level)) return out;
        for (ServerPlayer p : level.m_6907_())
            if (p == entity ? self : Math.abs(p.m_20185_() - entity.m_20185_()) <= TRACKING_RANGE && Math.abs(p.m_20189_() - entity.m_20189_()) <= TRACKING_RANGE) out.add(p);
        return out;
    }
    private static List<ServerPlayer> near(TargetPoint tp) {
        List<ServerPlayer> out = new ArrayList<>();
        for (ServerPlayer p : players(ServerLifecycleHooks.getCurrentServer().m_129880_(tp.dim))) {
            if (p == tp.excluded) continue;
            double dx = tp.x - p.m_20185_(), dy = tp.y - p.m_20186_(), dz = tp.z - p.m_20189_();
            if (dx * dx + dy * dy + dz * dz < tp.r2) out.add(p);
        }
        return out;
    }

    public static final class TargetPoint {
        private final ServerPlayer excluded; private final double x, y, z, r2; private final ResourceKey<Level> dim;
        public TargetPoint(ServerPlayer excluded, double x, double y, double z, double r2, ResourceKey<Level> dim) { this.excluded = excluded; this.x = x; this.y = y; this.z = z; this.r2 = r2; this.dim = dim; }
        public TargetPoint(double x, double y, double z, double r2, ResourceKey<Level> dim) { this(null, x, y, z, r2, dim); }
    }

    /**
     * Holds a player list that is worked out again on each players() call; Forge's target instead
     * carries a function that sends the packet.
     */
    public static class PacketTarget {
        private final Supplier<List<ServerPlayer>> players; private final NetworkDirection direction;
        PacketTarget(Supplier<List<ServerPlayer>> players, NetworkDirection direction) { this.players = players; this.direction = direction; }
        public List<ServerPlayer> players() { return players.get(); }
        public NetworkDirection getDirection() { return direction; }
    }
}
