/* Stand-in for Minecraft's AttributeModifier (host stub). */
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;

public class AttributeModifier {
    private final double f_22190_;
    private final Operation f_22191_;
    private final Supplier<String> f_22192_;
    private final UUID f_22193_;
    /**
     * The id comes from the name, so equal names give equal ids, while Minecraft picks a random
     * id.
     */
    public AttributeModifier(String name, double amount, Operation op) { this(UUID.nameUUIDFromBytes(name.getBytes()), () -> name, amount, op); }
    public AttributeModifier(UUID id, String name, double amount, Operation op) { this(id, () -> name, amount, op); }
    public AttributeModifier(UUID id, Supplier<String> name, double amount, Operation op) { f_22193_ = id; f_22192_ = name; f_22190_ = amount; f_22191_ = op; }
    public UUID m_22209_() { return f_22193_; }
    public String m_22214_() { return f_22192_.get(); }
    public Operation m_22217_() { return f_22191_; }
    public double m_22218_() { return f_22190_; }
    public boolean equals(Object o) { return o instanceof AttributeModifier m && m.f_22193_.equals(f_22193_); }
    public int hashCode() { return f_22193_.hashCode(); }
    public String toString() { return "AttributeModifier{amount=" + f_22190_ + ", operation=" + f_22191_ + ", name='" + m_22214_() + "', id=" + f_22193_ + "}"; }
    public CompoundTag m_22219_() {
        CompoundTag t = new CompoundTag();
        t.m_128359_("Name", m_22214_()); t.m_128347_("Amount", f_22190_); t.m_128405_("Operation", f_22191_.ordinal()); t.m_128362_("UUID", f_22193_);
        return t;
    }
    @Nullable public static AttributeModifier m_22212_(CompoundTag t) {
        // Bad data gives null without a log entry, while Minecraft logs a warning.
        try { return new AttributeModifier(t.m_128342_("UUID"), t.m_128461_("Name"), t.m_128459_("Amount"), Operation.m_22236_(t.m_128451_("Operation"))); }
        catch (Exception e) { return null; }
    }

    public enum Operation {
        ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL;
        public static Operation m_22236_(int v) { if (v < 0 || v >= values().length) throw new IllegalArgumentException("No operation with value " + v); return values()[v]; }
    }
}
