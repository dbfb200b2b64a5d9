/* Stand-in for Minecraft's ParticleRenderType (host stub). */
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.client.renderer.texture.TextureManager;

public interface ParticleRenderType {
    ParticleRenderType f_107429_ = sheet("TERRAIN_SHEET");
    ParticleRenderType f_107430_ = sheet("PARTICLE_SHEET_OPAQUE");
    ParticleRenderType f_107431_ = sheet("PARTICLE_SHEET_TRANSLUCENT");
    ParticleRenderType f_107432_ = sheet("PARTICLE_SHEET_LIT");
    ParticleRenderType f_107433_ = sheet("CUSTOM");
    ParticleRenderType f_107434_ = sheet("NO_RENDER");

    void m_6505_(BufferBuilder builder, TextureManager textures);
    void m_6294_(Tesselator tesselator);

    /**
     * Every type only begins quads in one fixed format and draws on end, skipping Minecraft's
     * blend, depth and texture state.
     */
    private static ParticleRenderType sheet(String name) {
        return new ParticleRenderType() {
            @Override public void m_6505_(BufferBuilder builder, TextureManager textures) { builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85813_); }
            @Override public void m_6294_(Tesselator tesselator) { tesselator.m_85914_(); }
            @Override public String toString() { return name; }
        };
    }
}
