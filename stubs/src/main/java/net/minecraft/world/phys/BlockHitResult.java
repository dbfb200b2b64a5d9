/* Stand-in for Minecraft's BlockHitResult (host stub). */
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final Direction f_82410_;
    private final BlockPos f_82411_;
    private final boolean f_82412_, f_82413_;
    public static BlockHitResult m_82426_(Vec3 loc, Direction d, BlockPos pos) { return new BlockHitResult(true, loc, d, pos, false); }
    public BlockHitResult(Vec3 loc, Direction d, BlockPos pos, boolean inside) { this(false, loc, d, pos, inside); }
    private BlockHitResult(boolean miss, Vec3 loc, Direction d, BlockPos pos, boolean inside) { super(loc); f_82412_ = miss; f_82410_ = d; f_82411_ = pos; f_82413_ = inside; }
    public BlockPos m_82425_() { return f_82411_; }
    public Direction m_82434_() { return f_82410_; }
    public Type m_6662_() { return f_82412_ ? Type.MISS : Type.BLOCK; }
    public boolean m_82436_() { return f_82413_; }
}
