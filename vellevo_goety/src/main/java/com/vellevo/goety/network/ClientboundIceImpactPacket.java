/*
 * Sends an ice impact from server to client: encode writes the position, scale and seed, decode
 * rebuilds the record in that same order, and handle passes the values to IceChunkEffect.impact.
 */
package com.vellevo.goety.network;

import com.vellevo.goety.client.IceChunkEffect;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record ClientboundIceImpactPacket(Vec3 position, float scale, long seed) {
    public static void encode(ClientboundIceImpactPacket packet, FriendlyByteBuf buffer) {
        // Three doubles, a float and a long make 8+8+8+4+8 = 36 bytes, which decode must read in
        // exactly this order.
        buffer.writeDouble(packet.position.f_82479_);
        buffer.writeDouble(packet.position.f_82480_);
        buffer.writeDouble(packet.position.f_82481_);
        buffer.writeFloat(packet.scale);
        buffer.writeLong(packet.seed);
    }

    public static ClientboundIceImpactPacket decode(FriendlyByteBuf buffer) {
        return new ClientboundIceImpactPacket(new Vec3(buffer.readDouble(), buffer.readDouble(), buffer.readDouble()), buffer.readFloat(), buffer.readLong());
    }

    public static void handle(ClientboundIceImpactPacket packet, Supplier<NetworkEvent.Context> context) {
        // The nested supplier means IceChunkEffect is only referenced on the client dist;
        // elsewhere nothing runs, but the packet is still marked handled.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> IceChunkEffect.impact(packet.position, packet.scale, packet.seed));
        context.get().setPacketHandled(true);
    }
}
