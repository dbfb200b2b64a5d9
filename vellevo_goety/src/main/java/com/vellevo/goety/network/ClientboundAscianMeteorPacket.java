/*
 * Sends an owner's Ascian meteor state, meteor paths and traps, to clients under a revision
 * number. encode writes both counts first, then each path as id, start tick and points, then each
 * trap as id, start tick and center. decode reads them in the same order, with caps of 64 paths
 * and 512 traps. Every decoded point passes through point(buf), which rejects non-finite
 * coordinates, before AscianMeteorEffects.receive takes the packet.
 */
package com.vellevo.goety.network;

import com.vellevo.goety.client.AscianMeteorEffects;
import com.vellevo.goety.combat.ascian.AscianMeteorPattern;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record ClientboundAscianMeteorPacket(
        ResourceLocation dimension,
        UUID owner,
        int ownerId,
        long revision,
        List<AscianMeteorPattern.Path> meteors,
        List<AscianMeteorPattern.Trap> traps
) {
    public ClientboundAscianMeteorPacket(ResourceLocation dimension, UUID owner, int ownerId, long revision,
                                          List<AscianMeteorPattern.Path> meteors,
                                          List<AscianMeteorPattern.Trap> traps) {
        this.dimension = dimension;
        this.owner = owner;
        this.ownerId = ownerId;
        this.revision = revision;
        // Stored as immutable copies; the size limits apply only in decode.
        this.meteors = List.copyOf(meteors);
        this.traps = List.copyOf(traps);
    }

    public static void encode(ClientboundAscianMeteorPacket packet, FriendlyByteBuf buf) {
        buf.m_130085_(packet.dimension);
        buf.writeLong(packet.owner.getMostSignificantBits());
        buf.writeLong(packet.owner.getLeastSignificantBits());
        buf.writeInt(packet.ownerId);
        buf.writeLong(packet.revision);
        buf.writeInt(packet.meteors.size());
        // Both counts come before any entries, so decode can check and size both lists before
        // reading.
        buf.writeInt(packet.traps.size());
        for (AscianMeteorPattern.Path meteor : packet.meteors) {
            buf.writeLong(meteor.id());
            buf.writeLong(meteor.startTick());
            // No point count is written and decode reads exactly five per path. Paths must
            // therefore carry five points, or every later field is read misaligned.
            for (Vec3 point : meteor.points()) point(buf, point);
        }
        for (AscianMeteorPattern.Trap trap : packet.traps) {
            buf.writeLong(trap.id());
            buf.writeLong(trap.startTick());
            point(buf, trap.center());
        }
    }

    /**
     * Each point takes 24 bytes: three doubles in x, y, z order.
     */
    private static void point(FriendlyByteBuf buf, Vec3 point) {
        buf.writeDouble(point.f_82479_);
        buf.writeDouble(point.f_82480_);
        buf.writeDouble(point.f_82481_);
    }

    private static Vec3 point(FriendlyByteBuf buf) {
        // The initializers run in declaration order, so x, y and z are read in the order they were
        // written.
        double x = buf.readDouble(), y = buf.readDouble(), z = buf.readDouble();
        if (!Double.isFinite(x) || !Double.isFinite(y) || !Double.isFinite(z)) {
            throw new IllegalArgumentException("Non-finite meteor position");
        }
        return new Vec3(x, y, z);
    }

    public static ClientboundAscianMeteorPacket decode(FriendlyByteBuf buf) {
        ResourceLocation dimension = buf.m_130281_();
        UUID owner = new UUID(buf.readLong(), buf.readLong());
        int ownerId = buf.readInt();
        long revision = buf.readLong();
        int meteorCount = buf.readInt();
        int trapCount = buf.readInt();
        // Both counts are checked before the lists are allocated with them.
        if (meteorCount < 0 || meteorCount > 64
                || trapCount < 0 || trapCount > 512) {
            throw new IllegalArgumentException("Invalid meteor state size");
        }
        List<AscianMeteorPattern.Path> meteors = new ArrayList<>(meteorCount);
        List<AscianMeteorPattern.Trap> traps = new ArrayList<>(trapCount);
        for (int i = 0; i < meteorCount; i++) {
            long id = buf.readLong(); long start = buf.readLong();
            // Each meteor path is read as exactly five points.
            List<Vec3> points = new ArrayList<>(5);
            for (int j = 0; j < 5; j++) points.add(point(buf));
            meteors.add(new AscianMeteorPattern.Path(id, start, points));
        }
        for (int i = 0; i < trapCount; i++) {
            // Arguments evaluate left to right, giving id, then start tick, then center, as encode
            // wrote them.
            traps.add(new AscianMeteorPattern.Trap(buf.readLong(), buf.readLong(), point(buf)));
        }
        return new ClientboundAscianMeteorPacket(dimension, owner, ownerId, revision, meteors, traps);
    }

    public static void handle(ClientboundAscianMeteorPacket packet, Supplier<NetworkEvent.Context> supplier) {
        // AscianMeteorEffects.receive runs only on the client side; the packet is marked handled
        // on either side.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> AscianMeteorEffects.receive(packet));
        supplier.get().setPacketHandled(true);
    }
}
