/* Stand-in for Forge's RegistryObject. */
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final ResourceKey<? extends Registry<T>> registryKey;

    private RegistryObject(ResourceLocation name, ResourceKey<? extends Registry<T>> registryKey) { this.name = name; this.registryKey = registryKey; }
    @SuppressWarnings("unchecked")
    public static <T, U extends T> RegistryObject<U> create(ResourceLocation name, ResourceKey<? extends Registry<T>> registryKey, String modid) {
        return new RegistryObject<>(name, (ResourceKey<? extends Registry<U>>) (Object) registryKey);
    }
    public static <T, U extends T> RegistryObject<U> create(ResourceLocation name, ResourceLocation registryName, String modid) {
        return create(name, ResourceKey.<T>m_135788_(registryName), modid);
    }

    /**
     * Queries the registry on every call, where Forge's RegistryObject holds a value that it
     * refreshes when registries update.
     */
    private T value() { return RegistryManager.ACTIVE.getRegistry(registryKey).getValue(name); }
    @Override public T get() { return Objects.requireNonNull(value(), () -> "Registry Object not present: " + name); }
    public ResourceLocation getId() { return name; }
    public boolean isPresent() { return value() != null; }
    @Override public boolean equals(Object o) { return o instanceof RegistryObject<?> r && name.equals(r.name) && registryKey.equals(r.registryKey); }
    @Override public int hashCode() { return name.hashCode(); }
    @Override public String toString() { return "RegistryObject[" + name + "]"; }
}
