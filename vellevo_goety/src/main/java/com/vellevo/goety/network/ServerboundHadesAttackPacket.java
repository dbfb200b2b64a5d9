/*
 * Carries a rider's attack request from client to server: handle takes the sending player and
 * calls attack, which reaches tryRiderAttack only after checking the player's m_20202_() against
 * the sent entityId.
 */
package com.vellevo.goety.network;

import com.vellevo.goety.entity.HadesServantEntity;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public record ServerboundHadesAttackPacket(int entityId, float yaw) {
    public static void encode(ServerboundHadesAttackPacket packet, FriendlyByteBuf buffer) {
        // decode reads this id back with m_130242_ and then the float, so the write order here
        // must stay the same.
        buffer.m_130130_(packet.entityId);
        buffer.writeFloat(packet.yaw);
    }

    public static ServerboundHadesAttackPacket decode(FriendlyByteBuf buffer) {
        return new ServerboundHadesAttackPacket(buffer.m_130242_(), buffer.readFloat());
    }

    public static void handle(ServerboundHadesAttackPacket packet, Supplier<NetworkEvent.Context> context) {
        ServerPlayer player = context.get().getSender();
        // With no sender no attack is made, yet the packet is still marked handled.
        if (player != null) {
            attack(player, packet.entityId, packet.yaw);
        }
        context.get().setPacketHandled(true);
    }

    public static boolean attack(ServerPlayer player, int entityId, float yaw) {
        // With entityId 12 and a horse whose m_19879_() is 13, the check fails and false is
        // returned without calling tryRiderAttack.
        return player.m_20202_() instanceof HadesServantEntity horse && horse.m_19879_() == entityId && horse.tryRiderAttack(player, yaw);
    }
}
