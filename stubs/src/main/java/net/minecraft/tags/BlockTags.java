/* Stand-in for Minecraft's BlockTags (host stub): block tag keys; members come from data/<ns>/tags/blocks JSON. */
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static TagKey<Block> create(ResourceLocation id) { return TagKey.m_203882_(Registries.f_256747_, id); }
    private BlockTags() {}
}
