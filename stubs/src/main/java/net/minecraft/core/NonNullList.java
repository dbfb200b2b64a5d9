/* Stand-in for Minecraft's NonNullList (host stub). */
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;
    private final E defaultValue;

    protected NonNullList(List<E> list, E defaultValue) { this.list = list; this.defaultValue = defaultValue; }
    public static <E> NonNullList<E> m_122779_() { return new NonNullList<>(new ArrayList<>(), null); }
    @SuppressWarnings("unchecked")
    public static <E> NonNullList<E> m_122780_(int size, E value) { Objects.requireNonNull(value); Object[] a = new Object[size]; Arrays.fill(a, value); return new NonNullList<>(Arrays.asList((E[]) a), value); }
    @SafeVarargs
    public static <E> NonNullList<E> m_122783_(E value, E... values) { return new NonNullList<>(Arrays.asList(values), value); }

    public E get(int i) { return list.get(i); }
    public E set(int i, E v) { return list.set(i, Objects.requireNonNull(v)); }
    public void add(int i, E v) { list.add(i, Objects.requireNonNull(v)); }
    public E remove(int i) { return list.remove(i); }
    public int size() { return list.size(); }
    public void clear() { if (defaultValue == null) super.clear(); else for (int i = 0; i < size(); i++) set(i, defaultValue); }
}
