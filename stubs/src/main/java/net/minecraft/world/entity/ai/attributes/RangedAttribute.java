/* Stand-in for Minecraft's RangedAttribute (host stub). */
package net.minecraft.world.entity.ai.attributes;

public class RangedAttribute extends Attribute {
    private final double f_22307_, f_22308_;
    public RangedAttribute(String id, double def, double min, double max) {
        super(id, def); f_22307_ = min; f_22308_ = max;
        if (min > max) throw new IllegalArgumentException("Minimum value cannot be bigger than maximum value!");
        // Minecraft reports below-minimum and above-maximum defaults with separate messages.
        if (def < min || def > max) throw new IllegalArgumentException("Default value out of range");
    }
    public double m_6740_(double v) { return Double.isNaN(v) ? f_22307_ : Math.max(f_22307_, Math.min(f_22308_, v)); }
}
