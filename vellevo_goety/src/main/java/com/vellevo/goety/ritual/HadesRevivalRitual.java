/*
 * Revives a Hades servant stored in a Faded Halo item through a Goety dark-altar ritual.
 * Identification, validation and completion each run the same gate: the halo must belong to the
 * player, no loaded server level may hold an entity with the stored UUID, and the recipe's entity
 * must be summonable. finish then rebuilds the servant from the item, checks that the player owns
 * it, prepares it and adds it to the level. The item, advancement trigger and base finish are
 * touched only when that spawn succeeds.
 */
package com.vellevo.goety.ritual;

import com.Polarice3.Goety.common.blocks.entities.DarkAltarBlockEntity;
import com.Polarice3.Goety.common.crafting.RitualRecipe;
import com.Polarice3.Goety.common.items.revive.ReviveServantItem;
import com.Polarice3.Goety.common.ritual.Ritual;
import com.Polarice3.Goety.common.ritual.RitualRequirements;
import com.vellevo.goety.entity.HadesServantEntity;
import com.vellevo.goety.item.FadedHaloItem;

import java.util.List;
import java.util.UUID;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public final class HadesRevivalRitual extends Ritual {
    public HadesRevivalRitual(RitualRecipe pRecipe) {
        super(pRecipe);
    }

    /**
     * Shared gate for identify, isValid and finish, so the ritual cannot start, continue or
     * complete for a foreign halo or a servant that is already alive.
     */
    private boolean canRevive(Level level, Player player, ItemStack itemStack) {
        if (!FadedHaloItem.belongsTo(itemStack, player)) {
            return false;
        }

        CompoundTag entityData = itemStack.m_41783_().m_128469_("entity");
        // The UUID scan runs only on a server and only when the stored data has a UUID; otherwise
        // the result rests on the halo owner and summon checks alone.
        if (level instanceof ServerLevel && entityData.m_128403_("UUID")) {
            UUID summonUUID = entityData.m_128342_("UUID");
            ServerLevel serverLevel = (ServerLevel) level;

            // The servant must not already be alive in any dimension
            for (ServerLevel otherLevel : serverLevel.m_7654_().m_129785_()) {
                if (otherLevel.m_8791_(summonUUID) != null) {
                    return false;
                }
            }
        }

        return RitualRequirements.canSummon(level, player, this.recipe.getEntityToSummon());
    }

    @Override
    public boolean identify(Level level, BlockPos blockPos, Player player, ItemStack itemStack) {
        // Short-circuits, so the base recipe matching runs only after the revival gate passes.
        return canRevive(level, player, itemStack) && super.identify(level, blockPos, player, itemStack);
    }

    @Override
    public boolean isValid(Level level, BlockPos darkAltar, DarkAltarBlockEntity being, Player owner, ItemStack itemStack, List<Ingredient> ingredients) {
        return canRevive(level, owner, itemStack) && super.isValid(level, darkAltar, being, owner, itemStack, ingredients);
    }

    @Override
    public void finish(Level level, BlockPos blockPos, DarkAltarBlockEntity being, Player player, ItemStack itemStack) {
        // Checked again at completion because another copy of the servant may have appeared since
        // validation.
        if (!(level instanceof ServerLevel) || !canRevive(level, player, itemStack)) {
            return;
        }

        Entity servant = ReviveServantItem.getSummon(itemStack, level);
        // Stops here if the rebuilt entity is not a Hades servant or its stored owner is not this
        // player.
        if (!(servant instanceof HadesServantEntity) || !player.m_20148_().equals(((HadesServantEntity) servant).getOwnerId())) {
            return;
        }

        HadesServantEntity entityToSummon = (HadesServantEntity) servant;
        entityToSummon.prepareRevival();
        prepareLivingEntityForSpawn(entityToSummon, level, blockPos, being, player, false);

        // The item change, trigger and base finish all depend on a successful add, so a rejected
        // spawn leaves the halo as it was.
        if (level.m_7967_(entityToSummon)) {
            itemStack.m_41774_(1);
            if (player instanceof ServerPlayer) {
                CriteriaTriggers.f_10580_.m_68256_((ServerPlayer) player, entityToSummon);
            }
            super.finish(level, blockPos, being, player, itemStack);
        }
    }
}
