/* Stand-in for Minecraft's Enchantment (host stub). */
package net.minecraft.world.item.enchantment;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Enchantment {
    private final EquipmentSlot[] slots;
    private final Rarity rarity;
    public final EnchantmentCategory f_44672_;
    protected String f_44673_;

    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) { this.rarity = rarity; this.f_44672_ = category; this.slots = slots; }

    public int m_6586_() { return 1; }

    public enum Rarity {
        COMMON(10), UNCOMMON(5), RARE(2), VERY_RARE(1);
        private final int weight;
        Rarity(int weight) { this.weight = weight; }
    }
}
