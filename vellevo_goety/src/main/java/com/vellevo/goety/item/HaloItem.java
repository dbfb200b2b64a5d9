package com.vellevo.goety.item;

import com.vellevo.goety.combat.HaloEquipRules;
import com.vellevo.goety.combat.HaloPotionEffects;
import com.vellevo.goety.halo.HadesHaloContent;
import com.vellevo.goety.halo.HadesHaloTooltip;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * A halo worn in a Curios head slot, granting its potion effects while worn. The halo of Hades
 * also opens its storage menu on use and lists the halos it holds in its tooltip.
 */
public final class HaloItem extends Item implements ICurioItem {
    private final boolean hades;

    public HaloItem(boolean hades) {
        super(new Properties().m_41487_(1));
        this.hades = hades;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!hades) return InteractionResultHolder.m_19098_(stack);
        // The menu opens on the server only; the client just reports success.
        if (!level.f_46443_) HadesHaloContent.openHand(player, hand);
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        if (hades) HadesHaloTooltip.append(stack, tooltip);
    }

    @Override
    public boolean canEquip(SlotContext context, ItemStack stack) {
        return "head".equals(context.identifier()) && HaloEquipRules.allows(context);
    }

    @Override
    public void curioTick(SlotContext context, ItemStack stack) {
        // Effects are refreshed once a second, on the server only.
        if (!context.cosmetic() && !context.entity().m_9236_().f_46443_ && context.entity().f_19797_ % 20 == 0) {
            HaloPotionEffects.apply(context.entity(), stack);
        }
    }

    @Override
    public void onUnequip(SlotContext context, ItemStack newStack, ItemStack stack) {
        if (!context.entity().m_9236_().f_46443_) {
            for (Item source : HaloPotionEffects.sources(stack)) HaloPotionEffects.removeOwned(source, context.entity(), List.of());
        }
    }
}
