/* Stand-in for Minecraft's IntArrayTag (host stub). */
package net.minecraft.nbt;

import java.util.Arrays;

public class IntArrayTag implements Tag {
    private int[] data;
    public IntArrayTag(int[] data) { this.data = data; }
    public int[] m_128648_() { return data; }
    public byte m_7060_() { return TAG_INT_ARRAY; }
    public Tag m_6426_() { return new IntArrayTag(data.clone()); }
    public String m_7916_() { StringBuilder b = new StringBuilder("[I;"); for (int i = 0; i < data.length; i++) b.append(i > 0 ? "," : "").append(data[i]); return b.append(']').toString(); }
    @Override public String toString() { return m_7916_(); }
    @Override public boolean equals(Object o) { return o instanceof IntArrayTag t && Arrays.equals(t.data, data); }
    @Override public int hashCode() { return Arrays.hashCode(data); }
}
