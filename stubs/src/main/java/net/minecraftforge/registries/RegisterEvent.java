/* Stand-in for Forge's RegisterEvent. */
package net.minecraftforge.registries;

import java.util.function.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterEvent extends Event implements IModBusEvent {
    private final ResourceKey<? extends Registry<?>> registryKey;
    /**
     * Stored but not exposed, with no counterpart to Forge's getForgeRegistry() or
     * getVanillaRegistry(); register looks the registry up in RegistryManager instead.
     */
    private final ForgeRegistry<?> forgeRegistry;

    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey, ForgeRegistry<?> forgeRegistry) { this.registryKey = registryKey; this.forgeRegistry = forgeRegistry; }
    public ResourceKey<? extends Registry<?>> getRegistryKey() { return registryKey; }
    public <T> void register(ResourceKey<? extends Registry<T>> key, ResourceLocation name, Supplier<T> valueSupplier) {
        if (registryKey.equals(key)) RegistryManager.ACTIVE.getRegistry(key).register(name, valueSupplier.get());
    }
    public <T> void register(ResourceKey<? extends Registry<T>> key, Consumer<RegisterHelper<T>> consumer) {
        if (registryKey.equals(key)) { ForgeRegistry<T> reg = RegistryManager.ACTIVE.getRegistry(key); consumer.accept(reg::register); }
    }
    @FunctionalInterface public interface RegisterHelper<T> { void register(ResourceLocation name, T value); }
}
