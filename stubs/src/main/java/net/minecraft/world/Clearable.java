/* Stand-in for Minecraft's Clearable (host stub): something whose contents can be cleared. */
package net.minecraft.world;

public interface Clearable {
    void m_6211_();
}
