/* Stand-in for Minecraft's LightTexture (host stub): packed light helpers and constants. */
package net.minecraft.client.renderer;

public class LightTexture {
    public static final int f_173040_ = 15728880;
    public static final int f_173041_ = 15728640;

    public static int m_109885_(int block, int sky) { return block << 4 | sky << 20; }
    public static int m_109883_(int packed) { return packed >> 4 & 65535; }
    public static int m_109894_(int packed) { return packed >> 20 & 65535; }
}
