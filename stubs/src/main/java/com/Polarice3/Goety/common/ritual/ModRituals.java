/* Stand-in for the base mod's ModRituals: the registry of ritual kinds, goety:ritual_factory. */
package com.Polarice3.Goety.common.ritual;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

public final class ModRituals {
    public static final Supplier<IForgeRegistry<ModRitualFactory>> REGISTRY = () -> RegistryManager.ACTIVE.getRegistry(new ResourceLocation("goety", "ritual_factory"));

    private ModRituals() {}
}
