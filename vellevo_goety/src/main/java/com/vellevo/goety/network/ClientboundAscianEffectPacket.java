/*
 * Describes one wave of Ascian spell effects for the client: dimension, owner UUID and entity id,
 * a tick, a kind from 0 to 11, up to 64 points, and two melee-only fields. The canonical
 * constructor validates every instance. Packets built on the server and packets rebuilt by decode
 * therefore pass the same checks before AscianSpellEffects.receive sees them. The byte layout that
 * encode writes must match decode field for field.
 */
package com.vellevo.goety.network;

import com.vellevo.goety.client.AscianSpellEffects;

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

public record ClientboundAscianEffectPacket(
        ResourceLocation dimension,
        UUID owner,
        int ownerId,
        long tick,
        int kind,
        List<Vec3> centers,
        int meleePhase,
        int styleOffset
) {
    /**
     * TRANSITION_HANDS also serves as the upper bound on valid kinds.
     */
    public static final int TELEPORT_WINDUP = 9;
    public static final int TELEPORT_ARRIVAL = 10;
    public static final int TRANSITION_HANDS = 11;

    /**
     * Phase and style default to zero here, which the validation below requires for every kind
     * except 8.
     */
    public ClientboundAscianEffectPacket(ResourceLocation dimension, UUID owner, int ownerId, long tick,
                                         int kind, List<Vec3> centers) {
        this(dimension, owner, ownerId, tick, kind, centers, 0, 0);
    }

    public ClientboundAscianEffectPacket(ResourceLocation dimension, UUID owner, int ownerId, long tick,
                                         int kind, List<Vec3> centers, int meleePhase, int styleOffset) {
        // Copying first means the checks and the stored field see the same immutable contents.
        List<Vec3> copy = List.copyOf(centers);
        // The 64-point cap also keeps the count within the single byte that encode writes.
        if (kind < 0 || kind > TRANSITION_HANDS || copy.size() > 64) {
            throw new IllegalArgumentException("Invalid Ascian wave");
        }
        // Melee waves (kind 8) need a phase, a style and points; every other kind leaves both at zero.
        if (kind == 8
                ? meleePhase < 1 || meleePhase > 6 || styleOffset < 0 || styleOffset > 4 || copy.isEmpty()
                : meleePhase != 0 || styleOffset != 0) {
            throw new IllegalArgumentException("Invalid Ascian melee wave");
        }
        // NaN or infinite coordinates on any axis reject the whole packet.
        for (Vec3 center : copy) {
            if (!Double.isFinite(center.f_82479_) || !Double.isFinite(center.f_82480_)
                    || !Double.isFinite(center.f_82481_)) {
                throw new IllegalArgumentException("Invalid position");
            }
        }
        this.dimension = dimension;
        this.owner = owner;
        this.ownerId = ownerId;
        this.tick = tick;
        this.kind = kind;
        this.centers = copy;
        this.meleePhase = meleePhase;
        this.styleOffset = styleOffset;
    }

    public static void encode(ClientboundAscianEffectPacket packet, FriendlyByteBuf buf) {
        buf.m_130085_(packet.dimension);
        buf.writeLong(packet.owner.getMostSignificantBits());
        buf.writeLong(packet.owner.getLeastSignificantBits());
        buf.writeInt(packet.ownerId);
        buf.writeLong(packet.tick);
        // Kind, count, phase and style are each one byte. Their validated ranges (0–11, up to 64,
        // 1–6, 0–4) all fit, and decode reads them back as unsigned.
        buf.writeByte(packet.kind);
        buf.writeByte(packet.centers.size());
        buf.writeByte(packet.meleePhase);
        buf.writeByte(packet.styleOffset);
        for (Vec3 center : packet.centers) {
            buf.writeDouble(center.f_82479_);
            buf.writeDouble(center.f_82480_);
            buf.writeDouble(center.f_82481_);
        }
    }

    public static ClientboundAscianEffectPacket decode(FriendlyByteBuf buf) {
        ResourceLocation dimension = buf.m_130281_();
        UUID owner = new UUID(buf.readLong(), buf.readLong());
        int ownerId = buf.readInt();
        long tick = buf.readLong();
        // readUnsignedByte yields 0..255. A kind above 11 is rejected later by the constructor.
        int kind = buf.readUnsignedByte();
        int count = buf.readUnsignedByte();
        // Checked before allocating, so the list capacity stays bounded. The constructor repeats
        // the check.
        if (count > 64) {
            throw new IllegalArgumentException("Too many points");
        }
        List<Vec3> centers = new ArrayList<>(count);
        // Phase and style are read before the points because encode writes them before the points.
        int meleePhase = buf.readUnsignedByte();
        int styleOffset = buf.readUnsignedByte();
        for (int i = 0; i < count; i++) {
            centers.add(new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble()));
        }
        return new ClientboundAscianEffectPacket(dimension, owner, ownerId, tick, kind, centers,
                meleePhase, styleOffset);
    }

    public static void handle(ClientboundAscianEffectPacket packet, Supplier<NetworkEvent.Context> supplier) {
        // The client-only receiver runs only through DistExecutor; the packet is marked handled on
        // either side.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> AscianSpellEffects.receive(packet));
        supplier.get().setPacketHandled(true);
    }
}
