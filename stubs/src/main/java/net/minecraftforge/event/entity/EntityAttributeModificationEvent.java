/* Stand-in for Forge's EntityAttributeModificationEvent. */
package net.minecraftforge.event.entity;

import java.util.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class EntityAttributeModificationEvent extends Event implements IModBusEvent {
    private record Add(Attribute attribute, Double value) {}
    private final Map<EntityType<? extends LivingEntity>, List<Add>> adds = new LinkedHashMap<>();

    /**
     * Only the form without a value is offered, unlike Forge, which also has an overload taking an
     * explicit base value.
     */
    public void add(EntityType<? extends LivingEntity> type, Attribute attribute) { adds.computeIfAbsent(type, t -> new ArrayList<>()).add(new Add(attribute, null)); }
    public void apply() {
        adds.forEach((type, list) -> {
            AttributeSupplier.Builder b = DefaultAttributes.m_22301_(type) ? new AttributeSupplier.Builder(DefaultAttributes.m_22297_(type)) : new AttributeSupplier.Builder();
            for (Add a : list) { if (a.value == null) b.m_22266_(a.attribute); else b.m_22268_(a.attribute, a.value); }
            ForgeHooks.modifiableAttributes().put(type, b.m_22265_());
        });
    }
}
