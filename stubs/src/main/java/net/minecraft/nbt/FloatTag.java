/* Stand-in for Minecraft's FloatTag (host stub). */
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
    private final float value;
    FloatTag(float value) { this.value = value; }
    public static FloatTag m_128566_(float value) { return new FloatTag(value); }
    public byte m_7060_() { return 5; }
    public Float m_8103_() { return value; }
    protected String suffix() { return "f"; }
}
