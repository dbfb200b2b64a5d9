/*
 * Lists which halo pieces a stack holds: a gray count line from the mask's set bits, then one gray
 * line per set bit.
 */
package com.vellevo.goety.halo;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public final class HadesHaloTooltip {

	public static void append(ItemStack halo, List<Component> tooltip) {
		int mask = HadesHaloContents.collectedMask(halo);
		tooltip.add(Component.m_237110_("tooltip.vellevo_goety.halo_of_hades.collected_count",
			Integer.bitCount(mask)).m_130940_(ChatFormatting.GRAY));
		// Bit i stands for IDS entry i; mask 0b101 gives a count of 2 and lines for entries 0 and
		// 2.
		for (int index = 0; index < 12; index++) {
			if ((mask & (1 << index)) != 0) {
				tooltip.add(Component.m_237115_(
					"tooltip.vellevo_goety.halo_of_hades.collected." + HadesHaloContents.IDS.get(index)
				).m_130940_(ChatFormatting.GRAY));
			}
		}
	}

	private HadesHaloTooltip() {
	}
}
