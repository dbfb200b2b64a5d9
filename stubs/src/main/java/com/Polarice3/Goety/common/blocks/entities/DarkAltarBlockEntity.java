/* Stand-in for the base mod's DarkAltarBlockEntity. */
package com.Polarice3.Goety.common.blocks.entities;

import com.Polarice3.Goety.common.crafting.RitualRecipe;
import com.Polarice3.Goety.common.ritual.Ritual;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class DarkAltarBlockEntity extends BlockEntity {
    private static final Map<ResourceLocation, Function<RitualRecipe, ? extends Ritual>> RITUALS = new LinkedHashMap<>();
    private static final Map<ResourceLocation, RitualRecipe> RECIPES = new LinkedHashMap<>();

    private Ritual ritual;
    private Player castingPlayer;
    private ItemStack activationItem = ItemStack.f_41583_;
    private int progress;
    private boolean lastFinished;
    private final List<ItemStack> offered = new ArrayList<>();

    public DarkAltarBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.DARK_ALTAR.isPresent() ? ModBlockEntities.DARK_ALTAR.get() : null, pos, state);
    }

    public static void registerRitual(ResourceLocation type, Function<RitualRecipe, ? extends Ritual> factory) { RITUALS.put(type, factory); }

    public static void addRecipe(RitualRecipe recipe) { RECIPES.put(recipe.getId(), recipe); }




    public boolean hasOffered(Ingredient ingredient) {
        for (ItemStack stack : offered) if (ingredient.test(stack)) return true;
        return false;
    }




    public void finishRitual() { stopRitual(); lastFinished = true; offered.clear(); }

    public void stopRitual() { ritual = null; castingPlayer = null; activationItem = ItemStack.f_41583_; progress = 0; }



}
