/*
 * Renders as a plain model, gives each placed altar an AscianAltarEntity, and shows a grey
 * translated tooltip line. Right-clicking only reacts when the held stack is in the
 * UnderworldAltarEntity.HALOS tag, and then the server hands the player to that entity's use
 * method.
 */
package com.vellevo.goety.church;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** Altar that summons the Ascian King when used with a halo in hand. */
public final class AscianAltarBlock extends BaseEntityBlock {
    public AscianAltarBlock(BlockBehaviour.Properties properties) { super(properties); }
    @Override public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
    @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new AscianAltarEntity(pos, state); }

    @Override public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                           Player player, InteractionHand hand, BlockHitResult hit) {
        // Any other held item returns PASS, so the click falls through to normal item or block
        // handling.
        if (!player.m_21120_(hand).m_204117_(UnderworldAltarEntity.HALOS)) return InteractionResult.PASS;
        // Only the server, where f_46443_ is false, runs the summon logic; the pattern match also
        // skips a missing or different block entity.
        if (!level.f_46443_ && level.m_7702_(pos) instanceof AscianAltarEntity altar) altar.use(player);
        // Halo clicks get a success result on both sides, picked by the client flag.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override public void m_5871_(ItemStack stack, BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.vellevo_goety.ascian_altar").m_130940_(ChatFormatting.GRAY));
    }
}
