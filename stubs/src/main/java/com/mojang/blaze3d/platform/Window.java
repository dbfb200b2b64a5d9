/* Stand-in for Blaze3D's Window (host stub). */
package com.mojang.blaze3d.platform;

public final class Window {
    public int width = 854, height = 480;
    public double guiScale = 2.0D;

    /**
     * In this stub the scaled width and height are worked out on each call from the public width,
     * height and guiScale fields, which start at 854, 480 and 2.0. Minecraft's Window instead
     * returns sizes it stored when the GUI scale was set, based on the real framebuffer.
     */
    public int m_85445_() { return (int) Math.ceil(width / guiScale); }
    public int m_85446_() { return (int) Math.ceil(height / guiScale); }
}
