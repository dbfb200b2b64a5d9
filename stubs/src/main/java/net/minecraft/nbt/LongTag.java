/* Stand-in for Minecraft's LongTag (host stub). */
package net.minecraft.nbt;

public class LongTag extends NumericTag {
    private final long value;
    LongTag(long value) { this.value = value; }
    public static LongTag m_128882_(long value) { return new LongTag(value); }
    public byte m_7060_() { return 4; }
    public Long m_8103_() { return value; }
    protected String suffix() { return "L"; }
}
