/* Stand-in for Minecraft's BlockBehaviour (host stub). */
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;
    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
    /**
     * Gives an empty shape when the air property is set, while the game's base shape is always a
     * full block and air blocks override it.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos) { return properties.air ? Shapes.m_83040_() : Shapes.m_83144_(); }
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos) { return properties.hasCollision ? m_5940_(state, level, pos) : Shapes.m_83040_(); }
    public float m_7325_() { return properties.explosionResistance; }

    public static class Properties {
        boolean hasCollision = true, air, occlusion = true, requiresTool;
        float destroyTime, explosionResistance;
        SoundType soundType = SoundType.f_56742_;
        ToIntFunction<BlockState> light = s -> 0;
        public static Properties m_284310_() { return new Properties(); }
        public Properties m_60910_() { hasCollision = false; occlusion = false; return this; }
        public Properties m_60996_() { air = true; return this; }
        public Properties m_60999_() { requiresTool = true; return this; }
        public Properties m_60913_(float destroy, float resist) { destroyTime = destroy; explosionResistance = Math.max(0, resist); return this; }
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }
    }
}
