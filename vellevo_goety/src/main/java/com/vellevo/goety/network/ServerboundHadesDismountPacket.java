/*
 * Carries an entity id from client to server; handle gets the sender and calls dismount, which
 * passes neutral input to the HadesServantEntity and then calls m_8127_() on the player, but only
 * when three checks pass.
 */
package com.vellevo.goety.network;

import com.vellevo.goety.entity.HadesServantEntity;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public record ServerboundHadesDismountPacket(int entityId) {
    public static void encode(ServerboundHadesDismountPacket packet, FriendlyByteBuf buffer) {
        // Only the id is sent; decode reads it back with m_130242_.
        buffer.m_130130_(packet.entityId);
    }

    public static ServerboundHadesDismountPacket decode(FriendlyByteBuf buffer) {
        return new ServerboundHadesDismountPacket(buffer.m_130242_());
    }

    public static void handle(ServerboundHadesDismountPacket packet, Supplier<NetworkEvent.Context> context) {
        ServerPlayer player = context.get().getSender();
        if (player != null) {
            dismount(player, packet.entityId);
        }
        context.get().setPacketHandled(true);
    }

    public static void dismount(ServerPlayer player, int entityId) {
        // The m_6688_() test stops a player whose m_20202_() is this entity, but who is not its
        // m_6688_(), from resetting its input.
        if (player.m_20202_() instanceof HadesServantEntity horse
                && horse.m_19879_() == entityId
                && horse.m_6688_() == player) {
            // Zero input values and the player's current m_146908_() reach the entity before
            // m_8127_() runs, while the checks above still hold.
            horse.acceptRiderInput(player, 0.0F, 0.0F, 0.0F, player.m_146908_());
            player.m_8127_();
        }
    }
}
