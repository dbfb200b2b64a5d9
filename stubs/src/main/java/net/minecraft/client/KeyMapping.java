/* Stand-in for Minecraft's KeyMapping (host stub): a named key with a pressed state and queued clicks (tests call m_7249_/click). */
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class KeyMapping implements Comparable<KeyMapping> {
    /** Every key mapping constructed, in order. */
    public static final List<KeyMapping> ALL = new ArrayList<>();
    private final String name;
    private final String category;
    private final int defaultKey;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.defaultKey = key;
        this.category = category;
        ALL.add(this);
    }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        --clickCount;
        return true;
    }

    /** Presses the key once (as the keyboard handler does: down plus one queued click). */
    public void click() {
        ++clickCount;
    }

    public void m_7249_(boolean down) {
        if (down && !isDown) ++clickCount;
        isDown = down;
    }

    public boolean m_90857_() { return isDown; }
    public String m_90860_() { return name; }
    public String m_90858_() { return category; }
    public int defaultKey() { return defaultKey; }
    public Component m_90863_() { return Component.m_237115_("key.keyboard." + (char) Character.toLowerCase(defaultKey)); }
    public void m_90866_() { clickCount = 0; isDown = false; }
    @Override public int compareTo(KeyMapping other) { return name.compareTo(other.name); }
}
