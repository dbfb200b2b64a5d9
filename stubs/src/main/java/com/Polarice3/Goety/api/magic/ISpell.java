/* Stand-in for the base mod's ISpell. */
package com.Polarice3.Goety.api.magic;

import com.Polarice3.Goety.api.items.magic.IWand;
import com.Polarice3.Goety.common.magic.SpellStat;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public interface ISpell {
    int defaultSoulCost();

    default int defaultCastDuration() { return 0; }

    default int defaultSpellCooldown() { return 0; }

    SpellType getSpellType();

    default SpellStat defaultStats() { return new SpellStat(0, 0, 0, 0.0D, 0, 0.0F); }

    default List<Enchantment> acceptedEnchantments() { return List.of(); }

    void SpellResult(ServerLevel level, LivingEntity caster, ItemStack staff, SpellStat stats);

    default boolean typeStaff(ItemStack stack, SpellType type) {
        return stack.m_41720_() instanceof IWand wand && wand.getSpellTypes().contains(type);
    }
}
