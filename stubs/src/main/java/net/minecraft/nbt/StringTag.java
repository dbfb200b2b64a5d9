/* Stand-in for Minecraft's StringTag (host stub). */
package net.minecraft.nbt;

public class StringTag implements Tag {
    private final String value;
    StringTag(String value) { this.value = value; }
    public static StringTag m_129297_(String value) { return new StringTag(value); }
    public byte m_7060_() { return TAG_STRING; }
    public Tag m_6426_() { return this; }
    public String m_7916_() { return value; }
    /**
     * Always double-quotes; Minecraft picks single quotes when the text contains a double quote.
     */
    public static String m_129303_(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) { if (c == '"' || c == '\\') b.append('\\'); b.append(c); }
        return b.append('"').toString();
    }
    @Override public String toString() { return m_129303_(value); }
    @Override public boolean equals(Object o) { return o instanceof StringTag s && s.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
}
