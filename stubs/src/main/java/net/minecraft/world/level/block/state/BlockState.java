/* Stand-in for Minecraft's BlockState (host stub). */
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockState {
    private final Block block;
    public BlockState(Block block) { this.block = block; }

    public Block m_60734_() { return block; }
    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) { return block.m_6227_(this, level, hit.m_82425_(), player, hand, hit); }
    public boolean m_60795_() { return block.properties.air; }
    /**
     * Always empty here, while the game returns the block's own fluid, as for water or a
     * waterlogged block.
     */
    public FluidState m_60819_() { return FluidState.EMPTY; }
    public VoxelShape m_60808_(BlockGetter level, BlockPos pos) { return block.m_5940_(this, level, pos); }
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return block.m_5939_(this, level, pos); }
    public boolean m_280555_() {
        VoxelShape s = m_60812_(null, BlockPos.f_121853_);
        if (s.m_83281_()) return false;
        AABB b = s.m_83215_();
        return b.m_82309_() >= 0.7291666666666666 || b.m_82376_() >= 1.0;
    }
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
        // Here one box must cover the whole face by itself, while the game tests the whole shape,
        // so a face made up of several boxes fails in this stub.
        for (AABB b : m_60812_(level, pos).m_83299_()) {
            boolean full = switch (face.m_122434_()) {
                case X -> b.f_82289_ <= 0 && b.f_82292_ >= 1 && b.f_82290_ <= 0 && b.f_82293_ >= 1 && (face == Direction.EAST ? b.f_82291_ >= 1 : b.f_82288_ <= 0);
                case Y -> b.f_82288_ <= 0 && b.f_82291_ >= 1 && b.f_82290_ <= 0 && b.f_82293_ >= 1 && (face == Direction.UP ? b.f_82292_ >= 1 : b.f_82289_ <= 0);
                case Z -> b.f_82288_ <= 0 && b.f_82291_ >= 1 && b.f_82289_ <= 0 && b.f_82292_ >= 1 && (face == Direction.SOUTH ? b.f_82293_ >= 1 : b.f_82290_ <= 0);
            };
            if (full) return true;
        }
        return false;
    }
    @Override public String toString() { return "Block{" + ForgeRegistries.BLOCKS.getKey(block) + "}"; }
}
