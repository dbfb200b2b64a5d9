/* Stand-in for the maker's library entry point. */
package com.vellevo.library;

import com.vellevo.library.combat.VelleVoCombatAttributes;
import com.vellevo.library.network.VelleVoLibraryNetwork;
import com.vellevo.library.posture.PerfectGuardEvent;
import com.vellevo.library.vfx.particle.GroundWarningCircleOptions;
import com.vellevo.library.posture.client.PostureHudRenderer;
import com.vellevo.library.vfx.client.VelleVoTranslucentWorldRenderer;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class VelleVoLibrary {
    public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "vellevo_library");
    public static final RegistryObject<ParticleType<GroundWarningCircleOptions>> GROUND_WARNING_CIRCLE = PARTICLES.register("ground_warning_circle",
            () -> new ParticleType<>(true));
    private static IEventBus initialized;

    private VelleVoLibrary() {}

    public static synchronized void init(IEventBus modBus) {
        if (initialized == modBus) return;
        initialized = modBus;
        VelleVoCombatAttributes.register(modBus);
        PARTICLES.register(modBus);
        VelleVoLibraryNetwork.init();
        MinecraftForge.EVENT_BUS.addListener(PerfectGuardEvent::onAttack);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            MinecraftForge.EVENT_BUS.addListener(VelleVoTranslucentWorldRenderer::onRenderLevelStage);
            MinecraftForge.EVENT_BUS.addListener(EventPriority.LOW, PostureHudRenderer::onBossEventProgress);
        }
    }
}
