/*
 * A single-count item that can be worn in a Curios head slot and grants spell and combat bonuses
 * while equipped. Curios asks canEquip before placing it, then getAttributeModifiers for what it
 * grants while in a slot. Crafting with the mask leaves a remainder in the grid, built from the
 * same stack.
 */
package com.vellevo.goety.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.vellevo.goety.combat.HaloEquipRules;
import com.vellevo.goety.registry.SpellAttributeRegistry;
import com.vellevo.library.combat.VelleVoCombatAttributes;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotAttribute;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public final class AscianMaskItem extends Item implements ICurioItem {
    public AscianMaskItem() {
        super(new Properties().m_41487_(1));
    }

    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack) {
        // Always true, so every crafting use goes through getCraftingRemainingItem instead of just
        // consuming the mask.
        return true;
    }

    @Override
    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        return stack.m_255036_(1);
    }

    @Override
    public boolean canEquip(SlotContext context, ItemStack stack) {
        // Both checks must pass: any slot other than "head" is refused before HaloEquipRules is
        // asked, and cosmetic head slots are not excluded here.
        return "head".equals(context.identifier()) && HaloEquipRules.allows(context);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext context, UUID uuid, ItemStack stack) {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Only a non-cosmetic head slot adds 1.0 to the Curios head slot attribute.
        if ("head".equals(context.identifier()) && !context.cosmetic()) {
            builder.put(SlotAttribute.getOrCreate("head"),
                    new AttributeModifier(uuid, "ascian_mask.head_slot", 1.0D, AttributeModifier.Operation.ADDITION));
        }
        // These three modifiers are added in every slot, cosmetic or not, all under the caller's
        // uuid.
        builder.put(SpellAttributeRegistry.SPELL_POWER.get(),
                new AttributeModifier(uuid, "ascian_mask.spell_power", 1.0D, AttributeModifier.Operation.ADDITION));
        // MULTIPLY_TOTAL with 0.1 scales the final value by 1.1, so a total of 20 becomes 22.
        builder.put(SpellAttributeRegistry.COOLDOWN_REDUCTION.get(),
                new AttributeModifier(uuid, "ascian_mask.cooldown_reduction", 0.1D, AttributeModifier.Operation.MULTIPLY_TOTAL));
        builder.put(VelleVoCombatAttributes.RESISTANCE.get(),
                new AttributeModifier(uuid, "ascian_mask.resistance", 0.1D, AttributeModifier.Operation.MULTIPLY_TOTAL));
        return builder.build();
    }

}
