/* Stand-in for Minecraft's DoubleTag (host stub). */
package net.minecraft.nbt;

public class DoubleTag extends NumericTag {
    private final double value;
    DoubleTag(double value) { this.value = value; }
    public static DoubleTag m_128500_(double value) { return new DoubleTag(value); }
    public byte m_7060_() { return 6; }
    public Double m_8103_() { return value; }
    protected String suffix() { return "d"; }
}
