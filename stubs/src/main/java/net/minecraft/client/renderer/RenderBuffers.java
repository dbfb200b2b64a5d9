/* Stand-in for Minecraft's RenderBuffers (host stub). */
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;

public class RenderBuffers {
    /**
     * Unlike vanilla, this main source gets no fixed per-render-type buffers, only the one shared
     * builder.
     */
    private final MultiBufferSource.BufferSource bufferSource = MultiBufferSource.m_109898_(new BufferBuilder(256));
    private final MultiBufferSource.BufferSource crumblingBufferSource = MultiBufferSource.m_109898_(new BufferBuilder(256));

    public MultiBufferSource.BufferSource m_110104_() { return bufferSource; }
}
