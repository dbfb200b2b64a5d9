/* Stand-in for Minecraft's KeyMapping (host stub). */
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class KeyMapping implements Comparable<KeyMapping> {
    public static final List<KeyMapping> ALL = new ArrayList<>();
    private final String name;
    private final String category;
    private final com.mojang.blaze3d.platform.InputConstants.Key defaultKey;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int key, String category) { this(name, com.mojang.blaze3d.platform.InputConstants.Type.KEYSYM, key, category); }
    public KeyMapping(String name, com.mojang.blaze3d.platform.InputConstants.Type type, int key, String category) {
        this.name = name;
        this.defaultKey = type.m_84895_(key);
        this.category = category;
        ALL.add(this);
    }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        --clickCount;
        return true;
    }



    /**
     * Matches on the default key, so every mapping sharing it counts the click; Minecraft matches
     * the currently bound key.
     */
    public static void m_90835_(com.mojang.blaze3d.platform.InputConstants.Key key) { for (KeyMapping k : ALL) if (k.defaultKey.equals(key)) ++k.clickCount; }
    public static void m_90837_(com.mojang.blaze3d.platform.InputConstants.Key key, boolean down) { for (KeyMapping k : ALL) if (k.defaultKey.equals(key)) k.isDown = down; }
    public boolean m_90857_() { return isDown; }
    public Component m_90863_() { return Component.m_237115_("key.keyboard." + (char) Character.toLowerCase(defaultKey.m_84873_())); }
    @Override public int compareTo(KeyMapping other) { return name.compareTo(other.name); }
}
