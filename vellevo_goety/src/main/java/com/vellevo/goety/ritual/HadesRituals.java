/*
 * Adds one entry, hades_revival, to Goety's ritual factory registry, its factory creating a
 * HadesRevivalRitual; init attaches the register to the mod bus.
 */
package com.vellevo.goety.ritual;

import com.Polarice3.Goety.common.ritual.ModRitualFactory;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/** Adds the Hades revival ritual kind to Goety's ritual registry; its recipe is data/vellevo_goety/recipes/hades_revival.json. */
public final class HadesRituals {
    /**
     * Built from a registry name rather than a registry object, so it relies on Goety having
     * created that registry; the entries go under the vellevo_goety namespace.
     */
    private static final DeferredRegister<ModRitualFactory> RITUALS = DeferredRegister.create(new ResourceLocation("goety", "ritual_factory"), "vellevo_goety");
    public static final RegistryObject<ModRitualFactory> HADES_REVIVAL = RITUALS.register("hades_revival", () -> new ModRitualFactory(HadesRevivalRitual::new));

    private HadesRituals() {
    }

    public static void init(IEventBus modBus) {
        RITUALS.register(modBus);
    }
}
