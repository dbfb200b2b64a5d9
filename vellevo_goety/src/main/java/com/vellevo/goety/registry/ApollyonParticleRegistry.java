/*
 * Declares three particle types in a deferred register that init attaches to the mod bus; each is
 * a SimpleParticleType, so it carries no options beyond its type.
 */
package com.vellevo.goety.registry;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Particle types of the mod; their providers are bound on the client by ClientModEvents. */
public final class ApollyonParticleRegistry {
    private static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "vellevo_goety");

    /**
     * All three pass false to the SimpleParticleType constructor, so none of them overrides the
     * client's particle limit.
     */
    public static final RegistryObject<SimpleParticleType> ASCIAN_PURPLE_FLAME = PARTICLES.register("ascian_purple_flame", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> CASTING_SMOKE = PARTICLES.register("casting_smoke", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> PROFANE_SPELL = PARTICLES.register("profane_spell", () -> new SimpleParticleType(false));

    public static void init(IEventBus bus) {
        PARTICLES.register(bus);
    }

    private ApollyonParticleRegistry() {
    }
}
