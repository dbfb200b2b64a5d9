package com.vellevo.goety.magic;

import com.Polarice3.Goety.api.magic.SpellType;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** The schools a final or Ascian staff can be set to, one per base-mod spell type. */
public enum FinalStaffSchool {
    OMINOUS("ominous", SpellType.ILL, 0x8F8F8F),
    GEO("geo", SpellType.GEOMANCY, 0xC8A060),
    WIND("wind", SpellType.WIND, 0xE0F0FF),
    STORM("storm", SpellType.STORM, 0x5AA0FF),
    FROST("frost", SpellType.FROST, 0x9FE8FF),
    WILD("wild", SpellType.WILD, 0x5FD34A),
    ABYSS("abyss", SpellType.ABYSS, 0x2F8F9F),
    VOID("void", SpellType.VOID, 0xA050E0),
    NETHER("nether", SpellType.NETHER, 0xFF5A1E);

    /** NBT key holding the final staff's school id. */
    public static final String TAG = "VelleVoFinalSchool";
    private static final ResourceLocation FINAL_STAFF = new ResourceLocation("vellevo_goety", "final_staff");

    public final String id;
    public final SpellType type;
    public final int color;

    FinalStaffSchool(String id, SpellType type, int color) {
        this.id = id;
        this.type = type;
        this.color = color;
    }

    /** The school with this id, or null. */
    public static FinalStaffSchool byId(String id) {
        for (FinalStaffSchool school : values()) if (school.id.equals(id)) return school;
        return null;
    }

    public Component label() {
        return Component.m_237115_("school.vellevo_goety." + id).m_130938_(style -> style.m_178520_(color));
    }

    public static boolean isFinalStaff(ItemStack stack) {
        return !stack.m_41619_() && FINAL_STAFF.equals(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
    }

    /** The final staff's stored school; NETHER for anything else or an unknown id. */
    public static FinalStaffSchool get(ItemStack stack) {
        FinalStaffSchool school = isFinalStaff(stack) && stack.m_41783_() != null ? byId(stack.m_41783_().m_128461_(TAG)) : null;
        return school == null ? NETHER : school;
    }

    public static void set(ItemStack stack, FinalStaffSchool school) {
        if (isFinalStaff(stack) && school != null) stack.m_41784_().m_128359_(TAG, school.id);
    }
}
