/*
 * Registers one mob effect, "unsteady", under the star_fantasy namespace through a deferred
 * register that the mod event bus fills when registries load.
 */
package com.vellevo.goety.registry;

import com.vellevo.goety.effect.UnsteadyEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class VelleVoEffectRegistry {

    private static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.Keys.MOB_EFFECTS, "star_fantasy");

    /**
     * Holds the effect only after registration has run.
     */
    public static final RegistryObject<MobEffect> UNSTEADY =
            EFFECTS.register("unsteady", UnsteadyEffect::new);

    private VelleVoEffectRegistry() {}

    /**
     * Call with the mod event bus before registry events fire, or the effect never gets
     * registered.
     */
    public static void init(IEventBus modBus) {
        EFFECTS.register(modBus);
    }
}
