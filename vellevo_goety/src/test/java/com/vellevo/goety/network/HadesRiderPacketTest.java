/*
 * Rides a Hades servant as its owner on a client and checks that attack and dismount packets act
 * only for the servant actually ridden. SimpleChannel.LOG supplies the packet counts, and click
 * feeds two mouse events, action 1 then 0, followed by one tick.
 */
package com.vellevo.goety.network;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.InputConstants;
import com.vellevo.goety.VelleVoGoety;
import com.vellevo.goety.entity.HadesServantEntity;
import com.vellevo.goety.registry.HadesEntityRegistry;
import java.util.UUID;
import net.minecraft.client.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.network.simple.SimpleChannel;
import org.junit.jupiter.api.Test;

class HadesRiderPacketTest {
    ServerLevel level;

    ServerPlayer player(String name, double z) {
        ServerPlayer p = new ServerPlayer(StandInHost.server(), level, new GameProfile(UUID.randomUUID(), name));
        p.m_7678_(0.5, 64, z, 0, 0);
        StandInHost.addPlayer(p);
        return p;
    }

    static long sent(Class<?> type) { return SimpleChannel.LOG.stream().filter(s -> type.isInstance(s.message())).count(); }

    static void click(Minecraft mc) { mc.f_91067_.m_91530_(0, 0, 1, 0); mc.f_91067_.m_91530_(0, 0, 0, 0); StandInHost.tick(); }

    @Test
    void riderClicksAttackAndSneaksToDismount() {
        StandInHost.load(VelleVoGoety.class, Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();
        level = StandInHost.server().m_129880_(Level.f_46428_);
        // The victim stands two blocks from the rider along z, and the servant is placed on the
        // rider's spot.
        ServerPlayer rider = player("rider", 0.5), victim = player("victim", 2.5);
        HadesServantEntity servant = HadesEntityRegistry.HADES_SERVANT.get().m_20615_(level);
        servant.m_7678_(0.5, 64, 0.5, 0, 0);
        level.m_7967_(servant);
        // Before any owner is set, the victim's use of the servant returns PASS.
        assertEquals(InteractionResult.PASS, victim.m_36157_(servant, InteractionHand.MAIN_HAND));
        servant.setTrueOwner(rider);
        assertEquals(InteractionResult.CONSUME, rider.m_36157_(servant, InteractionHand.MAIN_HAND));
        StandInHost.tick();
        assertEquals(servant.m_19879_(), mc.f_91074_.m_20202_().m_19879_());
        // An attack naming an id one above the servant's must not hurt the victim.
        VelleVoGoetyNetwork.sendToServer(new ServerboundHadesAttackPacket(servant.m_19879_() + 1, 0));
        assertEquals(20, victim.m_21223_());
        click(mc);
        float hit = victim.m_21223_();
        assertTrue(hit < 20);
        // After victim.f_19802_ is reset, the second click is still sent (three attack packets,
        // counting the manual one) but must leave health unchanged.
        victim.f_19802_ = 0;
        click(mc);
        assertEquals(3, sent(ServerboundHadesAttackPacket.class));
        assertEquals(hit, victim.m_21223_());
        VelleVoGoetyNetwork.sendToServer(new ServerboundHadesDismountPacket(servant.m_19879_() + 1));
        assertSame(servant, rider.m_20202_());
        // Holding key 340 down for one tick sends the second dismount packet, and that packet is
        // the one that unmounts the rider.
        KeyMapping.m_90837_(InputConstants.m_84827_(340, 0), true);
        StandInHost.tick();
        KeyMapping.m_90837_(InputConstants.m_84827_(340, 0), false);
        assertEquals(2, sent(ServerboundHadesDismountPacket.class));
        assertNull(rider.m_20202_());
        // Once the rider has dismounted, even an attack with the servant's true id does nothing.
        VelleVoGoetyNetwork.sendToServer(new ServerboundHadesAttackPacket(servant.m_19879_(), 0));
        assertEquals(hit, victim.m_21223_());
    }
}
