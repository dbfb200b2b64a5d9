/*
 * Sends an empty-payload signal. encode writes nothing and decode builds a fresh instance, so
 * receipt alone tells the client to start ApollyonPageantWhiteout.
 */
package com.vellevo.goety.network;

import com.vellevo.goety.client.ApollyonPageantWhiteout;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public final class ClientboundApollyonWhiteoutPacket {
    public static void encode(ClientboundApollyonWhiteoutPacket message, FriendlyByteBuf buffer) {
    }

    public static ClientboundApollyonWhiteoutPacket decode(FriendlyByteBuf buffer) {
        return new ClientboundApollyonWhiteoutPacket();
    }

    public static void handle(ClientboundApollyonWhiteoutPacket message, Supplier<NetworkEvent.Context> context) {
        // The packet is marked handled on either side; only the client runs start.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ApollyonPageantWhiteout.start());
        context.get().setPacketHandled(true);
    }
}
