/* Stand-in for the base mod's DarkAltarBlockEntity: runs the goety:ritual recipes, with the items offered on pedestals within 8 blocks. */
package com.Polarice3.Goety.common.blocks.entities;

import com.Polarice3.Goety.common.crafting.RitualRecipe;
import com.Polarice3.Goety.common.ritual.Ritual;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class DarkAltarBlockEntity extends BlockEntity {
    private Ritual ritual;
    private RitualRecipe recipe;
    private Player castingPlayer;
    private ItemStack activationItem = ItemStack.f_41583_;
    private int progress;

    public DarkAltarBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.DARK_ALTAR.isPresent() ? ModBlockEntities.DARK_ALTAR.get() : null, pos, state);
    }

    /** Right-click (server): the first ritual recipe whose ritual identifies the held item and is valid with the offerings starts, taking one of it onto the altar. */
    public InteractionResult activate(Level level, BlockPos pos, Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        if (ritual != null || held.m_41619_() || level.f_46443_) return InteractionResult.PASS;
        for (Recipe<?> r : level.m_7654_().m_129894_().m_44051_()) {
            if (!(r instanceof RitualRecipe rr) || !rr.getRitual().identify(level, pos, player, held) || !rr.getRitual().isValid(level, pos, this, player, held, rr.getIngredients())) continue;
            ritual = rr.getRitual(); recipe = rr; castingPlayer = player; activationItem = held.m_41620_(1); progress = 0;
            return InteractionResult.CONSUME;
        }
        return InteractionResult.PASS;
    }

    /** Each tick the ritual must stay valid; after the recipe's duration (seconds) it finishes (or, if it does not, stops). */
    public static void tick(Level level, BlockPos pos, BlockState state, DarkAltarBlockEntity altar) {
        Ritual r = altar.ritual;
        if (r == null) return;
        if (!r.isValid(level, pos, altar, altar.castingPlayer, altar.activationItem, altar.recipe.getIngredients())) { altar.stopRitual(); return; }
        if (++altar.progress < altar.recipe.getDuration() * 20) return;
        r.finish(level, pos, altar, altar.castingPlayer, altar.activationItem);
        if (altar.ritual == r) altar.stopRitual();
    }

    public boolean hasOffered(Ingredient ingredient) { return offering(ingredient) != null; }

    private PedestalBlockEntity offering(Ingredient ingredient) {
        for (int x = -8; x <= 8; x++) for (int y = -8; y <= 8; y++) for (int z = -8; z <= 8; z++)
            if (f_58857_.m_7702_(f_58858_.m_7918_(x, y, z)) instanceof PedestalBlockEntity p && ingredient.test(p.item)) return p;
        return null;
    }

    /** The ritual is done: one offering per ingredient is used up. */
    public void finishRitual() {
        for (Ingredient i : recipe.getIngredients()) { PedestalBlockEntity p = offering(i); if (p != null) p.item = ItemStack.f_41583_; }
        stopRitual();
    }

    public void stopRitual() {
        if (!activationItem.m_41619_() && f_58857_ != null) f_58857_.m_7967_(new ItemEntity(f_58857_, f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 1.0, f_58858_.m_123343_() + 0.5, activationItem));
        ritual = null; recipe = null; castingPlayer = null; activationItem = ItemStack.f_41583_; progress = 0; }
}
