/* Stand-in for Forge's LazyOptional: a lazily supplied optional value. */
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.*;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private final Supplier<T> supplier;
    private T value; private boolean resolved;
    private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }
    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) { return new LazyOptional<>(supplier::get); }
    @SuppressWarnings("unchecked") public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }
    private T getValue() { if (!resolved && supplier != null) { value = supplier.get(); resolved = true; } return value; }
    public boolean isPresent() { return getValue() != null; }
    public Optional<T> resolve() { return Optional.ofNullable(getValue()); }
    public void ifPresent(Consumer<? super T> consumer) { T v = getValue(); if (v != null) consumer.accept(v); }
    public T orElse(T other) { T v = getValue(); return v != null ? v : other; }
    public <U> LazyOptional<U> lazyMap(Function<? super T, ? extends U> mapper) { return isPresent() ? new LazyOptional<>(() -> mapper.apply(getValue())) : empty(); }
    @SuppressWarnings("unchecked") public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
    public void invalidate() { value = null; resolved = true; }
    @FunctionalInterface public interface NonNullSupplier<T> { T get(); }
}
