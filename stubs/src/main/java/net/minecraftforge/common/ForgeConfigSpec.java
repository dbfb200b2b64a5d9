/* Stand-in for Forge's ForgeConfigSpec: a builder of typed config values with comments, ranges, lists and sections;
   once loaded (from a map, or defaults) values read their loaded value until set; reading before loading throws (dev env). */
package net.minecraftforge.common;

import java.util.*;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private final List<ConfigValue<?>> values;
    private boolean loaded;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }
    public boolean isLoaded() { return loaded; }

    /**
     * Takes a flat map keyed by dot-joined paths, unlike Forge's nested config. A missing or
     * invalid entry just reads as the default, and the data is not corrected or saved as Forge
     * does. Null data still marks the spec loaded, whereas Forge's null config leaves it unloaded.
     */
    @Override public void acceptConfig(Map<String, Object> data) {
        for (ConfigValue<?> v : values) {
            String key = String.join(".", v.path);
            v.accept(data != null && data.containsKey(key) ? data.get(key) : null);
        }
        loaded = true;
    }

    public static class Builder {
        private final List<String> current = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Set<List<String>> paths = new HashSet<>();
        private String comment;

        public Builder comment(String c) { comment = c; return this; }
        public Builder comment(String... c) { comment = String.join("\n", c); return this; }
        /**
         * A pending comment is not used here, so it attaches to the next defined value, unlike
         * Forge, which stores it as this section's comment.
         */
        public Builder push(String path) { current.addAll(split(path)); return this; }
        public Builder push(List<String> path) { current.addAll(path); return this; }
        public Builder pop() { return pop(1); }
        public Builder pop(int count) {
            if (count > current.size()) throw new IllegalArgumentException("Attempted to pop " + count + " elements when we only had: " + current);
            for (int i = 0; i < count; i++) current.remove(current.size() - 1);
            return this;
        }

        private static List<String> split(String path) { return Arrays.asList(path.split("\\.")); }
        private <V extends ConfigValue<?>> V add(V v, List<String> path) {
            List<String> full = new ArrayList<>(current); full.addAll(path);
            if (!paths.add(full)) throw new IllegalStateException("Config value defined twice: " + full);
            v.path = List.copyOf(full); v.comment = comment; comment = null;
            values.add(v);
            return v;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) { return define(split(path), defaultValue, o -> o != null && defaultValue.getClass().isInstance(o)); }
        public <T> ConfigValue<T> define(List<String> path, T defaultValue) { return define(path, defaultValue, o -> o != null && defaultValue.getClass().isInstance(o)); }
        public <T> ConfigValue<T> define(String path, T defaultValue, Predicate<Object> validator) { return define(split(path), defaultValue, validator); }
        public <T> ConfigValue<T> define(List<String> path, T defaultValue, Predicate<Object> validator) { return add(new ConfigValue<>(defaultValue, validator), path); }
        public BooleanValue define(String path, boolean defaultValue) { return define(split(path), defaultValue); }
        public BooleanValue define(List<String> path, boolean defaultValue) { return add(new BooleanValue(defaultValue), path); }

        public IntValue defineInRange(String path, int def, int min, int max) { return defineInRange(split(path), def, min, max); }
        public IntValue defineInRange(List<String> path, int def, int min, int max) { return add(new IntValue(def, min, max), path); }
        public LongValue defineInRange(String path, long def, long min, long max) { return defineInRange(split(path), def, min, max); }
        public LongValue defineInRange(List<String> path, long def, long min, long max) { return add(new LongValue(def, min, max), path); }
        public DoubleValue defineInRange(String path, double def, double min, double max) { return defineInRange(split(path), def, min, max); }
        public DoubleValue defineInRange(List<String> path, double def, double min, double max) { return add(new DoubleValue(def, min, max), path); }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> def, Predicate<Object> elementValidator) { return defineList(split(path), def, elementValidator); }
        public <T> ConfigValue<List<? extends T>> defineList(List<String> path, List<? extends T> def, Predicate<Object> elementValidator) { return list(path, def, elementValidator, false); }
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> def, Predicate<Object> elementValidator) { return defineListAllowEmpty(split(path), def, elementValidator); }
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> path, List<? extends T> def, Predicate<Object> elementValidator) { return list(path, def, elementValidator, true); }
        /**
         * The supplier is called once here and its list frozen, unlike Forge, which keeps the
         * supplier for the default.
         */
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> path, Supplier<List<? extends T>> def, Predicate<Object> elementValidator) { return list(path, def.get(), elementValidator, true); }
        private <T> ConfigValue<List<? extends T>> list(List<String> path, List<? extends T> def, Predicate<Object> ev, boolean allowEmpty) {
            // List.copyOf throws on a null element and detaches the default from the caller's
            // list, unlike Forge, which keeps the given list as the default.
            List<? extends T> copy = List.copyOf(def);
            return add(new ConfigValue<>(copy, o -> o instanceof List<?> l && (allowEmpty || !l.isEmpty()) && l.stream().allMatch(ev)), path);
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V def) { return defineEnum(split(path), def); }
        public <V extends Enum<V>> EnumValue<V> defineEnum(List<String> path, V def) { return add(new EnumValue<>(def), path); }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(List.copyOf(values));
            for (ConfigValue<?> v : values) v.spec = spec;
            return spec;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final T defaultValue;
        private final Predicate<Object> validator;
        List<String> path; String comment; ForgeConfigSpec spec;
        private T value;

        ConfigValue(T defaultValue, Predicate<Object> validator) { this.defaultValue = defaultValue; this.validator = validator; }
        public T getDefault() { return defaultValue; }
        public void set(T value) { this.value = value; }
        @Override public T get() {
            if (spec == null) throw new NullPointerException("Cannot get config value before spec is built");
            if (!spec.loaded && !FMLEnvironment.production) throw new IllegalStateException("Cannot get config value before config is loaded. This error is currently only thrown in the development environment, to avoid breaking published mods.");
            return value != null ? value : defaultValue;
        }
        @SuppressWarnings("unchecked") void accept(Object raw) { value = raw != null && validator.test(raw) ? (T) convert(raw) : null; }
        Object convert(Object raw) { return raw; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> { BooleanValue(boolean d) { super(d, o -> o instanceof Boolean); } }
    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int d, int min, int max) { super(d, o -> o instanceof Number n && n.doubleValue() == n.intValue() && n.intValue() >= min && n.intValue() <= max); }
        @Override Object convert(Object raw) { return ((Number) raw).intValue(); }
    }
    public static class LongValue extends ConfigValue<Long> {
        LongValue(long d, long min, long max) { super(d, o -> o instanceof Number n && n.longValue() >= min && n.longValue() <= max); }
        @Override Object convert(Object raw) { return ((Number) raw).longValue(); }
    }
    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double d, double min, double max) { super(d, o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max); }
        @Override Object convert(Object raw) { return ((Number) raw).doubleValue(); }
    }
    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(T d) { super(d, o -> d.getDeclaringClass().isInstance(o) || o instanceof String s && Arrays.stream(d.getDeclaringClass().getEnumConstants()).anyMatch(e -> e.name().equalsIgnoreCase(s))); }
        @Override Object convert(Object raw) {
            if (!(raw instanceof String s)) return raw;
            for (T e : getDefault().getDeclaringClass().getEnumConstants()) if (e.name().equalsIgnoreCase(s)) return e;
            return null;
        }
    }
}
