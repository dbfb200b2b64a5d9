/*
 * Intercepts Spell.rightStaff at its head for stacks that AscianStaffSchool marks as Ascian. For
 * those stacks, the answer becomes whether the stack's selected school type equals this spell's
 * type. Other stacks fall through to the unchanged method.
 */
package com.vellevo.goety.mixin;

import com.Polarice3.Goety.common.magic.Spell;
import com.vellevo.goety.magic.AscianStaffSchool;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = Spell.class, remap = false)
public abstract class AscianRightStaffMixin {
    @Inject(method = "rightStaff(Lnet/minecraft/world/item/ItemStack;)Z", at = @At("HEAD"),
            cancellable = true, remap = false)
    private void vellevo$selectedSchool(ItemStack stack, CallbackInfoReturnable<Boolean> callback) {
        if (AscianStaffSchool.isAscian(stack)) {
            // Setting the return value on a cancellable callback skips the original body.
            callback.setReturnValue(AscianStaffSchool.get(stack).type == ((Spell) (Object) this).getSpellType());
        }
    }
}
