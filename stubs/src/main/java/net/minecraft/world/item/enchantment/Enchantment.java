/* Stand-in for Minecraft's Enchantment (host stub): a registrable enchantment with rarity, category, levels and name. */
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
    protected String m_44703_() { if (f_44673_ == null) f_44673_ = Util.m_137492_("enchantment", ForgeRegistries.ENCHANTMENTS.getKey(this)); return f_44673_; }
    public String m_44704_() { return m_44703_(); }
    public Component m_44700_(int level) {
        MutableComponent name = Component.m_237115_(m_44704_());
        name.m_130940_(m_6589_() && m_6591_() ? ChatFormatting.RED : ChatFormatting.GRAY);
        if (level != 1 || m_6586_() != 1) name.m_130946_(" ").m_7220_(Component.m_237115_("enchantment.level." + level));
        return name;
    }
    public boolean m_6081_(ItemStack stack) { return canApplyAtEnchantingTable(stack); }
    public boolean canApplyAtEnchantingTable(ItemStack stack) { return f_44672_.m_7454_(stack.m_41720_()); }
    public boolean m_6589_() { return false; }
    public boolean m_6591_() { return false; }

    /* Stand-in for Enchantment.Rarity. */
    public enum Rarity {
        COMMON(10), UNCOMMON(5), RARE(2), VERY_RARE(1);
        private final int weight;
        Rarity(int weight) { this.weight = weight; }
    }
}
