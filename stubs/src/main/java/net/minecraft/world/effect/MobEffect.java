/* Stand-in for Minecraft's MobEffect (host stub). */
package net.minecraft.world.effect;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    private final Map<Attribute, AttributeModifier> f_19446_ = new LinkedHashMap<>();
    private final MobEffectCategory f_19447_;
    private final int f_19448_;
    @Nullable private String f_19449_;

    protected MobEffect(MobEffectCategory category, int color) { f_19447_ = category; f_19448_ = color; }

    /**
     * There are no hunger or saturation branches, which in Minecraft add exhaustion or restore
     * food, so those effects do nothing here.
     */
    public void m_6742_(LivingEntity e, int amp) {
        if (this == MobEffects.f_19605_) { if (e.m_21223_() < e.m_21233_()) e.m_5634_(1.0F); }
        else if (this == MobEffects.f_19614_) { if (e.m_21223_() > 1.0F) e.m_6469_(e.m_269291_().m_269425_(), 1.0F); }
        else if (this == MobEffects.f_19615_) e.m_6469_(e.m_269291_().m_269251_(), 1.0F);
        else if (this == MobEffects.f_19601_ && !e.m_21222_() || this == MobEffects.f_19602_ && e.m_21222_()) e.m_5634_((float) Math.max(4 << amp, 0));
        else if (this == MobEffects.f_19602_ || this == MobEffects.f_19601_) e.m_6469_(e.m_269291_().m_269425_(), (float) (6 << amp));
    }
    public boolean m_6584_(int duration, int amp) {
        if (this == MobEffects.f_19605_) { int k = 50 >> amp; return k <= 0 || duration % k == 0; }
        if (this == MobEffects.f_19614_) { int k = 25 >> amp; return k <= 0 || duration % k == 0; }
        if (this == MobEffects.f_19615_) { int k = 40 >> amp; return k <= 0 || duration % k == 0; }
        // Hunger falls through to false here, whereas Minecraft ticks it every tick.
        return false;
    }
    /**
     * An unregistered effect gets a different fallback id here, and slashes in the path stay as
     * they are, where Minecraft turns them into dots.
     */
    protected String m_19480_() { if (f_19449_ == null) { ResourceLocation k = ForgeRegistries.MOB_EFFECTS.getKey(this); f_19449_ = k == null ? "effect.unregistered" : "effect." + k.m_135827_() + "." + k.m_135815_(); } return f_19449_; }
    public String m_19481_() { return m_19480_(); }
    public MobEffectCategory m_19483_() { return f_19447_; }
    public int m_19484_() { return f_19448_; }
    public MobEffect m_19472_(Attribute a, String uuid, double amount, AttributeModifier.Operation op) { f_19446_.put(a, new AttributeModifier(UUID.fromString(uuid), this::m_19481_, amount, op)); return this; }
    public void m_6386_(LivingEntity e, AttributeMap map, int amp) {
        f_19446_.forEach((a, m) -> { AttributeInstance i = map.m_22146_(a); if (i != null) i.m_22130_(m); });
        if (this == MobEffects.f_19617_) e.m_7911_(Math.max(e.m_6103_() - (float) (4 * (amp + 1)), 0));
        if (this == MobEffects.f_19616_ && e.m_21223_() > e.m_21233_()) e.m_21153_(e.m_21233_());
    }
    public void m_6385_(LivingEntity e, AttributeMap map, int amp) {
        f_19446_.forEach((a, m) -> {
            AttributeInstance i = map.m_22146_(a);
            if (i != null) { i.m_22130_(m); i.m_22125_(new AttributeModifier(m.m_22209_(), m_19481_() + " " + amp, m_7048_(amp, m), m.m_22217_())); }
        });
        if (this == MobEffects.f_19617_) e.m_7911_(e.m_6103_() + (float) (4 * (amp + 1)));
    }
    public double m_7048_(int amp, AttributeModifier m) { return m.m_22218_() * (amp + 1); }
    public boolean m_19486_() { return f_19447_ == MobEffectCategory.BENEFICIAL; }
    public String toString() { return m_19481_(); }
}
