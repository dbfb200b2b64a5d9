/* Stand-in for the base mod's SkeletonSpell: creates a skeleton servant, owns, places and adds it. */
package com.Polarice3.Goety.common.magic.spells.necromancy;

import com.Polarice3.Goety.common.entities.ModEntityType;
import com.Polarice3.Goety.common.entities.ally.undead.skeleton.AbstractSkeletonServant;
import com.Polarice3.Goety.common.entities.ally.undead.skeleton.SkeletonServant;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.common.magic.SummonSpell;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class SkeletonSpell extends SummonSpell {
    @Override
    public int defaultSoulCost() { return 5; }

    @Override
    public void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        AbstractSkeletonServant summonedentity = new SkeletonServant(ModEntityType.SKELETON_SERVANT.get(), worldIn);
        summonedentity.setTrueOwner(caster);
        summonedentity.m_7678_(caster.m_20185_() + 1.0, caster.m_20186_(), caster.m_20189_(), caster.m_146908_(), 0.0F);
        worldIn.m_7967_(summonedentity);
    }
}
