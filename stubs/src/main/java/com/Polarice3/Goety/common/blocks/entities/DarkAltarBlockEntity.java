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
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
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
    private RitualRecipe recipe;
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

    /** Right-click: the first recipe whose ritual identifies the held item starts, taking one of it onto the altar. */
    public InteractionResult activate(Level level, BlockPos pos, Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        if (ritual != null || held.m_41619_()) return InteractionResult.PASS;
        for (RitualRecipe r : RECIPES.values()) {
            Function<RitualRecipe, ? extends Ritual> factory = RITUALS.get(r.getRitualType());
            Ritual candidate = factory == null ? null : factory.apply(r);
            if (candidate == null || !candidate.identify(level, pos, player, held)) continue;
            if (!level.f_46443_) { ritual = candidate; recipe = r; castingPlayer = player; activationItem = held.m_41620_(1); progress = 0; lastFinished = false; }
            return InteractionResult.m_19078_(level.f_46443_);
        }
        return InteractionResult.PASS;
    }

    /** Each tick the ritual must stay valid; after the recipe's duration it finishes (or, if it does not, stops). */
    public static void tick(Level level, BlockPos pos, BlockState state, DarkAltarBlockEntity altar) {
        Ritual r = altar.ritual;
        if (r == null) return;
        if (!r.isValid(level, pos, altar, altar.castingPlayer, altar.activationItem, altar.recipe.getIngredients())) { altar.stopRitual(); return; }
        if (++altar.progress < altar.recipe.getDuration()) return;
        r.finish(level, pos, altar, altar.castingPlayer, altar.activationItem);
        if (altar.ritual == r) altar.stopRitual();
    }




    public boolean hasOffered(Ingredient ingredient) {
        for (ItemStack stack : offered) if (ingredient.test(stack)) return true;
        return false;
    }




    public void finishRitual() { stopRitual(); lastFinished = true; offered.clear(); }

    public void stopRitual() {
        if (!activationItem.m_41619_() && f_58857_ != null) f_58857_.m_7967_(new ItemEntity(f_58857_, f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 1.0, f_58858_.m_123343_() + 0.5, activationItem));
        ritual = null; recipe = null; castingPlayer = null; activationItem = ItemStack.f_41583_; progress = 0; }



}
