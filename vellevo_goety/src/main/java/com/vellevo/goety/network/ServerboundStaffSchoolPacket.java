package com.vellevo.goety.network;

import com.vellevo.goety.magic.AscianStaffSchool;
import com.vellevo.goety.magic.FinalStaffSchool;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** The school picked in the school screen, for the staff in the sender's inventory slot. */
public record ServerboundStaffSchoolPacket(int slot, String school) {
    public static void send(int slot, FinalStaffSchool school) {
        VelleVoGoetyNetwork.CHANNEL.sendToServer(new ServerboundStaffSchoolPacket(slot, school.id));
    }

    public static void encode(ServerboundStaffSchoolPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130130_(packet.slot);
        buffer.m_130070_(packet.school);
    }

    public static ServerboundStaffSchoolPacket decode(FriendlyByteBuf buffer) {
        return new ServerboundStaffSchoolPacket(buffer.m_130242_(), buffer.m_130136_(32));
    }

    public static void handle(ServerboundStaffSchoolPacket packet, Supplier<NetworkEvent.Context> context) {
        ServerPlayer player = context.get().getSender();
        if (player != null) apply(player, packet.slot, FinalStaffSchool.byId(packet.school));
        context.get().setPacketHandled(true);
    }

    /**
     * Only the selected hotbar slot or the offhand (40) can be set, as the key opens the screen
     * for no other, and an unknown school or a stack of another kind changes nothing.
     */
    public static boolean apply(ServerPlayer player, int slot, FinalStaffSchool school) {
        if (school == null || slot != player.m_150109_().f_35977_ && slot != 40) return false;
        var stack = player.m_150109_().m_8020_(slot);
        if (AscianStaffSchool.isAscian(stack)) AscianStaffSchool.set(stack, school);
        else if (FinalStaffSchool.isFinalStaff(stack)) FinalStaffSchool.set(stack, school);
        else return false;
        player.m_150109_().m_6596_();
        return true;
    }
}
