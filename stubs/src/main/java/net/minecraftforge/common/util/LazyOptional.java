/* Stand-in for Forge's LazyOptional. */
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.*;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private final Supplier<T> supplier;
    private T value; private boolean resolved;
    private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }
    /**
     * A null supplier throws NullPointerException here, unlike Forge, which returns the empty
     * instance.
     */
    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) { return new LazyOptional<>(supplier::get); }
    @SuppressWarnings("unchecked") public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }
    private T getValue() { if (!resolved && supplier != null) { value = supplier.get(); resolved = true; } return value; }
    public Optional<T> resolve() { return Optional.ofNullable(getValue()); }
    @FunctionalInterface public interface NonNullSupplier<T> { T get(); }
}
