/* Stand-in for Minecraft's SynchedEntityData (host stub). */
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> f_135343_ = new HashMap<>();
    private final Entity f_135344_;
    private final Map<Integer, DataItem<?>> f_135345_ = new HashMap<>();
    private boolean f_135348_;

    public SynchedEntityData(Entity entity) { f_135344_ = entity; }

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        synchronized (f_135343_) {
            int i;
            if (f_135343_.containsKey(clazz)) i = f_135343_.get(clazz) + 1;
            else {
                i = 0;
                for (Class<?> c = clazz.getSuperclass(); c != null; c = c.getSuperclass())
                    if (f_135343_.containsKey(c)) { i = f_135343_.get(c) + 1; break; }
            }
            if (i > 254) throw new IllegalArgumentException("Data value id is too big with " + i + "! (Max is 254)");
            f_135343_.put(clazz, i);
            return serializer.m_135021_(i);
        }
    }

    /**
     * No check that the id is at most 254 is made here, unlike the game's define, which rejects
     * larger ids as well as duplicates and unregistered serializers.
     */
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        int id = key.m_135015_();
        if (f_135345_.containsKey(id)) throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        if (EntityDataSerializers.m_135052_(key.m_135016_()) < 0) throw new IllegalArgumentException("Unregistered serializer " + key.m_135016_() + " for " + id + "!");
        f_135345_.put(id, new DataItem<>(key, value));
    }

    @SuppressWarnings("unchecked")
    private <T> DataItem<T> m_135379_(EntityDataAccessor<T> key) {
        DataItem<T> item = (DataItem<T>) f_135345_.get(key.m_135015_());
        if (item == null) throw new IllegalArgumentException("Unknown data id " + key.m_135015_() + " for " + f_135344_);
        return item;
    }
    public <T> T m_135370_(EntityDataAccessor<T> key) { return m_135379_(key).f_135390_; }
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { m_276349_(key, value, false); }
    public <T> void m_276349_(EntityDataAccessor<T> key, T value, boolean force) {
        DataItem<T> item = m_135379_(key);
        if (force || !java.util.Objects.equals(value, item.f_135390_)) {
            item.f_135390_ = value;
            f_135344_.m_7350_(key);
            item.f_135392_ = true;
            f_135348_ = true;
        }
    }

    public List<DataValue<?>> m_135378_() {
        if (!f_135348_) return null;
        List<DataValue<?>> list = new ArrayList<>();
        for (DataItem<?> item : f_135345_.values()) if (item.f_135392_) { item.f_135392_ = false; list.add(item.m_253123_()); }
        f_135348_ = false;
        return list;
    }

    /**
     * Returns an empty list when every value is still at its default; the game returns null in
     * that case.
     */
    public List<DataValue<?>> m_252804_() {
        List<DataValue<?>> list = new ArrayList<>();
        for (DataItem<?> item : f_135345_.values()) if (!java.util.Objects.equals(item.f_135390_, item.f_273836_)) list.add(item.m_253123_());
        return list;
    }
    @SuppressWarnings("unchecked")
    public void m_135356_(List<DataValue<?>> values) {
        for (DataValue<?> v : values) {
            DataItem<Object> item = (DataItem<Object>) f_135345_.get(v.f_252469_());
            if (item != null) { item.f_135390_ = v.f_252525_(); f_135344_.m_7350_(item.f_135389_); }
        }
    }

    public static class DataItem<T> {
        final EntityDataAccessor<T> f_135389_;
        T f_135390_;
        private final T f_273836_;
        boolean f_135392_;
        public DataItem(EntityDataAccessor<T> key, T value) { f_135389_ = key; f_273836_ = value; f_135390_ = value; }
        public DataValue<T> m_253123_() { return DataValue.m_252847_(f_135389_, f_135390_); }
    }

    public record DataValue<T>(int f_252469_, EntityDataSerializer<T> f_252511_, T f_252525_) {
        public static <T> DataValue<T> m_252847_(EntityDataAccessor<T> key, T value) {
            EntityDataSerializer<T> s = key.m_135016_();
            return new DataValue<>(key.m_135015_(), s, s.m_7020_(value));
        }
    }
}
