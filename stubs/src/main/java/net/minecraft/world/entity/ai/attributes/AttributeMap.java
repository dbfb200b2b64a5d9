/* Stand-in for Minecraft's AttributeMap (host stub). */
package net.minecraft.world.entity.ai.attributes;

import com.google.common.collect.Multimap;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> f_22139_ = new LinkedHashMap<>();
    /**
     * This set is filled but never read here, while Minecraft hands it out for client syncing.
     */
    private final Set<AttributeInstance> f_22140_ = new HashSet<>();
    private final AttributeSupplier f_22141_;
    public AttributeMap(AttributeSupplier s) { f_22141_ = s; }
    private void onDirty(AttributeInstance i) { if (i.m_22099_().m_22086_()) f_22140_.add(i); }
    @Nullable public AttributeInstance m_22146_(Attribute a) { return f_22139_.computeIfAbsent(a, k -> f_22141_.m_22250_(this::onDirty, k)); }
    public double m_22181_(Attribute a) { AttributeInstance i = f_22139_.get(a); return i != null ? i.m_22135_() : f_22141_.m_22245_(a); }
    public ListTag m_22180_() { ListTag l = new ListTag(); for (AttributeInstance i : f_22139_.values()) l.add(i.m_22136_()); return l; }
    public void m_22168_(ListTag l) {
        for (int n = 0; n < l.size(); n++) {
            CompoundTag t = l.m_128728_(n);
            Attribute a = ForgeRegistries.ATTRIBUTES.getValue(ResourceLocation.m_135820_(t.m_128461_("Name")));
            // Unknown names are skipped silently, while Minecraft logs a warning.
            if (a != null) { AttributeInstance i = m_22146_(a); if (i != null) i.m_22145_(t); }
        }
    }
}
