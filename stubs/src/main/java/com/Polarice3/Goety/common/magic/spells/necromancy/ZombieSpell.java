/* Stand-in for the base mod's ZombieSpell: creates a zombie servant, owns, places and adds it. */
package com.Polarice3.Goety.common.magic.spells.necromancy;

import com.Polarice3.Goety.common.entities.ModEntityType;
import com.Polarice3.Goety.common.entities.ally.Summoned;
import com.Polarice3.Goety.common.entities.ally.undead.zombie.ZombieServant;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.common.magic.SummonSpell;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ZombieSpell extends SummonSpell {
    @Override
    public int defaultSoulCost() { return 5; }

    @Override
    public void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        Summoned summonedentity = new ZombieServant(ModEntityType.ZOMBIE_SERVANT.get(), worldIn);
        summonedentity.setTrueOwner(caster);
        summonedentity.m_7678_(caster.m_20185_() + 1.0, caster.m_20186_(), caster.m_20189_(), caster.m_146908_(), 0.0F);
        worldIn.m_7967_(summonedentity);
    }
}
