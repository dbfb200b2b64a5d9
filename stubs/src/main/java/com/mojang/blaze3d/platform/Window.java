/* Stand-in for Blaze3D's Window (host stub): a fixed-size window with a settable GUI scale. */
package com.mojang.blaze3d.platform;

public final class Window {
    public int width = 854, height = 480;
    public double guiScale = 2.0D;

    public int m_85441_() { return width; }
    public int m_85442_() { return height; }
    public int m_85445_() { return (int) Math.ceil(width / guiScale); }
    public int m_85446_() { return (int) Math.ceil(height / guiScale); }
    public double m_85449_() { return guiScale; }
    public void m_85378_(double scale) { guiScale = scale; }
}
