/*
 * Checks the apollyon_servant command's permission, placement, ownership and servant cap. A non-op
 * gets result 0 and nothing spawns; an op gets 1 and a servant at the op's position owned by the
 * op. Once Goety's General.maxServants is 1, a second request returns 0 and adds nothing.
 * servants() scans every entity in the level, so the counts cover the whole level rather than the
 * area near a player.
 */
package com.vellevo.goety.event;

import static org.junit.jupiter.api.Assertions.*;

import com.Polarice3.Goety.config.MainConfig;
import com.mojang.authlib.GameProfile;
import com.vellevo.goety.VelleVoGoety;
import com.vellevo.goety.entity.ApollyonServantEntity;
import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInHost;
import org.junit.jupiter.api.Test;

class ApollyonServantCommandTest {
    static List<ApollyonServantEntity> servants(ServerLevel l) {
        List<ApollyonServantEntity> out = new ArrayList<>();
        for (Entity e : l.m_8583_()) if (e instanceof ApollyonServantEntity s) out.add(s);
        return out;
    }

    @Test
    void opSummonsOwnedServantNonOpAndRefusedCheckSpawnNothing() {
        StandInHost.load(VelleVoGoety.class, Dist.DEDICATED_SERVER);
        ServerLevel level = StandInHost.server().m_129880_(Level.f_46428_);
        ServerPlayer op = new ServerPlayer(StandInHost.server(), level, new GameProfile(UUID.randomUUID(), "op"));
        ServerPlayer user = new ServerPlayer(StandInHost.server(), level, new GameProfile(UUID.randomUUID(), "user"));
        op.m_6034_(3, 64, -5);
        StandInHost.addPlayer(op); StandInHost.addPlayer(user); StandInHost.op(op);
        // The non-op runs the command before anything exists, so the empty check proves the
        // refusal spawned nothing.
        assertEquals(0, StandInHost.runCommand(user, "apollyon_servant"));
        assertTrue(servants(level).isEmpty());
        assertEquals(1, StandInHost.runCommand(op, "apollyon_servant"));
        ApollyonServantEntity s = servants(level).get(0);
        assertEquals(op.m_20148_(), s.getOwnerId());
        assertSame(op, s.getTrueOwner());
        // The expected coordinates 3, 64 and -5 are the op's position set above.
        assertEquals(3, s.m_20185_()); assertEquals(64, s.m_20186_()); assertEquals(-5, s.m_20189_());
        // Capping servants at 1 while one already exists makes the next request fail and keeps the
        // count at one.
        MainConfig.SPEC.acceptConfig(Map.of("General.maxServants", 1));
        assertEquals(0, StandInHost.runCommand(op, "apollyon_servant"));
        assertEquals(1, servants(level).size());
    }
}
