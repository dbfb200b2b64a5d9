/*
 * Checks the client-side presentation of a king summoned through the altar: summoning particles,
 * boss music, the custom boss bar and its vanilla fallback. Before each test the player stands 8.5
 * blocks along z from an altar in the Nether holding halo_of_hades, and two clicks in separate
 * ticks produce the king. frame() renders one frame and returns the recorded GUI draws and
 * requested render types as one string, which the assertions search for texture paths and text.
 * music() looks at sounds that were started, while playing() looks at sounds still active, which
 * is how the second test sees the music stop.
 */
package com.vellevo.goety.client;

import static org.junit.jupiter.api.Assertions.*;
import com.Polarice3.Goety.config.MainConfig;
import com.mojang.authlib.GameProfile;
import com.vellevo.goety.VelleVoGoety;
import com.vellevo.goety.church.ChurchContent;
import com.vellevo.goety.entity.AscianKingEntity;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BossPresentationTest {
    Minecraft mc = Minecraft.m_91087_();
    ServerPlayer p;
    AscianKingEntity king;

    @BeforeEach
    void summonAtTheAltar() {
        StandInHost.load(VelleVoGoety.class, Dist.CLIENT);
        ServerLevel nether = StandInHost.server().m_129880_(Level.f_46429_);
        p = new ServerPlayer(StandInHost.server(), nether, new GameProfile(UUID.randomUUID(), "p"));
        p.m_7678_(0.5, 130, 8.5, 180, 0);
        p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("vellevo_goety", "halo_of_hades"))));
        StandInHost.addPlayer(p);
        BlockPos pos = new BlockPos(0, 130, 0);
        nether.m_7731_(pos, ChurchContent.ASCIAN_ALTAR.get().m_49966_(), 3);
        // Particles and sounds are cleared before the clicks, so later checks see only what the
        // summon produced.
        mc.f_91061_.spawns.clear(); mc.m_91106_().played.clear();
        // The loop's update clause ticks after each click, putting the two clicks in separate
        // ticks as the altar's confirmation requires.
        for (int i = 0; i < 2; i++, StandInHost.tick()) p.f_8941_.m_7179_(p, nether, p.m_21205_(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82539_(pos), Direction.UP, pos, false));
        // get(0) throws on an empty list, so a failed summon stops setup here.
        king = nether.m_6443_(AscianKingEntity.class, p.m_20191_().m_82400_(50), e -> true).get(0);
    }

    String frame() {
        GuiGraphics.DRAWS.clear(); MultiBufferSource.BufferSource.REQUESTED.clear();
        mc.f_91063_.m_109093_(0.5F, 0L, true);
        return GuiGraphics.DRAWS + " " + MultiBufferSource.BufferSource.REQUESTED;
    }

    boolean music() { return mc.m_91106_().played.stream().anyMatch(s -> s.m_7904_().toString().equals("vellevo_goety:ascian_king")); }

    boolean playing() { return mc.m_91106_().active.stream().anyMatch(s -> s.m_7904_().toString().equals("vellevo_goety:ascian_king")); }

    @Test
    void clientTickAndRenderEventsPresentTheKing() {
        // The client copy, found by the server king's id, reports that it is summoning right after
        // the summon.
        assertTrue(((AscianKingEntity) mc.f_91073_.m_6815_(king.m_19879_())).isSummoning());
        assertTrue(mc.f_91061_.spawns.stream().anyMatch(s -> s.options() == ParticleTypes.f_123744_));
        assertTrue(music());
        // 80 ticks is past the 60 summon ticks the altar sets, and by then the custom bar is
        // drawn.
        StandInHost.tick(80);
        String drawn = frame();
        // The custom bar is recognised by its frame and mask textures, the text 无, and a render
        // type keyed to the rain texture, with the vanilla bars.png absent.
        for (String s : new String[]{"ascian_king/frame_1.png", "ascian_king/mask.png", "text=无", "ascian/minecraft:textures/environment/rain.png"}) assertTrue(drawn.contains(s), s);
        assertFalse(drawn.contains("bars.png"));
    }

    @Test
    void vanillaBarWhenConfiguredAndMusicStopsOutOfRange() {
        // Turning off Goety's SpecialBossBar switches the king to the vanilla bar texture, with no
        // custom frame drawn.
        MainConfig.SpecialBossBar.set(false);
        String drawn = frame();
        assertTrue(drawn.contains("textures/gui/bars.png") && !drawn.contains("frame_1.png"));
        assertTrue(playing());
        // Moving the player to z 200, far from the king at the altar, must stop the music within
        // two ticks.
        p.m_6034_(0.5, 130, 200);
        StandInHost.tick(2);
        assertFalse(playing());
    }
}
