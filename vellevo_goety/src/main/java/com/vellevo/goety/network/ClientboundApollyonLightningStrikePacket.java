/*
 * Carries one lightning strike from the server to clients. encode writes x, y, z, radius and seed
 * in that order and decode reads them back in the same order, so the two must change together.
 * handle runs the effect only on the client dist and marks the packet handled on either side.
 */
package com.vellevo.goety.network;

import com.vellevo.goety.client.ApollyonLightningStrikeEffect;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** One lightning strike at a position with its radius; the seed shapes the bolt the same on every client. */
public record ClientboundApollyonLightningStrikePacket(Vec3 position, float radius, long seed) {
    public static void encode(ClientboundApollyonLightningStrikePacket packet, FriendlyByteBuf buf) {
        buf.writeDouble(packet.position.f_82479_);
        buf.writeDouble(packet.position.f_82480_);
        buf.writeDouble(packet.position.f_82481_);
        buf.writeFloat(packet.radius);
        buf.writeLong(packet.seed);
    }

    public static ClientboundApollyonLightningStrikePacket decode(FriendlyByteBuf buf) {
        return new ClientboundApollyonLightningStrikePacket(new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble()),
                buf.readFloat(), buf.readLong());
    }

    public static void handle(ClientboundApollyonLightningStrikePacket packet, Supplier<NetworkEvent.Context> context) {
        // The effect takes the seed before the radius, the reverse of the record's own order.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                ApollyonLightningStrikeEffect.spawn(packet.position, packet.seed, packet.radius));
        context.get().setPacketHandled(true);
    }
}
