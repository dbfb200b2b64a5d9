/*
 * Drives the king's spells on the server and checks that each produces its client-side sounds,
 * render types, particles or screen fills. tick() advances the host and appends each tick's
 * requested render types and played sound ids to the seen string, which the assertions search by
 * substring. It also refills the player's health every tick. At the end, SimpleChannel.LOG is
 * scanned to confirm that every expected clientbound packet class was sent to this player.
 */
package com.vellevo.goety.client;

import static org.junit.jupiter.api.Assertions.*;
import com.mojang.authlib.GameProfile;
import com.vellevo.goety.VelleVoGoety;
import com.vellevo.goety.combat.ApollyonDeathEffects;
import com.vellevo.goety.combat.ascian.AscianMeleeShape;
import com.vellevo.goety.config.AscianKingConfig;
import com.vellevo.goety.entity.*;
import com.vellevo.goety.network.*;
import com.vellevo.goety.registry.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;
import org.junit.jupiter.api.Test;

class EffectPacketsTest {
    Minecraft mc = Minecraft.m_91087_();
    ServerPlayer p;
    String seen = "";

    /**
     * seen and the played list are reset on entry, so a check sees only the ticks of the latest
     * call. With frames false, the render-type part of each entry is empty, because REQUESTED is
     * cleared after the tick and only a rendered frame refills it.
     */
    void tick(int n, boolean frames) {
        seen = "";
        mc.m_91106_().played.clear();
        for (int i = 0; i < n; i++) {
            // Health goes back to its maximum before every tick, so spell damage never ends the
            // run early.
            p.m_21153_(p.m_21233_());
            StandInHost.tick();
            MultiBufferSource.BufferSource.REQUESTED.clear();
            if (frames) mc.f_91063_.m_109093_(0.5F, 0L, true);
            seen += MultiBufferSource.BufferSource.REQUESTED + " " + mc.m_91106_().played.stream().map(s -> s.m_7904_()).toList();
        }
    }

    /**
     * Counts the FireTrapWindParticle instances currently alive in the client particle engine.
     */
    int wind() { return (int) mc.f_91061_.particles.stream().filter(FireTrapWindParticle.class::isInstance).count(); }

    @Test
    void serverSpellsSendPacketsThatReachTheirClientEffects() {
        StandInHost.load(VelleVoGoety.class, Dist.CLIENT);
        ServerLevel nether = StandInHost.server().m_129880_(Level.f_46429_);
        p = new ServerPlayer(StandInHost.server(), nether, new GameProfile(UUID.randomUUID(), "p"));
        p.m_7678_(0.5, 130, 8.5, 180, 0);
        StandInHost.addPlayer(p);
        p.m_21051_(Attributes.f_22276_).m_22100_(1e6);
        // Lays a 33 by 33 floor from -16 to 16 on x and z at y 129, one block below the player and
        // king.
        for (int x = -16; x <= 16; x++) for (int z = -16; z <= 16; z++) nether.m_7731_(new BlockPos(x, 129, z), Blocks.f_50080_.m_49966_(), 3);
        AscianKingConfig.HARD_MODE.set(true);
        AscianKingEntity king = AscianKingRegistry.ASCIAN_KING.get().m_20615_(nether);
        king.m_7678_(0.5, 130, 0.5, 0, 0);
        nether.m_7967_(king);
        king.m_6710_(p);
        // An ice chunk is placed near the player before spell 3; after 62 ticks both the lightning
        // sound and the ice_bolt_hit sound are expected.
        var chunk = ApollyonEntityRegistry.APOLLYON_ICE_CHUNK.get().m_20615_(nether);
        chunk.m_7678_(4, 136, 4, 0, 0);
        nether.m_7967_(chunk);
        king.combat.spells.cast(3, p);
        tick(62, false);
        assertTrue(seen.contains("goety:thunder_strike_fast"), "lightning");
        assertTrue(seen.contains("vellevo_goety:ice_bolt_hit"), "ice impact");
        king.combat.spells.cast(1, p);
        king.combat.spells.cast(2, p);
        // Spells 1 and 2 and a melee wave for phase 1 are then seen over two rendered ticks as the
        // fire_burst sound, the pillar render type, and meteor render types for pyroclast and ice
        // textures.
        king.combat.spells.meleeVisuals(new AscianMeleeShape(0, 0.5, 0.5, 0, 1, 130), 1, 130);
        tick(2, true);
        assertTrue(seen.contains("vellevo_goety:fire_burst") && seen.contains("ascian/pillar/vellevo_goety:textures/effect/ascian/fire_pillar"), "melee wave");
        assertTrue(seen.contains("ascian_meteor/goety:textures/entity/projectiles/pyroclast"), "meteors");
        assertTrue(seen.contains("ascian_meteor/minecraft:textures/block/ice.png"), "ice rings");
        // Melee visuals for phases 2 to 6 must produce fire-trap wind particles and the wither
        // shoot sound within 20 ticks.
        for (int fx = 2; fx <= 6; fx++) king.combat.spells.meleeVisuals(new AscianMeleeShape(0, 0.5, 0.5, 0, 1, 130), fx, 130);
        tick(20, false);
        assertTrue(wind() > 0, "fire traps");
        assertTrue(seen.contains("minecraft:entity.wither.shoot"), "phase 2-6 waves");
        // Clearing the spells removes every wind particle within one tick.
        king.combat.spells.clear();
        tick(1, false);
        assertEquals(0, wind());
        VelleVoGoetyNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> p), new ClientboundApollyonDarknessPacket(40));
        VelleVoGoetyNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> p), new ClientboundApollyonWhiteoutPacket());
        GuiGraphics.DRAWS.clear();
        tick(1, true);
        // The darkness and whiteout packets each cause one fill as wide as the window's scaled
        // width, so exactly two appear after one rendered tick.
        assertEquals(2, GuiGraphics.DRAWS.stream().filter(d -> d.kind().equals("fill") && d.width() == mc.m_91268_().m_85445_()).count());
        // Particle spawns are cleared after the fang is spawned, so the count of 96 purple flames
        // comes from the explosion alone.
        var fang = ApollyonFangEntity.spawn(king, p.m_20182_(), 0); mc.f_91061_.spawns.clear();
        ApollyonDeathEffects.explodeAscian(king);
        tick(1, false);
        assertEquals(96, mc.f_91061_.spawns.stream().filter(s -> s.options() == ApollyonParticleRegistry.ASCIAN_PURPLE_FLAME.get()).count());
        assertTrue(((ApollyonFangEntity) mc.f_91073_.m_6815_(fang.m_19879_())).getAnimationProgress(0) > 0, "fang rises");
        Set<Class<?>> sent = new HashSet<>();
        // Only messages addressed to this player count, and the collected classes are printed if
        // any expected class is missing.
        for (var s : SimpleChannel.LOG) if (s.player() == p) sent.add(s.message().getClass());
        assertTrue(sent.containsAll(List.of(ClientboundAscianEffectPacket.class, ClientboundAscianIceRingPacket.class, ClientboundAscianMeteorPacket.class,
                ClientboundFireTrapWavePacket.class, ClientboundIceImpactPacket.class, ClientboundApollyonLightningStrikePacket.class)), sent.toString());
    }
}
