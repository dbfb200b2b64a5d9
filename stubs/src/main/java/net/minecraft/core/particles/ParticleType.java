/* Stand-in for Minecraft's ParticleType (host stub): a registrable kind of particle. */
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
    private final boolean overrideLimiter;
    public ParticleType(boolean overrideLimiter) { this.overrideLimiter = overrideLimiter; }
    public boolean m_123742_() { return overrideLimiter; }
    @Override public String toString() { return "ParticleType[" + net.minecraftforge.registries.ForgeRegistries.PARTICLE_TYPES.getKey(this) + "]"; }
}
