/*
 * Stores and reads a FinalStaffSchool choice in the NBT of vellevo_goety:ascian_staff stacks under
 * the key VelleVoAscianSchool, with NETHER as the fallback for other items, stacks without a tag
 * and unrecognised ids.
 */
package com.vellevo.goety.magic;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class AscianStaffSchool {
    public static final String TAG = "VelleVoAscianSchool";
    private static final ResourceLocation ID = new ResourceLocation(
            "vellevo_goety", "ascian_staff");

    private AscianStaffSchool() {
    }

    public static boolean isAscian(ItemStack stack) {
        return !stack.m_41619_() && ID.equals(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
    }

    public static FinalStaffSchool get(ItemStack stack) {
        if (!isAscian(stack) || stack.m_41783_() == null) {
            return FinalStaffSchool.NETHER;
        }
        // An id that FinalStaffSchool.byId does not recognise also falls back to NETHER.
        FinalStaffSchool school = FinalStaffSchool.byId(stack.m_41783_().m_128461_(TAG));
        return school == null ? FinalStaffSchool.NETHER : school;
    }

    public static void set(ItemStack stack, FinalStaffSchool school) {
        // Other items and a null school are ignored, so no tag is written for them.
        if (isAscian(stack) && school != null) {
            stack.m_41784_().m_128359_(TAG, school.id);
        }
    }
}
