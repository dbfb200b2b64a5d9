/* Stand-in for Minecraft's AttributeSupplier (host stub). */
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import java.util.function.Consumer;
import javax.annotation.Nullable;

public class AttributeSupplier {
    private final Map<Attribute, AttributeInstance> f_22241_;
    public AttributeSupplier(Map<Attribute, AttributeInstance> instances) { f_22241_ = Map.copyOf(instances); }
    private AttributeInstance get(Attribute a) { AttributeInstance i = f_22241_.get(a); if (i == null) throw new IllegalArgumentException("Can't find attribute " + a); return i; }
    /**
     * Unlike Minecraft, there are no base-value, modifier or hasAttribute lookups here.
     */
    public double m_22245_(Attribute a) { return get(a).m_22135_(); }
    @Nullable public AttributeInstance m_22250_(Consumer<AttributeInstance> onDirty, Attribute a) {
        AttributeInstance i = f_22241_.get(a);
        if (i == null) return null;
        AttributeInstance r = new AttributeInstance(a, onDirty); r.m_22102_(i); return r;
    }
    public static Builder m_22244_() { return new Builder(); }

    public static class Builder {
        private final Map<Attribute, AttributeInstance> f_22259_ = new LinkedHashMap<>();
        private boolean f_22260_;
        public Builder() {}
        public Builder(AttributeSupplier s) { f_22259_.putAll(s.f_22241_); }
        private AttributeInstance create(Attribute a) {
            AttributeInstance i = new AttributeInstance(a, x -> { if (f_22260_) throw new UnsupportedOperationException("Tried to change value for default attribute instance: " + a); });
            f_22259_.put(a, i); return i;
        }
        public Builder m_22266_(Attribute a) { create(a); return this; }
        public Builder m_22268_(Attribute a, double v) { create(a).m_22100_(v); return this; }
        public AttributeSupplier m_22265_() { f_22260_ = true; return new AttributeSupplier(f_22259_); }
    }
}
