/* Stand-in for Minecraft's GuiEventListener (host stub). */
package net.minecraft.client.gui.components.events;

/**
 * Unlike vanilla GuiEventListener, this stub has no keyReleased, no focus-path navigation methods
 * and no getRectangle, so code that calls them will not compile against it.
 */
public interface GuiEventListener {
    default void m_94757_(double x, double y) {}
    default boolean m_6375_(double x, double y, int button) { return false; }
    default boolean m_6348_(double x, double y, int button) { return false; }
    default boolean m_7979_(double x, double y, int button, double dx, double dy) { return false; }
    default boolean m_6050_(double x, double y, double delta) { return false; }
    default boolean m_7933_(int key, int scanCode, int modifiers) { return false; }
    default boolean m_5534_(char character, int modifiers) { return false; }
    default boolean m_5953_(double x, double y) { return false; }
    void m_93692_(boolean focused);
    boolean m_93696_();
}
