/* Stand-in for Minecraft's ByteTag (host stub). */
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private final byte value;
    ByteTag(byte value) { this.value = value; }
    /**
     * Allocates a new tag each call; Minecraft returns a cached one per value.
     */
    public static ByteTag m_128266_(byte value) { return new ByteTag(value); }
    public static final ByteTag f_128259_ = new ByteTag((byte) 0), f_128260_ = new ByteTag((byte) 1);
    public static ByteTag m_128273_(boolean value) { return value ? f_128260_ : f_128259_; }
    public byte m_7060_() { return 1; }
    public Byte m_8103_() { return value; }
    protected String suffix() { return "b"; }
}
