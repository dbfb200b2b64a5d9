/*
 * Replaces ISpell's default typeStaff entirely. An Ascian stack matches only its selected school's
 * type. Any other stack matches when its item is an IWand that lists the type.
 */
package com.vellevo.goety.mixin;

import com.Polarice3.Goety.api.items.magic.IWand;
import com.Polarice3.Goety.api.magic.ISpell;
import com.Polarice3.Goety.api.magic.SpellType;
import com.vellevo.goety.magic.AscianStaffSchool;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = ISpell.class, remap = false)
public interface AscianSpellTypeMixin {
    @Overwrite(remap = false)
    default boolean typeStaff(ItemStack stack, SpellType type) {
        if (AscianStaffSchool.isAscian(stack)) {
            return AscianStaffSchool.get(stack).type == type;
        }
        // Because the body is overwritten, this line is the whole check for non-Ascian stacks. An
        // item that is not an IWand gives false.
        return stack.m_41720_() instanceof IWand wand && wand.getSpellTypes().contains(type);
    }
}
