/* Stand-in for the maker's library WarningColor. */
package com.vellevo.library.vfx.particle;

public enum WarningColor {
    YELLOW(1.0F, 0.85F, 0.2F), RED(1.0F, 0.15F, 0.1F), PURPLE(0.65F, 0.2F, 1.0F);

    public final float red, green, blue;

    WarningColor(float red, float green, float blue) { this.red = red; this.green = green; this.blue = blue; }
}
