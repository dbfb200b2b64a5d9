/*
 * Adds gold tooltip lines for staffs that name the key used to select a school. An Ascian staff
 * gets a single select hint. A final staff gets the select hint and then a line showing its
 * current school. Any other stack leaves the list unchanged. Both branches place their lines at
 * the position that insertionPoint computes.
 */
package com.vellevo.goety.client;

import com.vellevo.goety.magic.AscianStaffSchool;
import com.vellevo.goety.magic.FinalStaffSchool;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.world.item.ItemStack;

public final class FinalStaffSchoolTooltip {
    public static void append(List<Component> lines, ItemStack stack, Component key) {
        if (AscianStaffSchool.isAscian(stack)) {
            lines.add(insertionPoint(lines), Component.m_237110_("tooltip.vellevo_goety.ascian_school.select",
                    key).m_130940_(ChatFormatting.GOLD));
            return;
        }
        if (!FinalStaffSchool.isFinalStaff(stack)) {
            return;
        }
        int insertion = insertionPoint(lines);
        lines.add(insertion, Component.m_237110_("tooltip.vellevo_goety.staff_school.select", key).m_130940_(ChatFormatting.GOLD));
        // Inserting at insertion + 1 keeps the current-school line directly below the select hint,
        // in that order.
        lines.add(insertion + 1, Component.m_237110_("tooltip.vellevo_goety.staff_school.current", coloredLabel(FinalStaffSchool.get(stack))).m_130940_(ChatFormatting.GOLD));
    }

    public static Component coloredLabel(FinalStaffSchool school) {
        return school.label();
    }

    // Right after Goety's wand switch hint, otherwise before the first blank or attribute modifier line.
    private static int insertionPoint(List<Component> lines) {
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).m_214077_() instanceof TranslatableContents text && text.m_237508_().equals("info.goety.wand.switch")) {
                return i + 1;
            }
        }
        // Starts at index 1, so the item name at index 0 is never picked as the insertion point,
        // even if it renders blank.
        for (int i = 1; i < lines.size(); i++) {
            if (lines.get(i).getString().isEmpty()
                    || lines.get(i).m_214077_() instanceof TranslatableContents text && text.m_237508_().startsWith("item.modifiers.")) {
                return i;
            }
        }
        // With no hint, blank line or modifier line found, the lines are appended at the end.
        return lines.size();
    }

    private FinalStaffSchoolTooltip() {}
}
