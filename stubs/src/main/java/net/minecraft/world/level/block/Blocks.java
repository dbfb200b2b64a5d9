/* Stand-in for Minecraft's Blocks (host stub). */
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = reg("air", new Block(Properties.m_284310_().m_60910_().m_60996_()));
    public static final Block f_50069_ = reg("stone", new Block(Properties.m_284310_().m_60999_().m_60913_(1.5F, 6.0F)));
    public static final Block f_50134_ = reg("netherrack", new Block(Properties.m_284310_().m_60999_().m_60978_(0.4F)));
    public static final Block f_50080_ = reg("obsidian", new Block(Properties.m_284310_().m_60999_().m_60913_(50.0F, 1200.0F)));
    public static final Block f_50752_ = reg("bedrock", new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.0F)));
    /**
     * Ice and packed ice keep the default friction here, whereas Minecraft sets 0.98 for both.
     */
    public static final Block f_50126_ = reg("ice", new Block(Properties.m_284310_().m_60978_(0.5F)));
    public static final Block f_50354_ = reg("packed_ice", new Block(Properties.m_284310_().m_60978_(0.5F)));

    private static Block reg(String id, Block b) { ForgeRegistries.BLOCKS.register(new ResourceLocation(id), b); return b; }
}
