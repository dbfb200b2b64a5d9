package com.vellevo.goety.combat;

import com.vellevo.goety.halo.HadesHaloContents;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;

/**
 * One halo-family item (a halo or the Ascian mask) at a time: a slot accepts one only while no
 * other slot of the wearer holds one. This also keeps the mask's extra head slot from stacking.
 */
public final class HaloEquipRules {
    public static boolean allows(SlotContext context) {
        return context.entity() != null && CuriosApi.getCuriosInventory(context.entity()).resolve()
                .map(handler -> handler.findCurios(HaloEquipRules::isHaloFamily).stream().allMatch(result -> same(result.slotContext(), context)))
                .orElse(true);
    }

    public static boolean isHaloFamily(ItemStack stack) {
        var key = stack.m_41619_() ? null : ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        return key != null && HadesHaloContents.MODID.equals(key.m_135827_())
                && (key.m_135815_().startsWith("halo_of_") || key.m_135815_().equals("ascian_mask"));
    }

    private static boolean same(SlotContext a, SlotContext b) {
        return a.identifier().equals(b.identifier()) && a.index() == b.index() && a.cosmetic() == b.cosmetic();
    }

    private HaloEquipRules() {
    }
}
