/*
 * Snapshots an owner's Ascian ice rings for clients as two lists, live rings and shattered rings,
 * tagged with a revision. encode writes both lists with the same per-ring layout. decode reads
 * them back in that order through rings, which caps each list at 32 and rejects non-finite
 * centers. The two uuid overloads share one 16-byte UUID form. The client takes the result in
 * AscianIceRingEffects.receive.
 */
package com.vellevo.goety.network;

import com.vellevo.goety.client.AscianIceRingEffects;
import com.vellevo.goety.combat.ascian.AscianIceRingPattern;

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

public record ClientboundAscianIceRingPacket(
        ResourceLocation dimension,
        UUID owner,
        int ownerId,
        long revision,
        List<AscianIceRingPattern.Ring> rings,
        List<AscianIceRingPattern.Ring> shattered
) {
    /**
     * Use this form when nothing has shattered; it passes an empty shattered list.
     */
    public ClientboundAscianIceRingPacket(ResourceLocation dimension, UUID owner, int ownerId, long revision,
                                          List<AscianIceRingPattern.Ring> rings) {
        this(dimension, owner, ownerId, revision, rings, List.of());
    }

    public ClientboundAscianIceRingPacket(ResourceLocation dimension, UUID owner, int ownerId, long revision,
                                          List<AscianIceRingPattern.Ring> rings,
                                          List<AscianIceRingPattern.Ring> shattered) {
        // Both lists are stored as immutable copies. The 32-ring cap is checked only when
        // decoding, not here.
        List<AscianIceRingPattern.Ring> values = List.copyOf(rings);
        List<AscianIceRingPattern.Ring> broken = List.copyOf(shattered);
        this.dimension = dimension;
        this.owner = owner;
        this.ownerId = ownerId;
        this.revision = revision;
        this.rings = values;
        this.shattered = broken;
    }

    public static void encode(ClientboundAscianIceRingPacket packet, FriendlyByteBuf buf) {
        buf.m_130085_(packet.dimension);
        uuid(buf, packet.owner);
        buf.writeInt(packet.ownerId);
        buf.writeLong(packet.revision);
        // Live rings go first and shattered rings second; decode depends on this order.
        for (List<AscianIceRingPattern.Ring> group : List.of(packet.rings, packet.shattered)) {
            buf.writeInt(group.size());
            for (AscianIceRingPattern.Ring ring : group) {
                // Each ring is written as id, target UUID, target id, start tick, index, hard
                // flag, center x/y/z and frozen flag. rings() reads the same sequence.
                buf.writeLong(ring.id());
                uuid(buf, ring.target());
                buf.writeInt(ring.targetId());
                buf.writeLong(ring.startTick());
                buf.writeInt(ring.index());
                buf.writeBoolean(ring.hard());
                buf.writeDouble(ring.center().f_82479_);
                buf.writeDouble(ring.center().f_82480_);
                buf.writeDouble(ring.center().f_82481_);
                buf.writeBoolean(ring.frozen());
            }
        }
    }

    /**
     * Writes the most significant half before the least significant half, as the reader below
     * expects.
     */
    private static void uuid(FriendlyByteBuf buf, UUID uuid) {
        buf.writeLong(uuid.getMostSignificantBits());
        buf.writeLong(uuid.getLeastSignificantBits());
    }

    private static UUID uuid(FriendlyByteBuf buf) {
        return new UUID(buf.readLong(), buf.readLong());
    }

    public static ClientboundAscianIceRingPacket decode(FriendlyByteBuf buf) {
        ResourceLocation dimension = buf.m_130281_();
        UUID owner = uuid(buf);
        int ownerId = buf.readInt();
        long revision = buf.readLong();
        // Java evaluates arguments left to right, so the first rings(buf) call reads the live list
        // and the second reads the shattered list, matching encode.
        return new ClientboundAscianIceRingPacket(dimension, owner, ownerId, revision,
                rings(buf), rings(buf));
    }

    private static List<AscianIceRingPattern.Ring> rings(FriendlyByteBuf buf) {
        int count = buf.readInt();
        // A negative or oversized count from a malformed buffer is rejected before any allocation.
        if (count < 0 || count > 32) {
            throw new IllegalArgumentException("Invalid ice ring count");
        }
        List<AscianIceRingPattern.Ring> rings = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            long id = buf.readLong();
            UUID target = uuid(buf);
            int targetId = buf.readInt();
            long start = buf.readLong();
            int ringIndex = buf.readInt();
            boolean hard = buf.readBoolean();
            double x = buf.readDouble();
            double y = buf.readDouble();
            double z = buf.readDouble();
            if (!Double.isFinite(x) || !Double.isFinite(y) || !Double.isFinite(z)) {
                throw new IllegalArgumentException("Non-finite ice ring center");
            }
            // frozen is read last, after the center, because encode writes it last.
            rings.add(new AscianIceRingPattern.Ring(id, target, targetId, start, ringIndex,
                    hard, new Vec3(x, y, z), buf.readBoolean()));
        }
        return rings;
    }

    /**
     * AscianIceRingEffects.receive runs only on the client side.
     */
    public static void handle(ClientboundAscianIceRingPacket packet, Supplier<NetworkEvent.Context> supplier) {
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> AscianIceRingEffects.receive(packet));
        supplier.get().setPacketHandled(true);
    }
}
