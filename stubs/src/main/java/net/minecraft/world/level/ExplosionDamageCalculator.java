/* Stand-in for Minecraft's ExplosionDamageCalculator (host stub). */
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class ExplosionDamageCalculator {
    /**
     * Ignores fluid resistance, unlike Minecraft.
     */
    public float resistance(Explosion ex, BlockGetter level, BlockPos pos, BlockState state) { return state.m_60795_() ? 0 : state.m_60734_().m_7325_(); }
}
