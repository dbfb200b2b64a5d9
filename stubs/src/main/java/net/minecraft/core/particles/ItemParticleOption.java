/* Stand-in for Minecraft's ItemParticleOption (host stub). */
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStack;

/**
 * Writes no item to buffers, unlike Minecraft.
 */
public class ItemParticleOption implements ParticleOptions {
    private final ParticleType<ItemParticleOption> type;
    private final ItemStack item;
    public ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack item) { this.type = type; this.item = item.m_41777_(); }
    public ParticleType<ItemParticleOption> m_6012_() { return type; }
}
