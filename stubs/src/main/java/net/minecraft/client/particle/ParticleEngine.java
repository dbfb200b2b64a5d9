/* Stand-in for Minecraft's ParticleEngine (host stub). */
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.Tesselator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Records every spawn request in spawns and keeps the live particles in one list; Minecraft
 * instead queues added particles until its next tick and renders them grouped by render type,
 * while this stub adds them at once and begins and ends a buffer for each particle.
 */
public class ParticleEngine {
    public record Spawn(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd, Particle particle) {}

    public final List<Spawn> spawns = new ArrayList<>();
    public final List<Particle> added = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final Map<ParticleType<?>, ParticleProvider<?>> providers = new LinkedHashMap<>();
    public final Map<ParticleType<?>, SpriteSet> spriteSets = new HashMap<>();



    public void render(net.minecraft.client.Camera camera, float partialTick) {
        com.mojang.blaze3d.vertex.Tesselator t = com.mojang.blaze3d.vertex.Tesselator.m_85913_();
        for (Particle particle : List.copyOf(particles)) {
            particle.m_7556_().m_6505_(t.m_85915_(), Minecraft.m_91087_().m_91097_());
            particle.m_5744_(t.m_85915_(), camera, partialTick);
            particle.m_7556_().m_6294_(t);
        }
    }
    public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        SpriteSet sprites = spriteSets.computeIfAbsent(type, key -> new MutableSpriteSet(ForgeRegistries.PARTICLE_TYPES.getKey(key)));
        providers.put(type, registration.m_107419_(sprites));
    }

    @SuppressWarnings("unchecked")
    public Particle m_107370_(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options.m_6012_());
        Particle particle = provider == null ? null : provider.m_6966_(options, Minecraft.m_91087_().f_91073_, x, y, z, xd, yd, zd);
        spawns.add(new Spawn(options, x, y, z, xd, yd, zd, particle));
        if (particle != null) m_107344_(particle);
        return particle;
    }

    public void m_107344_(Particle particle) {
        added.add(particle);
        particles.add(particle);
    }

    public void m_107388_() {
        for (Particle particle : new ArrayList<>(particles)) {
            particle.m_5989_();
            if (!particle.m_107276_()) particles.remove(particle);
        }
    }



    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }

    static final class MutableSpriteSet implements SpriteSet {
        final List<TextureAtlasSprite> sprites = new ArrayList<>();

        MutableSpriteSet(ResourceLocation id) {
            if (id != null) {
                var definition = Minecraft.m_91087_().m_91098_().m_213713_(new ResourceLocation(id.m_135827_(), "particles/" + id.m_135815_() + ".json"));
                if (definition.isPresent()) {
                    try (var reader = new java.io.InputStreamReader(definition.get().m_215507_(), java.nio.charset.StandardCharsets.UTF_8)) {
                        var json = com.google.gson.JsonParser.parseReader(reader).getAsJsonObject();
                        if (json.has("textures")) json.getAsJsonArray("textures").forEach(t -> sprites.add(new TextureAtlasSprite(new ResourceLocation(t.getAsString()))));
                    } catch (java.io.IOException | RuntimeException exception) {
                        throw new IllegalStateException("Invalid particle definition for " + id, exception);
                    }
                }
            }
            if (sprites.isEmpty()) sprites.add(new TextureAtlasSprite(id));
        }

        /**
         * A lifetime of zero is divided as one here, whereas Minecraft divides by the lifetime
         * directly and throws ArithmeticException.
         */
        @Override public TextureAtlasSprite m_5819_(int age, int lifetime) { return sprites.get(age * (sprites.size() - 1) / Math.max(1, lifetime)); }
        @Override public TextureAtlasSprite m_213979_(RandomSource random) { return sprites.get(random.m_188503_(sprites.size())); }
    }
}
