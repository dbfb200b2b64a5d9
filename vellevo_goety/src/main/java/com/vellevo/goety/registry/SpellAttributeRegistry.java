package com.vellevo.goety.registry;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Spell attributes, given to players so worn items (the Ascian mask) can modify them. */
public final class SpellAttributeRegistry {
    private static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "vellevo_goety");

    /** Flat bonus to spell potency; 0 by default. */
    public static final RegistryObject<Attribute> SPELL_POWER = ATTRIBUTES.register("spell_power",
            () -> new RangedAttribute("attribute.name.vellevo_goety.spell_power", 0.0D, 0.0D, 1024.0D).m_22084_(true));
    /** Cooldown speed multiplier; 1 means no reduction, so MULTIPLY_TOTAL modifiers have a base to scale. */
    public static final RegistryObject<Attribute> COOLDOWN_REDUCTION = ATTRIBUTES.register("cooldown_reduction",
            () -> new RangedAttribute("attribute.name.vellevo_goety.cooldown_reduction", 1.0D, 0.0D, 1024.0D).m_22084_(true));

    public static void init(IEventBus bus) {
        ATTRIBUTES.register(bus);
        bus.addListener((EntityAttributeModificationEvent event) -> {
            event.add(EntityType.f_20532_, SPELL_POWER.get());
            event.add(EntityType.f_20532_, COOLDOWN_REDUCTION.get());
        });
    }

    private SpellAttributeRegistry() {
    }
}
