/* Stand-in for Minecraft's Options (host stub): the options the mod reads, each settable by tests. */
package net.minecraft.client;

import net.minecraft.sounds.SoundSource;
import java.util.EnumMap;
import java.util.Map;

public class Options {
    private final OptionInstance<ParticleStatus> particles = new OptionInstance<>("options.particles", ParticleStatus.ALL);
    private final OptionInstance<Double> gamma = new OptionInstance<>("options.gamma", 0.5D);
    private final OptionInstance<Integer> renderDistance = new OptionInstance<>("options.renderDistance", 12);
    private final Map<SoundSource, OptionInstance<Double>> soundVolumes = new EnumMap<>(SoundSource.class);
    public boolean f_92062_;
    public final KeyMapping f_92096_ = new KeyMapping("key.sneak", 340, "key.categories.movement");
    public final KeyMapping f_92089_ = new KeyMapping("key.jump", 32, "key.categories.movement");
    public final KeyMapping f_92090_ = new KeyMapping("key.sneak", 340, "key.categories.movement");

    public OptionInstance<ParticleStatus> m_231929_() { return particles; }
    public OptionInstance<Double> m_231927_() { return gamma; }
    public OptionInstance<Integer> m_231984_() { return renderDistance; }
    public OptionInstance<Double> m_246669_(SoundSource source) { return soundVolumes.computeIfAbsent(source, s -> new OptionInstance<>("soundCategory." + s, 1.0D)); }
    public float m_92147_(SoundSource source) { return m_246669_(source).m_231551_().floatValue(); }
}
