/* Stand-in for Minecraft's ParticleType (host stub). */
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
    private final boolean overrideLimiter;
    public ParticleType(boolean overrideLimiter) { this.overrideLimiter = overrideLimiter; }
    @Override public String toString() { return "ParticleType[" + net.minecraftforge.registries.ForgeRegistries.PARTICLE_TYPES.getKey(this) + "]"; }
}
