/* Stand-in for Forge's ForgeRegistry. */
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoadingContext;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    public ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; }
    @Override public ResourceKey<Registry<V>> getRegistryKey() { return key; }
    @Override public ResourceLocation getRegistryName() { return key.m_135782_(); }
    @Override public void register(String name, V value) {
        register(name.contains(":") ? new ResourceLocation(name) : new ResourceLocation(ModLoadingContext.get().getActiveNamespace(), name), value);
    }
    /**
     * Accepts registrations at any time, where Forge rejects them once the registry is frozen; no
     * integer ids are assigned either.
     */
    @Override public synchronized void register(ResourceLocation id, V value) {
        Objects.requireNonNull(value, "Can not register a null value: " + id);
        ResourceLocation had = byValue.get(value);
        if (had != null && !had.equals(id)) throw new IllegalStateException("The object " + value + " has been registered twice, as " + had + " and " + id);
        // Replaces an earlier value under the same id and drops its reverse entry, where Forge
        // refuses a name registered twice.
        V old = byId.put(id, value);
        if (old != null) byValue.remove(old);
        byValue.put(value, id);
    }
    @Override public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    @Override public boolean containsValue(V value) { return byValue.containsKey(value); }
    @Override public boolean isEmpty() { return byId.isEmpty(); }
    @Override public V getValue(ResourceLocation id) { return id == null ? null : byId.get(id); }
    @Override public ResourceLocation getKey(V value) { return byValue.get(value); }
    @Override public Optional<ResourceKey<V>> getResourceKey(V value) { return Optional.ofNullable(getKey(value)).map(id -> ResourceKey.m_135785_(key, id)); }
    @Override public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(byId.keySet()); }
    @Override public Collection<V> getValues() { return Collections.unmodifiableCollection(byId.values()); }
    @Override public Set<Map.Entry<ResourceKey<V>, V>> getEntries() {
        Set<Map.Entry<ResourceKey<V>, V>> out = new LinkedHashSet<>();
        byId.forEach((id, v) -> out.add(Map.entry(ResourceKey.m_135785_(key, id), v)));
        return out;
    }
    @Override public Iterator<V> iterator() { return new ArrayList<>(byId.values()).iterator(); }
    @Override public String toString() { return "Registry[" + getRegistryName() + "]"; }
}
