/*
 * Verifies the client-side registrations made when the mod loads on the client dist, then renders
 * a spawned king. It checks an entity renderer for every entity type in the vellevo_goety
 * namespace and for Goety's death arrow, particle creation for three particle types, a Curios
 * renderer for each halo, and three registered shaders. After two ticks it renders a frame and
 * checks which textures the king requested. Finally it checks that AscianEffectMaterials chooses
 * shader and blend function by its flags and returns a cached material for a repeated key.
 */
package com.vellevo.goety.client;

import static org.junit.jupiter.api.Assertions.*;
import com.Polarice3.Goety.common.entities.ModEntityType;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.systems.RenderSystem;
import com.vellevo.goety.VelleVoGoety;
import com.vellevo.goety.registry.*;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.*;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

class ClientRegistrationTest {
    @Test
    void renderersParticlesShadersAndHalosRegisterAndTheKingRenders() {
        StandInHost.load(VelleVoGoety.class, Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();
        ServerLevel nether = StandInHost.server().m_129880_(Level.f_46429_);
        ServerPlayer p = new ServerPlayer(StandInHost.server(), nether, new GameProfile(UUID.randomUUID(), "p"));
        p.m_7678_(0.5, 130, 8.5, 180, 0);
        StandInHost.addPlayer(p);
        var king = AscianKingRegistry.ASCIAN_KING.get().m_20615_(nether);
        king.m_7678_(0.5, 130, 0.5, 0, 0);
        nether.m_7967_(king);
        var renderers = mc.m_91290_().renderers();
        // Only types whose key namespace is vellevo_goety are checked, and the type's text is the
        // failure message.
        for (var t : ForgeRegistries.ENTITY_TYPES.getValues())
            if (ForgeRegistries.ENTITY_TYPES.getKey(t).m_135827_().equals("vellevo_goety")) assertNotNull(renderers.get(t), t.toString());
        assertNotNull(renderers.get(ModEntityType.DEATH_ARROW.get()));
        // Each of the three particle types must produce a particle at a point near the player.
        for (var type : new net.minecraft.core.particles.SimpleParticleType[]{ApollyonParticleRegistry.ASCIAN_PURPLE_FLAME.get(), ApollyonParticleRegistry.CASTING_SMOKE.get(), ApollyonParticleRegistry.PROFANE_SPELL.get()})
            assertNotNull(mc.f_91061_.m_107370_(type, 0.5, 131, 8, 0, 0, 0), type.toString());
        // orElse(null) turns a missing renderer into an assertInstanceOf failure rather than an
        // exception.
        for (var halo : HaloItemRegistry.ALL_HALOS) assertInstanceOf(HaloCurioRenderer.class, CuriosRendererRegistry.getRenderer(halo.get()).orElse(null));
        // Three shaders are expected; indexes 1 and 2 are the trail and dark trail compared below.
        assertEquals(3, StandInHost.SHADERS.size());
        // Two ticks let the client receive the king before the frame is drawn.
        StandInHost.tick(2);
        MultiBufferSource.BufferSource.REQUESTED.clear();
        mc.f_91063_.m_109093_(0.5F, 0L, true);
        assertTrue(mc.m_91290_().rendered.contains(king));
        var textures = MultiBufferSource.BufferSource.REQUESTED.toString();
        // The king's own texture plus fire, smoke and wing textures must all have been requested
        // in that single frame.
        for (String t : new String[]{"ascian_king/ascian_king.png", "orange_fire.png", "black_smoke.png", "wing_orange.png"}) assertTrue(textures.contains(t), t);
        // A light ribbon uses the trail shader and adds its light; a dark one uses the dark trail, blended normally.
        ResourceLocation tex = new ResourceLocation("vellevo_goety", "textures/effect/ascian/fire_pillar.png");
        // Calling m_110185_ on the material is what sets the shader and blend state that the next
        // two lines read back.
        AscianEffectMaterials.get(tex, true, false).m_110185_();
        assertSame(StandInHost.SHADERS.get(1), RenderSystem.getShader());
        assertEquals(GL11.GL_ONE, GL11.glGetInteger(GL14.GL_BLEND_DST_RGB));
        AscianEffectMaterials.get(tex, true, true).m_110185_();
        assertSame(StandInHost.SHADERS.get(2), RenderSystem.getShader());
        assertEquals(GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.glGetInteger(GL14.GL_BLEND_DST_RGB));
        // The same texture and flags return the same object, so materials are cached per key
        // rather than rebuilt.
        assertSame(AscianEffectMaterials.get(tex, true, true), AscianEffectMaterials.get(tex, true, true));
    }
}
