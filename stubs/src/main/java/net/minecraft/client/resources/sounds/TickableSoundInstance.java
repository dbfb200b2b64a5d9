/* Stand-in for Minecraft's TickableSoundInstance (host stub). */
package net.minecraft.client.resources.sounds;

public interface TickableSoundInstance extends SoundInstance {
    boolean m_7801_();
    void m_7788_();
}
