/* Stand-in for Minecraft's StringRepresentable (host stub). */
package net.minecraft.util;

public interface StringRepresentable {
    String m_7912_();
}
