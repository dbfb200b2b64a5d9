/* Stand-in for Minecraft's EntityDataSerializer (host stub). */
package net.minecraft.network.syncher;

import net.minecraft.network.FriendlyByteBuf;

public interface EntityDataSerializer<T> {
    void m_6856_(FriendlyByteBuf buf, T value);
    T m_6709_(FriendlyByteBuf buf);
    default T m_7020_(T value) { return value; }
    default EntityDataAccessor<T> m_135021_(int id) { return new EntityDataAccessor<>(id, this); }
    static <T> EntityDataSerializer<T> m_238095_(java.util.function.BiConsumer<FriendlyByteBuf, T> w, java.util.function.Function<FriendlyByteBuf, T> r) {
        return new EntityDataSerializer<>() {
            public void m_6856_(FriendlyByteBuf buf, T v) { w.accept(buf, v); }
            public T m_6709_(FriendlyByteBuf buf) { return r.apply(buf); }
        };
    }
}
