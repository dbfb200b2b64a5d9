/*
 * Registers the mod's client-side visuals on the mod event bus: halo curio renderers during client
 * setup, entity renderers for entity types from this mod's registries and from Goety's
 * ModEntityType, and sprite-set particle providers. Forge calls each static handler once when its
 * event fires. The handlers share no state, so their order does not matter, but every registry
 * entry they read must already exist when its event runs.
 */
package com.vellevo.goety.client;

import com.Polarice3.Goety.client.render.BlossomThornRenderer;
import com.Polarice3.Goety.common.entities.ModEntityType;
import com.vellevo.goety.client.apostle.ApostleRendererFactory;
import com.vellevo.goety.registry.ApollyonEntityRegistry;
import com.vellevo.goety.registry.ApollyonParticleRegistry;
import com.vellevo.goety.registry.AscianKingRegistry;
import com.vellevo.goety.registry.HadesEntityRegistry;
import com.vellevo.goety.registry.HaloItemRegistry;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

/**
 * bus = MOD is required because client setup, renderer registration and particle provider
 * registration are all mod-bus events; on the default bus these handlers would never be called.
 */
@Mod.EventBusSubscriber(modid = "vellevo_goety", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientModEvents {
    /**
     * Holds only static event handlers, so it is never instantiated.
     */
    private ClientModEvents() {
    }

    @SubscribeEvent
    public static void setupCurioRenderers(FMLClientSetupEvent event) {
        // enqueueWork moves the Curios registration off the parallel setup phase and onto the main
        // thread. Each entry in ALL_HALOS gets its own supplier, which builds a HaloCurioRenderer
        // from the string m_135815_ returns for that halo's registry id. Construction is left to
        // whoever calls the supplier. An empty ALL_HALOS registers nothing.
        event.enqueueWork(() -> HaloItemRegistry.ALL_HALOS.forEach(halo ->
                CuriosRendererRegistry.register(halo.get(),
                        () -> new HaloCurioRenderer(halo.getId().m_135815_()))));
    }

    /**
     * Maps each entity type to a renderer factory that takes the renderer context; the constructor
     * references fit that shape. get() is called on each entry here, so every type must be
     * registered before this event fires, or get() fails.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers renderers) {
        // Four Ascian King types, each with its own renderer.
        renderers.registerEntityRenderer(AscianKingRegistry.ASCIAN_KING.get(), AscianKingRenderer::new);
        renderers.registerEntityRenderer(AscianKingRegistry.PROJECTILE.get(), AscianProjectileRenderer::new);
        renderers.registerEntityRenderer(AscianKingRegistry.PHANTOM_BLADE.get(), AscianPhantomBladeRenderer::new);
        renderers.registerEntityRenderer(AscianKingRegistry.VOID_RIFT.get(), AscianVoidRiftRenderer::new);
        // This type comes from Goety's ModEntityType, not from this mod's registries, and it uses
        // a static factory method instead of a constructor.
        renderers.registerEntityRenderer(ModEntityType.APOSTLE.get(), ApostleRendererFactory::create);
        // APOSTLE_FANG and APOLLYON_FANG share one renderer class.
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.APOSTLE_FANG.get(),
                ApostleFangRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.APOLLYON_FANG.get(),
                ApostleFangRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.APOSTLE_METEOR.get(),
                ApostleMeteorRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.APOSTLE_BEAM.get(),
                ApostleBeamRenderer::new);
        // Another Goety type, DEATH_ARROW, drawn by this mod's renderer.
        renderers.registerEntityRenderer(
                ModEntityType.DEATH_ARROW.get(),
                ApostleDeathArrowRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.APOLLYON.get(),
                ApollyonGeoRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.APOLLYON_STAR_ARROW.get(),
                ApollyonStarArrowRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.APOLLYON_DEATH_ARROW.get(),
                ApollyonDeathArrowRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.APOLLYON_CASTING_LIGHTNING.get(),
                ApollyonCastingLightningRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.APOLLYON_CLEAVE_EFFECT.get(),
                ApollyonCleaveEffectRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.HADES_CLAW_SLASH.get(),
                HadesClawSlashRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.HADES_DIVE_RAY_LASER.get(),
                HadesDiveRayLaserRenderer::new);
        // The Apollyon and apostle ice chunk types share LocalIceChunkRenderer. The pageant ice
        // chunk below has a separate renderer.
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.APOLLYON_ICE_CHUNK.get(),
                LocalIceChunkRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.APOSTLE_ICE_CHUNK.get(),
                LocalIceChunkRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.APOLLYON_SECTOR_EFFECT.get(),
                ApollyonSectorEffectRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.APOLLYON_PAGEANT_SUMMON.get(),
                ApollyonPageantSummonRenderer::new);
        // Twelve summon types, from RISEN through ATROCIOUS, all share
        // DirectedApostleSummonRenderer. A new summon type needs its own line like these.
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.SUMMON_APOSTLE_RISEN.get(),
                DirectedApostleSummonRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.SUMMON_APOSTLE_ABHORRENT.get(),
                DirectedApostleSummonRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.SUMMON_APOSTLE_DEFILER.get(),
                DirectedApostleSummonRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.SUMMON_APOSTLE_DARK.get(),
                DirectedApostleSummonRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.SUMMON_APOSTLE_GREAT_SHADOW.get(),
                DirectedApostleSummonRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.SUMMON_APOSTLE_WITCH_KING.get(),
                DirectedApostleSummonRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.SUMMON_APOSTLE_PYRE_LORD.get(),
                DirectedApostleSummonRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.SUMMON_APOSTLE_PROFANE.get(),
                DirectedApostleSummonRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.SUMMON_APOSTLE_CRUEL.get(),
                DirectedApostleSummonRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.SUMMON_APOSTLE_TERRIBLE.get(),
                DirectedApostleSummonRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.SUMMON_APOSTLE_GLORIOUS.get(),
                DirectedApostleSummonRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.SUMMON_APOSTLE_ATROCIOUS.get(),
                DirectedApostleSummonRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.APOLLYON_PAGEANT_HALO.get(),
                ApollyonPageantHaloRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.APOLLYON_FAMINE_WAVE.get(),
                ApollyonFamineWaveRenderer::new);
        // ApollyonEntityRegistry.APOSTLE is a separate type from ModEntityType.APOSTLE registered
        // above. It shares its renderer with APOSTLE_ILLUSION.
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.APOSTLE.get(),
                ApollyonPageantApostleRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.APOSTLE_ILLUSION.get(),
                ApollyonPageantApostleRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.APOLLYON_PAGEANT_METEOR.get(),
                ApollyonPageantMeteorRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.APOLLYON_PAGEANT_MAGMA.get(),
                ApollyonPageantMagmaRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.APOLLYON_GLORIOUS_SPHERE.get(),
                ApollyonGloriousSphereRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.APOLLYON_PAGEANT_BEAM.get(),
                ApollyonPageantBeamRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.APOLLYON_PAGEANT_OBSIDIAN_MONOLITH.get(),
                ApollyonPageantObsidianMonolithRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.APOLLYON_PAGEANT_ICE_CHUNK.get(),
                ApollyonPageantIceChunkRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.APOLLYON_PAGEANT_BLUE_ICE.get(),
                ApollyonPageantBlueIceRenderer::new);
        // Reuses Goety's BlossomThornRenderer instead of a renderer from this package.
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.APOLLYON_PAGEANT_THORN.get(),
                BlossomThornRenderer::new);
        // The Hades boss and its servant come from HadesEntityRegistry. All other types in this
        // method come from ApollyonEntityRegistry, AscianKingRegistry or ModEntityType.
        renderers.registerEntityRenderer(
                HadesEntityRegistry.HADES.get(),
                HadesGeoRenderer::new);
        renderers.registerEntityRenderer(
                HadesEntityRegistry.HADES_SERVANT.get(),
                HadesServantGeoRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.APOSTLE_SERVANT.get(),
                ApostleServantGeoRenderer::new);
        renderers.registerEntityRenderer(
                ApollyonEntityRegistry.APOLLYON_SERVANT.get(),
                ApollyonServantGeoRenderer::new);
    }

    /**
     * registerSpriteSet hands each provider the sprite set loaded for its particle type, so every
     * particle type listed here also needs a matching particle definition for its sprites to load.
     */
    @SubscribeEvent
    public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
        // This provider is a standalone class, while the other two are nested Provider classes of
        // their particle types.
        event.registerSpriteSet(ApollyonParticleRegistry.ASCIAN_PURPLE_FLAME.get(), AscianDeathFlameProvider::new);
        event.registerSpriteSet(ApollyonParticleRegistry.CASTING_SMOKE.get(), ApollyonCastingSmokeParticle.Provider::new);
        event.registerSpriteSet(ApollyonParticleRegistry.PROFANE_SPELL.get(), ApollyonProfaneSpellParticle.Provider::new);
    }
}
