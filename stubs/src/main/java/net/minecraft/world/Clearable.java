/* Stand-in for Minecraft's Clearable (host stub). */
package net.minecraft.world;

public interface Clearable {
    void m_6211_();
}
