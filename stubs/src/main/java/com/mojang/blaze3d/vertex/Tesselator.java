/* Stand-in for Blaze3D's Tesselator (host stub). */
package com.mojang.blaze3d.vertex;

public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    public static int batches;
    private final BufferBuilder builder = new BufferBuilder(256);

    public static Tesselator m_85913_() { return INSTANCE; }
    public BufferBuilder m_85915_() { return builder; }
    /**
     * Only ends the builder and counts the batch; Tesselator also uploads and draws it.
     */
    public void m_85914_() { builder.end(); batches++; }
}
