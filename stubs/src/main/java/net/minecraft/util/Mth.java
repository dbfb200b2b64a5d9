/* Stand-in for Minecraft's Mth (host stub). */
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    /**
     * Uses exact Math.sin, and m_14089_ exact Math.cos, whereas Minecraft reads a lookup table, so
     * results can differ slightly.
     */
    public static float m_14031_(float v) { return (float) Math.sin(v); }
    public static float m_14089_(float v) { return (float) Math.cos(v); }
    public static int m_14107_(double v) { return (int) Math.floor(v); }
    public static int m_14045_(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
    public static double m_14139_(double t, double a, double b) { return a + t * (b - a); }
    public static float m_14179_(float t, float a, float b) { return a + t * (b - a); }
    public static float m_14177_(float v) { float f = v % 360F; if (f >= 180F) f -= 360F; if (f < -180F) f += 360F; return f; }
    public static float m_14189_(float t, float a, float b) { return a + t * m_14177_(b - a); }
    public static int m_14169_(float hue, float saturation, float value) {
        int h = (int) (hue * 6F) % 6;
        float f = hue * 6F - (float) Math.floor(hue * 6F), p = value * (1F - saturation), q = value * (1F - f * saturation), t = value * (1F - (1F - f) * saturation);
        float r, g, b;
        switch (h) {
            case 0 -> { r = value; g = t; b = p; }
            case 1 -> { r = q; g = value; b = p; }
            case 2 -> { r = p; g = value; b = t; }
            case 3 -> { r = p; g = q; b = value; }
            case 4 -> { r = t; g = p; b = value; }
            // This branch also takes a negative sector such as -3 from a hue of -0.5, where
            // Minecraft throws.
            default -> { r = value; g = p; b = q; }
        }
        return m_14045_((int) (r * 255F), 0, 255) << 16 | m_14045_((int) (g * 255F), 0, 255) << 8 | m_14045_((int) (b * 255F), 0, 255);
    }
}
