/* Stand-in for Minecraft's EnchantmentHelper (host stub). */
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class EnchantmentHelper {
    private EnchantmentHelper() {}
    public static int m_182438_(CompoundTag tag) { return Mth.m_14045_(tag.m_128451_("lvl"), 0, 255); }
    @Nullable public static ResourceLocation m_182446_(CompoundTag tag) { return ResourceLocation.m_135820_(tag.m_128461_("id")); }
    @Nullable public static ResourceLocation m_182432_(Enchantment e) { return ForgeRegistries.ENCHANTMENTS.getKey(e); }

    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        if (stack.m_41619_()) return 0;
        ResourceLocation id = m_182432_(enchantment);
        ListTag list = stack.m_41785_();
        for (int i = 0; i < list.size(); i++) { CompoundTag t = list.m_128728_(i); ResourceLocation other = m_182446_(t); if (other != null && other.equals(id)) return m_182438_(t); }
        return 0;
    }
}
