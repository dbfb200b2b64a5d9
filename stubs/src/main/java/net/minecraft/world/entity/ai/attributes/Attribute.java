/* Stand-in for Minecraft's Attribute (host stub). */
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double f_22073_;
    private boolean f_22074_;
    private final String f_22075_;
    protected Attribute(String descriptionId, double defaultValue) { f_22073_ = defaultValue; f_22075_ = descriptionId; }
    public double m_22082_() { return f_22073_; }
    public boolean m_22086_() { return f_22074_; }
    public Attribute m_22084_(boolean syncable) { f_22074_ = syncable; return this; }
    public double m_6740_(double v) { return v; }
    /**
     * Unlike Minecraft's getDescriptionId, only toString returns the id here.
     */
    public String toString() { return f_22075_; }
}
