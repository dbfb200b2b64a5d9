/*
 * Sends a fire-trap wave to clients as the dimension, the owner UUID in two longs, the owner
 * entity id, the start tick and the seed, then a count followed by that many x, y, z centers.
 * decode reads the same order and throws IllegalArgumentException for a count outside 0 to 512 or
 * any non-finite coordinate, so a bad buffer fails before a packet exists. handle passes the
 * packet to FireTrapEffect on the client only.
 */
package com.vellevo.goety.network;

import com.vellevo.goety.client.FireTrapEffect;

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

/** A wave of fire traps of one owner; no centers means stop all of that owner's traps. */
public record ClientboundFireTrapWavePacket(ResourceLocation dimension, UUID owner, int ownerId, long startTick,
                                            long seed, List<Vec3> centers) {
    /**
     * List.copyOf makes centers an unmodifiable copy, so later changes to the caller's list do not
     * reach the packet, and a null element throws here.
     */
    public ClientboundFireTrapWavePacket {
        centers = List.copyOf(centers);
    }

    public static void encode(ClientboundFireTrapWavePacket packet, FriendlyByteBuf buf) {
        buf.m_130085_(packet.dimension);
        buf.writeLong(packet.owner.getMostSignificantBits());
        buf.writeLong(packet.owner.getLeastSignificantBits());
        buf.writeInt(packet.ownerId);
        buf.writeLong(packet.startTick);
        buf.writeLong(packet.seed);
        // A sender must keep centers at 512 or fewer, the most that decode accepts.
        buf.writeInt(packet.centers.size());
        for (Vec3 center : packet.centers) {
            buf.writeDouble(center.f_82479_);
            buf.writeDouble(center.f_82480_);
            buf.writeDouble(center.f_82481_);
        }
    }

    public static ClientboundFireTrapWavePacket decode(FriendlyByteBuf buf) {
        ResourceLocation dimension = buf.m_130281_();
        // The two longs are read most significant first, matching encode.
        UUID owner = new UUID(buf.readLong(), buf.readLong());
        int ownerId = buf.readInt();
        long startTick = buf.readLong();
        long seed = buf.readLong();
        int count = buf.readInt();
        if (count < 0 || count > 512) throw new IllegalArgumentException("Invalid fire trap count");
        List<Vec3> centers = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            double x = buf.readDouble(), y = buf.readDouble(), z = buf.readDouble();
            if (!Double.isFinite(x) || !Double.isFinite(y) || !Double.isFinite(z)) {
                throw new IllegalArgumentException("Non-finite fire trap center");
            }
            centers.add(new Vec3(x, y, z));
        }
        return new ClientboundFireTrapWavePacket(dimension, owner, ownerId, startTick, seed, centers);
    }

    public static void handle(ClientboundFireTrapWavePacket packet, Supplier<NetworkEvent.Context> context) {
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> FireTrapEffect.receive(packet));
        context.get().setPacketHandled(true);
    }
}
