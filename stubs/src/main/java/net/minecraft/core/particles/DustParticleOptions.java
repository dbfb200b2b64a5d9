/* Stand-in for Minecraft's DustParticleOptions (host stub). */
package net.minecraft.core.particles;

import org.joml.Vector3f;

/**
 * Writes neither colour nor scale to buffers, unlike Minecraft.
 */
public class DustParticleOptions implements ParticleOptions {
    public static final Vector3f f_175786_ = new Vector3f(1, 0, 0);
    public static final DustParticleOptions f_123656_ = new DustParticleOptions(f_175786_, 1.0F);
    private final Vector3f color;
    private final float scale;
    public DustParticleOptions(Vector3f color, float scale) { this.color = color; this.scale = Math.max(0.01F, Math.min(4.0F, scale)); }
    public ParticleType<DustParticleOptions> m_6012_() { return ParticleTypes.f_123811_; }
}
