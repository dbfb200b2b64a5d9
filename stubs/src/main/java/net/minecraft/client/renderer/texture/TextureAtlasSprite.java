/* Stand-in for Minecraft's TextureAtlasSprite (host stub): a named sprite covering the whole 0..1 UV range. */
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
    private final ResourceLocation name;

    public TextureAtlasSprite(ResourceLocation name) { this.name = name; }
    public ResourceLocation m_245424_() { return name; }
    public float m_118409_() { return 0.0F; }
    public float m_118410_() { return 1.0F; }
    public float m_118411_() { return 0.0F; }
    public float m_118412_() { return 1.0F; }
    public float m_118367_(double u) { return (float) (u / 16.0D); }
    public float m_118393_(double v) { return (float) (v / 16.0D); }
    @Override public String toString() { return "sprite[" + name + "]"; }
}
