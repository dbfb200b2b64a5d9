/* Stand-in for Minecraft's ParticleTypes (host stub). */
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class ParticleTypes {
    private ParticleTypes() {}
    public static final SimpleParticleType f_123744_ = simple("flame");
    public static final SimpleParticleType f_123755_ = simple("large_smoke");
    public static final SimpleParticleType f_123760_ = simple("portal");
    public static final SimpleParticleType f_123762_ = simple("smoke");
    public static final SimpleParticleType f_123797_ = simple("crit");
    public static final SimpleParticleType f_123799_ = simple("dragon_breath");
    public static final SimpleParticleType f_123810_ = simple("end_rod");
    /**
     * Minecraft sets overrideLimiter true for this type, not false.
     */
    public static final SimpleParticleType f_123812_ = simple("explosion_emitter");
    public static final SimpleParticleType f_175821_ = simple("snowflake");
    public static final ParticleType<BlockParticleOption> f_123794_ = register("block", new ParticleType<>(false));
    public static final ParticleType<ItemParticleOption> f_123752_ = register("item", new ParticleType<>(false));
    public static final ParticleType<DustParticleOptions> f_123811_ = register("dust", new ParticleType<>(false));

    private static SimpleParticleType simple(String name) { return register(name, new SimpleParticleType(false)); }
    private static <T extends ParticleType<?>> T register(String name, T type) { ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation(name), type); return type; }
}
