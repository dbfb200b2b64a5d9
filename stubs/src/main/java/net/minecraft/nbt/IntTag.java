/* Stand-in for Minecraft's IntTag (host stub). */
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    private final int value;
    IntTag(int value) { this.value = value; }
    public static IntTag m_128679_(int value) { return new IntTag(value); }
    public byte m_7060_() { return 3; }
    public Integer m_8103_() { return value; }
    protected String suffix() { return ""; }
}
