/*
 * Exercises the Ascian King's damage rules in the nether. setUp lays a 33 × 33 floor at y=129 and
 * places a player with 1024 health four blocks from the king, then spawns the king. magic() hits
 * the king with a source whose cause and direct entity are both the player. The tests cover these
 * rules: the summon immunity window, per-hit reduction, the per-hit cap and repeat-hit refusal,
 * ranged protection by distance, the phase-transition floor, melee clashes that drain posture into
 * a stun, and perfect guards. The king's combat state is advanced with StandInHost.tick and read
 * through king.combat.
 */
package com.vellevo.goety.event;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.vellevo.goety.VelleVoGoety;
import com.vellevo.goety.combat.ascian.AscianRangedProtection;
import com.vellevo.goety.entity.AscianKingEntity;
import com.vellevo.goety.registry.AscianKingRegistry;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInHost;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AscianDamageRulesTest {
    ServerLevel nether;
    ServerPlayer p;
    AscianKingEntity king;
    DamageSources ds;

    @BeforeEach
    void setUp() {
        StandInHost.load(VelleVoGoety.class, Dist.DEDICATED_SERVER);
        nether = StandInHost.server().m_129880_(Level.f_46429_);
        ds = nether.m_269111_();
        // The floor gives the player and the king something to stand on at y=130, so distances
        // stay fixed while ticking.
        for (int x = -16; x <= 16; x++) for (int z = -16; z <= 16; z++) nether.m_7731_(new BlockPos(x, 129, z), Blocks.f_50134_.m_49966_(), 3);
        p = new ServerPlayer(StandInHost.server(), nether, new GameProfile(UUID.randomUUID(), "p"));
        p.m_7678_(0.5, 130, 4.5, 0, 0);
        // Max health and current health are both raised to 1024, so the king's melee cannot kill
        // the player during the long posture tests.
        p.m_21051_(Attributes.f_22276_).m_22100_(1024);
        p.m_21153_(1024);
        StandInHost.addPlayer(p);
        king = (AscianKingEntity) AscianKingRegistry.ASCIAN_KING.get().m_20615_(nether);
        king.m_7678_(0.5, 130, 0.5, 0, 0);
        nether.m_7967_(king);
    }

    boolean magic(float amount) { return king.m_6469_(ds.m_269104_(p, p), amount); }

    @Test
    void summonImmunityAndCommandKill() {
        CompoundTag t = king.m_20240_(new CompoundTag());
        // A positive AscianSummonTicks value, loaded from saved data, puts the king inside its
        // summon window without waiting for a real summon.
        t.m_128405_("AscianSummonTicks", 60);
        king.m_20258_(t);
        // During the window both melee and magic hits are refused, and health stays at 600.
        assertFalse(king.m_6469_(ds.m_269075_(p), 50));
        assertFalse(magic(50));
        assertEquals(600, king.m_21223_());
        // Killing the king outright still removes it despite the immunity.
        king.m_6074_();
        assertTrue(king.m_213877_());
    }

    @Test
    void reductionsCapRangedProtectionImmunityAndPhaseFloor() {
        p.m_143403_(GameType.CREATIVE);
        StandInHost.tick();
        // 10 magic damage lands as 3, taking health from 600 to 597.
        assertTrue(magic(10));
        assertEquals(597, king.m_21223_(), 1e-3);
        // An immediate second hit is refused. The tick(10) calls below space the hits so each one
        // lands.
        assertFalse(magic(10));
        StandInHost.tick(10);
        // A hit whose source has no attacker loses only 0.5.
        king.m_6469_(ds.m_269264_(), 10);
        assertEquals(596.5, king.m_21223_(), 1e-3);
        StandInHost.tick(10);
        // At z=13 the player is 12.5 blocks from the king instead of 4. The same 10 magic damage
        // removes only 1.65, so ranged protection grows with distance.
        p.m_6034_(0.5, 130, 13);
        magic(10);
        assertEquals(594.85, king.m_21223_(), 1e-3);
        p.m_6034_(0.5, 130, 4.5);
        StandInHost.tick(10);
        // 100 magic damage removes exactly 20 (594.85 to 574.85). This is far below the 3-per-10
        // rate seen earlier, so a per-hit cap applies.
        magic(100);
        assertEquals(574.85, king.m_21223_(), 1e-3);
        // The loop keeps hitting until the king starts a transition. Health then sits at exactly
        // 510, and a further hit is refused without lowering it.
        while (!king.combat.transitioning()) { StandInHost.tick(10); assertTrue(magic(100)); }
        assertEquals(510, king.m_21223_(), 1e-3);
        StandInHost.tick(10);
        assertFalse(magic(100));
        assertEquals(510, king.m_21223_(), 1e-3);
    }

    @Test
    void rangedDistanceFollowsEightProjectileLinksToTheShooter() {
        Entity o = p;
        // Builds a chain of eight phantom blades, each owned by the one before, ending at the
        // player.
        for (int i = 0; i < 8; i++) { var b = AscianKingRegistry.PHANTOM_BLADE.get().m_20615_(nether); b.m_5602_(o); o = b; }
        // distance() follows the owners back to the player, who stands 4 blocks from the king (z
        // 4.5 against 0.5).
        assertEquals(4, AscianRangedProtection.distance(king, ds.m_269104_(o, null)), 1e-9);
    }

    void tickToMeleeAge(int age) {
        // Ticks until the king is in action 2 and that action is at least age ticks old. The i <
        // 999 check fails the test instead of looping forever.
        for (int i = 0; king.combat.action() != 2 || king.combat.actionAge() < age; i++) { assertTrue(i < 999); StandInHost.tick(); }
    }

    @Test
    void lateHitsInMeleeWindowsClashUntilStunnedAndStunSkipsFixedReduction() {
        tickToMeleeAge(0);
        float hp = p.m_21223_();
        // Each hit lands late in one of the king's melee windows. Four such clashes bring posture
        // to 0 and stun the king.
        for (int age : new int[]{11, 27, 51, 74}) {
            tickToMeleeAge(age);
            assertTrue(king.m_6469_(ds.m_269075_(p), 4));
        }
        StandInHost.tick(4);
        assertTrue(king.combat.stunned());
        assertEquals(0, king.combat.posture());
        // The clashes also spare the player, whose health is unchanged.
        assertEquals(hp, p.m_21223_());
        StandInHost.tick(10);
        float kh = king.m_21223_();
        magic(10);
        // While the king is stunned, 10 magic damage removes 6 instead of 3, because the fixed
        // reduction is skipped.
        assertEquals(kh - 6, king.m_21223_(), 1e-3);
    }

    void shield(int age) {
        // Ends any item use in progress, so the next use begins at the chosen melee age.
        p.m_5810_();
        tickToMeleeAge(age);
        p.f_8941_.m_6261_(p, nether, p.m_21205_(), InteractionHand.MAIN_HAND);
    }

    @Test
    void perfectGuardAgainstTheKingsMeleeIsRecorded() {
        // Gives the player the main-hand item that shield() then uses against the king's melee.
        p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42740_));
        shield(2);
        tickToMeleeAge(16);
        // Guarding at age 2 against the swing checked at age 16 leaves posture at 4.
        assertEquals(4, king.combat.posture());
        assertTrue(king.m_6469_(ds.m_269075_(p), 4));
        shield(25);
        tickToMeleeAge(32);
        // Guarding at age 25 for the swing checked at 32 also leaves posture at 4.
        assertEquals(4, king.combat.posture());
        shield(50);
        tickToMeleeAge(56);
        // Guarding at age 50 for the swing checked at 56 changes posture to 3, so guard timing
        // matters.
        assertEquals(3, king.combat.posture());
    }
}
