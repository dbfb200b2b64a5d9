/* Stand-in for Blaze3D's BufferBuilder (host stub). */
package com.mojang.blaze3d.vertex;

public class BufferBuilder implements VertexConsumer {
    public static int totalVertices;
    public int vertices;
    public VertexFormat.Mode mode;
    public VertexFormat format;
    private boolean building;

    public BufferBuilder(int capacity) {}

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        this.mode = mode;
        this.format = format;
        this.building = true;
    }

    public void end() { building = false; }

    /**
     * Every element method here drops its values; only m_5752_ records anything, and only as
     * vertex counts, whereas the library's builder writes the data into its buffer.
     */
    @Override public VertexConsumer m_5483_(double x, double y, double z) { return this; }
    @Override public VertexConsumer m_6122_(int r, int g, int b, int a) { return this; }
    @Override public VertexConsumer m_7421_(float u, float v) { return this; }
    @Override public VertexConsumer m_7122_(int u, int v) { return this; }
    @Override public VertexConsumer m_7120_(int u, int v) { return this; }
    @Override public VertexConsumer m_5601_(float x, float y, float z) { return this; }
    @Override public void m_5752_() { vertices++; totalVertices++; }
    @Override public void m_7404_(int r, int g, int b, int a) {}
    @Override public void m_141991_() {}
}
