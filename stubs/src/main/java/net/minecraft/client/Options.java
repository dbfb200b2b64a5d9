/* Stand-in for Minecraft's Options (host stub). */
package net.minecraft.client;

import net.minecraft.sounds.SoundSource;
import java.util.EnumMap;
import java.util.Map;

/**
 * Holds fixed defaults and reads no options file, unlike Minecraft's Options.
 */
public class Options {
    private final OptionInstance<ParticleStatus> particles = new OptionInstance<>("options.particles", ParticleStatus.ALL);
    private final OptionInstance<Double> gamma = new OptionInstance<>("options.gamma", 0.5D);
    private final OptionInstance<Integer> renderDistance = new OptionInstance<>("options.renderDistance", 12);
    private final Map<SoundSource, OptionInstance<Double>> soundVolumes = new EnumMap<>(SoundSource.class);
    public boolean f_92062_;
    public final KeyMapping f_92096_ = new KeyMapping("key.attack", com.mojang.blaze3d.platform.InputConstants.Type.MOUSE, 0, "key.categories.gameplay");
    public final KeyMapping f_92089_ = new KeyMapping("key.jump", 32, "key.categories.movement");
    public final KeyMapping f_92090_ = new KeyMapping("key.sneak", 340, "key.categories.movement");

    public OptionInstance<ParticleStatus> m_231929_() { return particles; }
}
