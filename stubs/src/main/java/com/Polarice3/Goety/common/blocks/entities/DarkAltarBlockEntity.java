/* Stand-in for the base mod's DarkAltarBlockEntity: holds the ritual registry and runs one ritual at a time over ticks. */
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

    /** Registers a ritual kind; recipes name it by {@link RitualRecipe#getRitualType()}. */
    public static void registerRitual(ResourceLocation type, Function<RitualRecipe, ? extends Ritual> factory) { RITUALS.put(type, factory); }

    public static void addRecipe(RitualRecipe recipe) { RECIPES.put(recipe.getId(), recipe); }

    public static List<RitualRecipe> getRecipes() { return List.copyOf(RECIPES.values()); }

    /** Starts the first registered recipe whose ritual identifies the item; the stack itself is kept (and spent by the ritual). */
    public boolean startRitual(Player player, ItemStack item) {
        if (ritual != null || f_58857_ == null) return false;
        for (RitualRecipe recipe : RECIPES.values()) {
            Function<RitualRecipe, ? extends Ritual> factory = RITUALS.get(recipe.getRitualType());
            if (factory == null) continue;
            Ritual candidate = factory.apply(recipe);
            if (candidate.identify(f_58857_, f_58858_, player, item)) {
                ritual = candidate; castingPlayer = player; activationItem = item; progress = 0; lastFinished = false;
                return true;
            }
        }
        return false;
    }

    public void offer(ItemStack stack) { offered.add(stack.m_41777_()); }

    public boolean hasOffered(Ingredient ingredient) {
        for (ItemStack stack : offered) if (ingredient.test(stack)) return true;
        return false;
    }

    /** One server tick: stops an invalid ritual, finishes it when its duration is reached. */
    public void tick() {
        if (ritual == null || f_58857_ == null || f_58857_.f_46443_) return;
        Ritual running = ritual;
        if (!running.isValid(f_58857_, f_58858_, this, castingPlayer, activationItem, running.getRecipe().getIngredients())) { stopRitual(); return; }
        if (++progress < running.getRecipe().getDuration()) return;
        running.finish(f_58857_, f_58858_, this, castingPlayer, activationItem);
        if (ritual == running) stopRitual();
    }

    public static void tick(Level level, BlockPos pos, BlockState state, DarkAltarBlockEntity altar) { altar.tick(); }

    /** Starts the ritual for the item and ticks it to its end; true when it finished. */
    public boolean performRitual(Player player, ItemStack item) {
        if (f_58857_ == null || f_58857_.f_46443_ || !startRitual(player, item)) return false;
        while (ritual != null) tick();
        return lastFinished;
    }

    /** Called by Ritual.finish: the ritual succeeded. */
    public void finishRitual() { stopRitual(); lastFinished = true; offered.clear(); }

    public void stopRitual() { ritual = null; castingPlayer = null; activationItem = ItemStack.f_41583_; progress = 0; }

    public Ritual getCurrentRitual() { return ritual; }

    public int getProgress() { return progress; }

    public boolean lastRitualFinished() { return lastFinished; }
}
