/* Stand-in for Minecraft's WeighedSoundEvents (host stub). */
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public class WeighedSoundEvents {
    private final List<Sound> list = new ArrayList<>();
    private final ResourceLocation location;
    private final Component subtitle;

    public WeighedSoundEvents(ResourceLocation location, String subtitle) {
        this.location = location;
        this.subtitle = subtitle == null ? null : Component.m_237115_(subtitle);
    }

    public int m_7789_() { return list.stream().mapToInt(Sound::m_7789_).sum(); }

    public Sound m_213718_(RandomSource random) {
        int total = m_7789_();
        if (list.isEmpty() || total <= 0) return SoundManager.f_120344_;
        int pick = random.m_188503_(total);
        for (Sound sound : list) {
            pick -= sound.m_7789_();
            if (pick < 0) return sound;
        }
        return list.get(0);
    }

    /**
     * Accepts only plain sounds; Minecraft's list also takes entries that refer to another sound
     * event and pick from it in turn.
     */
    public void m_120451_(Sound sound) { list.add(sound); }
}
