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

}
