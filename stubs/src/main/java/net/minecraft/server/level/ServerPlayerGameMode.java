/* Stand-in for Minecraft's ServerPlayerGameMode (host stub): a player's right-click on a block, as the server handles it (block use first, then the held item). */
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

    public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        if (player.m_5833_()) return InteractionResult.PASS;
        BlockState state = level.m_8055_(hit.m_82425_());
        boolean holding = !player.m_21205_().m_41619_() || !player.m_21206_().m_41619_();
        if (!(player.m_36341_() && holding)) {
            InteractionResult r = state.m_60664_(level, player, hand, hit);
            if (r.m_19077_()) return r;
        }
        if (stack.m_41619_()) return InteractionResult.PASS;
        return stack.m_41661_(new UseOnContext(player, hand, hit));
    }
}
