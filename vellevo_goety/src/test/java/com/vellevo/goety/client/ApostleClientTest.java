/*
 * Checks on the client dist that the Goety Apostle is drawn by ConfigurableApostleRenderer, and
 * that its texture, hurt sound and ambient and death sounds switch with
 * ApostleConfig.ENABLE_APOSTLE_MOE. The apostle is spawned on the server beside a player, then its
 * client copy is looked up by id so the renderer is queried with the entity the client holds.
 * play() and hurt() clear the recorded sound list before acting, so each call reports only its own
 * sounds. The config switch is flipped midway, so the assertions before it cover the original look
 * and sounds and the ones after cover the MOE variants.
 */
package com.vellevo.goety.client;

import static org.junit.jupiter.api.Assertions.*;
import com.Polarice3.Goety.common.entities.boss.Apostle;
import com.Polarice3.Goety.common.entities.ModEntityType;
import com.mojang.authlib.GameProfile;
import com.vellevo.goety.VelleVoGoety;
import com.vellevo.goety.client.apostle.ConfigurableApostleRenderer;
import com.vellevo.goety.combat.apostle.ApostleShield;
import com.vellevo.goety.config.ApostleConfig;
import com.vellevo.goety.registry.ApollyonEntityRegistry;
import com.vellevo.library.vfx.client.VelleVoVfxRenderTypes;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInHost;
import org.junit.jupiter.api.Test;

class ApostleClientTest {
    Minecraft mc = Minecraft.m_91087_();

    /**
     * Plays the named vellevo_goety sound at a fixed client position and returns the path of the
     * first recorded sound, or null when nothing was recorded, which is how a suppressed sound
     * shows up.
     */
    String play(String sound) {
        mc.m_91106_().played.clear();
        mc.f_91073_.m_7785_(0, 64, 3, SoundEvent.m_262824_(new ResourceLocation("vellevo_goety", sound)), SoundSource.HOSTILE, 1, 1.3F, false);
        return mc.m_91106_().played.isEmpty() ? null : mc.m_91106_().played.get(0).m_7904_().m_135815_();
    }

    List<String> hurt(Apostle apostle, ServerPlayer by) {
        mc.m_91106_().played.clear();
        // The damage source is built from the given player, and the 20 ticks that follow give the
        // hurt sound time to reach the client before the recorded paths are collected.
        apostle.m_6469_(by.m_9236_().m_269111_().m_269075_(by), 1);
        StandInHost.tick(20);
        return mc.m_91106_().played.stream().map(s -> s.m_7904_().m_135815_()).toList();
    }

    @Test
    void apostleRendererAndSoundsFollowTheConfig() throws Exception {
        StandInHost.load(VelleVoGoety.class, Dist.CLIENT);
        ServerLevel level = StandInHost.server().m_129880_(Level.f_46428_);
        ServerPlayer p = new ServerPlayer(StandInHost.server(), level, new GameProfile(UUID.randomUUID(), "p"));
        p.m_7678_(0.5, 64, 0.5, 0, 0);
        StandInHost.addPlayer(p);
        Apostle apostle = ModEntityType.APOSTLE.get().m_20615_(level);
        apostle.m_7678_(0.5, 64, 4.5, 0, 0);
        level.m_7967_(apostle);
        StandInHost.tick();
        // The server entity's id finds the client-side copy, and that copy is what the renderer
        // and texture checks use.
        Apostle seen = (Apostle) mc.f_91073_.m_6815_(apostle.m_19879_());
        var renderer = assertInstanceOf(ConfigurableApostleRenderer.class, mc.m_91290_().m_114382_(seen));
        // With the config off, the renderer returns Goety's own apostle texture.
        assertEquals(new ResourceLocation("goety", "textures/entity/cultist/apostle.png"), renderer.m_5478_(seen));
        MultiBufferSource.BufferSource.REQUESTED.clear();
        // A shield of 10 set on the server must, after a tick and a rendered frame, cause the
        // translucentPositionColor render type to be requested.
        ApostleShield.set(apostle, 10);
        StandInHost.tick();
        mc.f_91063_.m_109093_(0.5F, 0L, true);
        assertTrue(MultiBufferSource.BufferSource.REQUESTED.contains(VelleVoVfxRenderTypes.translucentPositionColor()));
        assertTrue(hurt(apostle, p).contains("original_apostle_hurt"));
        // A second apostle from this mod's registry, loaded with TitleNumber 10 and Casting set,
        // must spawn a particle whose x, y and z speeds are exactly 1.0, 0.82 and 0.12 within one
        // tick.
        Apostle gold = ApollyonEntityRegistry.APOSTLE.get().m_20615_(level);
        gold.m_20258_(TagParser.m_129359_("{TitleNumber:10,Casting:1b}"));
        gold.m_7678_(2.5, 64, 4.5, 0, 0);
        level.m_7967_(gold);
        StandInHost.tick();
        assertTrue(mc.f_91061_.spawns.stream().anyMatch(s -> s.xd() == 1.0 && s.yd() == 0.82 && s.zd() == 0.12));
        assertEquals("original_apostle_ambient", play("original_apostle_ambient"));
        // The switch takes effect without reloading anything: the same renderer now returns MOE
        // and the hurt sound becomes apostle_moe_hurt.
        ApostleConfig.ENABLE_APOSTLE_MOE.set(true);
        assertEquals(ConfigurableApostleRenderer.MOE, renderer.m_5478_(seen));
        assertTrue(hurt(apostle, p).contains("apostle_moe_hurt"));
        assertEquals(1.0F, mc.m_91106_().played.get(0).m_7783_());
        // With the switch on, the original ambient and death sounds record nothing, while
        // apostle_hurt still plays.
        assertNull(play("original_apostle_ambient"));
        assertNull(play("original_apostle_death"));
        assertEquals("apostle_hurt", play("apostle_hurt"));
    }
}
