/*
 * Carries one duration from server to client. encode writes it and decode reads it into a new
 * packet. handle passes it to ApollyonPageantDarkness on the client only, then marks the packet
 * handled.
 */
package com.vellevo.goety.network;

import com.vellevo.goety.client.ApollyonPageantDarkness;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public final class ClientboundApollyonDarknessPacket {
    private final int duration;

    public ClientboundApollyonDarknessPacket(int duration) {
        // Negative durations clamp to zero, so -5 becomes 0. Decoded values pass through this
        // clamp as well.
        this.duration = Math.max(0, duration);
    }

    public static void encode(ClientboundApollyonDarknessPacket message, FriendlyByteBuf buffer) {
        // decode reads the value back with m_130242_, so these two calls must stay paired.
        buffer.m_130130_(message.duration);
    }

    public static ClientboundApollyonDarknessPacket decode(FriendlyByteBuf buffer) {
        return new ClientboundApollyonDarknessPacket(buffer.m_130242_());
    }

    public static void handle(ClientboundApollyonDarknessPacket message, Supplier<NetworkEvent.Context> context) {
        // The nested supplier keeps the client-only class from loading unless DistExecutor
        // confirms the client side.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                ApollyonPageantDarkness.setDuration(message.duration));
        context.get().setPacketHandled(true);
    }
}
