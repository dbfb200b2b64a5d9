/* Stand-in for the base mod's ModParticleTypes. */
package com.Polarice3.Goety.client.particles;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModParticleTypes {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "goety");
    public static final RegistryObject<SimpleParticleType> BURNING = simple("burning");
    public static final RegistryObject<SimpleParticleType> BIG_CULT_SPELL = simple("big_cult_spell");
    public static final RegistryObject<SimpleParticleType> BIG_FIRE_GROUND = simple("big_fire_ground");
    public static final RegistryObject<ParticleType<CircleExplodeParticleOption>> CIRCLE_EXPLODE =
            PARTICLE_TYPES.register("circle_explode", () -> new ParticleType<>(true));
    public static final RegistryObject<ParticleType<SphereExplodeParticleOption>> SPHERE_EXPLODE =
            PARTICLE_TYPES.register("sphere_explode", () -> new ParticleType<>(true));

    private ModParticleTypes() {}

    public static void register(IEventBus modBus) { PARTICLE_TYPES.register(modBus); }

    private static RegistryObject<SimpleParticleType> simple(String id) { return PARTICLE_TYPES.register(id, () -> new SimpleParticleType(false)); }
}
