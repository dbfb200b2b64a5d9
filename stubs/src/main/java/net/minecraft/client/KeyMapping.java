/* Stand-in for Minecraft's KeyMapping (host stub). */
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class KeyMapping implements Comparable<KeyMapping> {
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



    public boolean m_90857_() { return isDown; }
    public Component m_90863_() { return Component.m_237115_("key.keyboard." + (char) Character.toLowerCase(defaultKey)); }
    @Override public int compareTo(KeyMapping other) { return name.compareTo(other.name); }
}
