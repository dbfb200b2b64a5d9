/* Stand-in for Minecraft's AttributeInstance (host stub). */
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

public class AttributeInstance {
    private final Attribute f_22087_;
    private final Map<UUID, AttributeModifier> f_22089_ = new LinkedHashMap<>();
    private final Set<AttributeModifier> f_22090_ = new HashSet<>();
    private double f_22091_, f_22093_;
    private boolean f_22092_ = true;
    private final Consumer<AttributeInstance> f_22094_;

    public AttributeInstance(Attribute a, Consumer<AttributeInstance> onDirty) { f_22087_ = a; f_22094_ = onDirty; f_22091_ = a.m_22082_(); }
    public Attribute m_22099_() { return f_22087_; }
    public double m_22115_() { return f_22091_; }
    public void m_22100_(double v) { if (v != f_22091_) { f_22091_ = v; m_22141_(); } }
    /**
     * Builds a new filtered copy on each call, while Minecraft returns its own stored set for the
     * operation.
     */
    public Set<AttributeModifier> m_22116_(AttributeModifier.Operation op) { Set<AttributeModifier> s = new LinkedHashSet<>(); for (AttributeModifier m : f_22089_.values()) if (m.m_22217_() == op) s.add(m); return s; }
    @Nullable public AttributeModifier m_22111_(UUID id) { return f_22089_.get(id); }
    public boolean m_22109_(AttributeModifier m) { return f_22089_.get(m.m_22209_()) != null; }
    private void add(AttributeModifier m) {
        if (f_22089_.putIfAbsent(m.m_22209_(), m) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        m_22141_();
    }
    public void m_22118_(AttributeModifier m) { add(m); }
    public void m_22125_(AttributeModifier m) { add(m); f_22090_.add(m); }
    protected void m_22141_() { f_22092_ = true; f_22094_.accept(this); }
    /**
     * Marks the instance dirty only when the id was present, while Minecraft marks it dirty after
     * every removal.
     */
    public void m_22130_(AttributeModifier m) { if (f_22089_.remove(m.m_22209_()) != null) { f_22090_.remove(m); m_22141_(); } }
    public void m_22120_(UUID id) { AttributeModifier m = m_22111_(id); if (m != null) m_22130_(m); }
    public double m_22135_() { if (f_22092_) { f_22093_ = calculate(); f_22092_ = false; } return f_22093_; }
    private double calculate() {
        double d = m_22115_();
        for (AttributeModifier m : m_22116_(AttributeModifier.Operation.ADDITION)) d += m.m_22218_();
        double r = d;
        for (AttributeModifier m : m_22116_(AttributeModifier.Operation.MULTIPLY_BASE)) r += d * m.m_22218_();
        for (AttributeModifier m : m_22116_(AttributeModifier.Operation.MULTIPLY_TOTAL)) r *= 1.0 + m.m_22218_();
        return f_22087_.m_6740_(r);
    }
    public void m_22102_(AttributeInstance o) {
        f_22091_ = o.f_22091_; f_22089_.clear(); f_22090_.clear();
        f_22089_.putAll(o.f_22089_); f_22090_.addAll(o.f_22090_); m_22141_();
    }
    public CompoundTag m_22136_() {
        CompoundTag t = new CompoundTag();
        // An unregistered attribute is saved as the text null here, where Minecraft would fail.
        t.m_128359_("Name", String.valueOf(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES.getKey(f_22087_)));
        t.m_128347_("Base", f_22091_);
        if (!f_22090_.isEmpty()) { ListTag l = new ListTag(); for (AttributeModifier m : f_22090_) l.add(m.m_22219_()); t.m_128365_("Modifiers", l); }
        return t;
    }
    public void m_22145_(CompoundTag t) {
        f_22091_ = t.m_128459_("Base");
        if (t.m_128425_("Modifiers", 9)) {
            ListTag l = t.m_128437_("Modifiers", 10);
            for (int i = 0; i < l.size(); i++) {
                AttributeModifier m = AttributeModifier.m_22212_(l.m_128728_(i));
                if (m != null) { f_22089_.put(m.m_22209_(), m); f_22090_.add(m); }
            }
        }
        m_22141_();
    }
}
