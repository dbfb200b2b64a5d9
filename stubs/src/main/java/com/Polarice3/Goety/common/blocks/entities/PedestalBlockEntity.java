/* Stand-in for the base mod's PedestalBlockEntity: holds one offered item, which a dark altar nearby reads and uses up. */
package com.Polarice3.Goety.common.blocks.entities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class PedestalBlockEntity extends BlockEntity {
    ItemStack item = ItemStack.f_41583_;

    public PedestalBlockEntity(BlockPos pos, BlockState state) { super(ModBlockEntities.PEDESTAL.get(), pos, state); }

    public InteractionResult offer(Level level, ItemStack held) {
        if (!item.m_41619_() || held.m_41619_()) return InteractionResult.PASS;
        if (!level.f_46443_) item = held.m_41620_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
