/* Stand-in for Minecraft's ServerPlayerGameMode (host stub). */
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
    protected final ServerPlayer f_9245_;
    public ServerPlayerGameMode(ServerPlayer player) { f_9245_ = player; }
    /**
     * No cooldown check, right-click event or creative count restore happens here, unlike the
     * game.
     */
    public InteractionResult m_6261_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        if (player.m_5833_()) return InteractionResult.PASS;
        var r = stack.m_41682_(level, player, hand);
        if (r.m_19095_() != stack) player.m_21008_(hand, r.m_19095_());
        return r.m_19089_();
    }
    public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        if (player.m_5833_()) return InteractionResult.PASS;
        BlockState state = level.m_8055_(hit.m_82425_());
        if (player.m_6144_() && (!player.m_21205_().m_41619_() || !player.m_21206_().m_41619_())) return InteractionResult.PASS;
        // Only the block's result is returned; the game then uses the held item on the block when
        // the block does not consume the click, and lets spectators open block menus.
        return state.m_60664_(level, player, hand, hit);
    }

}
