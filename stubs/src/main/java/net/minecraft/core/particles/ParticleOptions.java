/* Stand-in for Minecraft's ParticleOptions (host stub). */
package net.minecraft.core.particles;

import net.minecraft.network.FriendlyByteBuf;

public interface ParticleOptions {
    ParticleType<?> m_6012_();
    /**
     * Default writes nothing; Minecraft declares this abstract.
     */
    default void m_7711_(FriendlyByteBuf buf) {}
    default String m_5942_() { return String.valueOf(net.minecraftforge.registries.ForgeRegistries.PARTICLE_TYPES.getKey(m_6012_())); }
}
