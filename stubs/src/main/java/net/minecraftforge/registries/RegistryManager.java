/* Stand-in for Forge's RegistryManager. */
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistryManager {
    public static final RegistryManager ACTIVE = new RegistryManager();
    private final Map<ResourceLocation, ForgeRegistry<?>> registries = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public synchronized <V> ForgeRegistry<V> getRegistry(ResourceKey<? extends Registry<V>> key) {
        // An unknown key makes a new empty registry, where Forge's RegistryManager returns null.
        return (ForgeRegistry<V>) registries.computeIfAbsent(key.m_135782_(), k -> new ForgeRegistry<>((ResourceKey<Registry<V>>) key));
    }
    public synchronized <V> ForgeRegistry<V> getRegistry(ResourceLocation name) { return getRegistry(ResourceKey.<V>m_135788_(name)); }
    public synchronized List<ForgeRegistry<?>> all() { return new ArrayList<>(registries.values()); }
}
