/* Stand-in for the maker's library VelleVoCombatAttributes. */
package com.vellevo.library.combat;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class VelleVoCombatAttributes {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "vellevo_library");
    public static final RegistryObject<Attribute> RESISTANCE = ATTRIBUTES.register("resistance",
            () -> new RangedAttribute("attribute.name.vellevo_library.resistance", 1.0, 0.01, 1024.0).m_22084_(true));

    private VelleVoCombatAttributes() {}

    public static void register(IEventBus modBus) {
        ATTRIBUTES.register(modBus);
        modBus.addListener((EntityAttributeModificationEvent event) -> event.add(EntityType.f_20532_, RESISTANCE.get()));
        MinecraftForge.EVENT_BUS.addListener(VelleVoCombatAttributes::hurt);
    }

    private static void hurt(LivingHurtEvent event) {
        if (!RESISTANCE.isPresent()) return;
        AttributeInstance resistance = event.getEntity().m_21051_(RESISTANCE.get());
        if (resistance != null && resistance.m_22135_() > 0.0) event.setAmount((float) (event.getAmount() / resistance.m_22135_()));
    }
}
