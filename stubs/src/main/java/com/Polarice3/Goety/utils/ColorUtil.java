/* Stand-in for the base mod's ColorUtil. */
package com.Polarice3.Goety.utils;

public class ColorUtil {
    public static final ColorUtil GOLD = new ColorUtil(0xFFD700);
    public final float red, green, blue;

    public ColorUtil(int rgb) { this(((rgb >> 16) & 0xFF) / 255.0F, ((rgb >> 8) & 0xFF) / 255.0F, (rgb & 0xFF) / 255.0F); }
    public ColorUtil(float red, float green, float blue) { this.red = red; this.green = green; this.blue = blue; }

    public float red() { return red; }
    public float green() { return green; }
    public float blue() { return blue; }
}
