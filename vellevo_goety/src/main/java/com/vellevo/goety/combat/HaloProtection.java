package com.vellevo.goety.combat;

import com.vellevo.goety.halo.HadesHaloContents;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.CuriosApi;

/** What a living entity has from the halos in its Curios slots. */
public final class HaloProtection {
    /** True when the item itself is worn in a Curios slot. */
    public static boolean wears(LivingEntity entity, Item item) {
        return item != null && worn(entity, stack -> stack.m_41720_() == item);
    }

    /** True when a worn halo of Hades holds the item among its collected halos. */
    public static boolean inherited(LivingEntity entity, Item item) {
        return item != null && worn(entity, stack -> HadesHaloContents.contains(stack, item));
    }

    private static boolean worn(LivingEntity entity, Predicate<ItemStack> test) {
        return entity != null && CuriosApi.getCuriosInventory(entity).resolve()
                .map(handler -> handler.findFirstCurio(test).isPresent()).orElse(false);
    }

    private HaloProtection() {
    }
}
