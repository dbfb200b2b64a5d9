/*
 * Hooks the SpellResult of Goety's zombie and skeleton spells at the point where the new servant
 * is stored into a local. The servant is handed to FinalStaffSummonPriority.apply with the
 * matching SummonFamily, and the method carries on with whatever comes back. The spell's level,
 * caster, staff and stat arguments are passed through so that apply can read the staff's school.
 */
package com.vellevo.goety.mixin;

import com.Polarice3.Goety.common.entities.ally.Summoned;
import com.Polarice3.Goety.common.entities.ally.undead.skeleton.AbstractSkeletonServant;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.common.magic.spells.necromancy.SkeletonSpell;
import com.Polarice3.Goety.common.magic.spells.necromancy.ZombieSpell;
import com.vellevo.goety.magic.FinalStaffPriority;
import com.vellevo.goety.magic.FinalStaffSummonPriority;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/** The servant Goety's zombie or skeleton spell has just created passes through the staff's summon priority. */
@Mixin(value = {ZombieSpell.class, SkeletonSpell.class}, remap = false)
public abstract class FinalStaffSummonMixin {
    @ModifyVariable(method = "SpellResult", at = @At("STORE"))
    private Summoned vellevo$zombie(Summoned summoned, ServerLevel level, LivingEntity caster, ItemStack staff, SpellStat stat) {
        return FinalStaffSummonPriority.apply(FinalStaffPriority.SummonFamily.ZOMBIE, summoned, level, caster, staff, Summoned.class);
    }

    // Under FinalStaffPriority, a GEO staff prefers husk_servant for zombies but has no skeleton
    // entry, so SKELETON.preferredEntity gives null for it.
    @ModifyVariable(method = "SpellResult", at = @At("STORE"))
    private AbstractSkeletonServant vellevo$skeleton(AbstractSkeletonServant summoned, ServerLevel level, LivingEntity caster, ItemStack staff, SpellStat stat) {
        return FinalStaffSummonPriority.apply(FinalStaffPriority.SummonFamily.SKELETON, summoned, level, caster, staff, AbstractSkeletonServant.class);
    }
}
