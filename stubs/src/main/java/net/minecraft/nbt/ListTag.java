/* Stand-in for Minecraft's ListTag (host stub). */
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type;

    public byte m_7060_() { return TAG_LIST; }
    public int m_7264_() { return type; }
    public ListTag m_6426_() { ListTag l = new ListTag(); l.type = type; for (Tag t : list) l.list.add(t.m_6426_()); return l; }
    public int size() { return list.size(); }
    public Tag get(int i) { return list.get(i); }
    private void check(Tag t) {
        if (t.m_7060_() == TAG_END) throw new UnsupportedOperationException("Trying to add tag of type 0 to list");
        if (type == TAG_END || list.isEmpty()) type = t.m_7060_();
        else if (type != t.m_7060_()) throw new UnsupportedOperationException("Trying to add tag of type " + t.m_7060_() + " to list of " + type);
    }
    public Tag set(int i, Tag t) { check(t); return list.set(i, t); }
    public void add(int i, Tag t) { check(t); list.add(i, t); }
    public Tag remove(int i) { Tag t = list.remove(i); if (list.isEmpty()) type = TAG_END; return t; }

    public CompoundTag m_128728_(int i) { return i >= 0 && i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
    public double m_128772_(int i) { return i >= 0 && i < size() && get(i) instanceof DoubleTag t ? t.m_7061_() : 0; }
    public float m_128775_(int i) { return i >= 0 && i < size() && get(i) instanceof FloatTag t ? t.m_7057_() : 0; }
    public String m_128778_(int i) { if (i < 0 || i >= size()) return ""; Tag t = get(i); return t.m_7060_() == TAG_STRING ? t.m_7916_() : t.toString(); }

    public String m_7916_() { StringBuilder b = new StringBuilder("["); for (int i = 0; i < size(); i++) b.append(i > 0 ? "," : "").append(get(i)); return b.append(']').toString(); }
    @Override public String toString() { return m_7916_(); }
}
