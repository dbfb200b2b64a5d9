/* Stand-in for the base mod's Ritual. */
package com.Polarice3.Goety.common.ritual;

import com.Polarice3.Goety.common.blocks.entities.DarkAltarBlockEntity;
import com.Polarice3.Goety.common.crafting.RitualRecipe;
import com.Polarice3.Goety.common.entities.neutral.Owned;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public abstract class Ritual {
    protected final RitualRecipe recipe;

    public Ritual(RitualRecipe recipe) { this.recipe = recipe; }


    public boolean identify(Level level, BlockPos altarPos, Player player, ItemStack activationItem) {
        return recipe.getActivationItem().test(activationItem);
    }

    public boolean isValid(Level level, BlockPos altarPos, DarkAltarBlockEntity altar, Player owner, ItemStack activationItem, List<Ingredient> ingredients) {
        if (altar == null || altar.m_58901_()) return false;
        for (Ingredient ingredient : ingredients) if (!altar.hasOffered(ingredient)) return false;
        return true;
    }

    public void finish(Level level, BlockPos altarPos, DarkAltarBlockEntity altar, Player player, ItemStack activationItem) {
        altar.finishRitual();
    }

    public void prepareLivingEntityForSpawn(LivingEntity living, Level level, BlockPos altarPos, DarkAltarBlockEntity altar, Player player, boolean setTamed) {
        living.m_7678_(altarPos.m_123341_() + 0.5, altarPos.m_123342_() + 1.0, altarPos.m_123343_() + 0.5, level.f_46441_.m_188501_() * 360.0F, 0.0F);
        if (setTamed && living instanceof Owned owned) owned.setTrueOwner(player);
    }
}
