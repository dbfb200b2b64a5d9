/* Stand-in for the base mod's ModEnchantments. */
package com.Polarice3.Goety.common.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "goety");
    public static final RegistryObject<Enchantment> POTENCY = focus("potency", 5);
    public static final RegistryObject<Enchantment> DURATION = focus("duration", 3);
    public static final RegistryObject<Enchantment> RANGE = focus("range", 3);
    public static final RegistryObject<Enchantment> RADIUS = focus("radius", 3);
    public static final RegistryObject<Enchantment> BURNING = focus("burning", 3);

    private ModEnchantments() {}

    public static void register(IEventBus modBus) { ENCHANTMENTS.register(modBus); }

    private static RegistryObject<Enchantment> focus(String id, int maxLevel) {
        return ENCHANTMENTS.register(id, () -> new FocusEnchantment(maxLevel));
    }

    public static class FocusEnchantment extends Enchantment {
        private final int maxLevel;

        public FocusEnchantment(int maxLevel) {
            super(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.BREAKABLE, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
            this.maxLevel = maxLevel;
        }

        @Override
        public int m_6586_() { return maxLevel; }
    }
}
