/* Stand-in for Minecraft's Holder (host stub). */
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Holder<T> {
    T m_203334_();
    Optional<ResourceKey<T>> m_203543_();
    default boolean m_203373_(ResourceLocation id) { return m_203543_().map(k -> k.m_135782_().equals(id)).orElse(false); }
    default boolean m_203565_(ResourceKey<T> key) { return m_203543_().map(key::equals).orElse(false); }
    static <T> Holder<T> m_205709_(T value) { return new Direct<>(value); }

    record Direct<T>(T value) implements Holder<T> {
        public T m_203334_() { return value; }
        public Optional<ResourceKey<T>> m_203543_() { return Optional.empty(); }
    }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private T value;
        public Reference(ResourceKey<T> key, T value) { this.key = key; this.value = value; }
        public T m_203334_() { if (value == null) throw new IllegalStateException("Trying to access unbound value '" + key + "'"); return value; }
        public Optional<ResourceKey<T>> m_203543_() { return Optional.of(key); }
        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
