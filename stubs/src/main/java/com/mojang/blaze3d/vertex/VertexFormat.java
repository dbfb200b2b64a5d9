/* Stand-in for Blaze3D's VertexFormat (host stub). */
package com.mojang.blaze3d.vertex;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

/**
 * Unlike Blaze3D, no element offsets or vertex size are computed here.
 */
public class VertexFormat {
    private final ImmutableList<VertexFormatElement> elements;
    private final ImmutableList<String> names;

    public VertexFormat(ImmutableMap<String, VertexFormatElement> elements) {
        this.elements = elements.values().asList();
        this.names = elements.keySet().asList();
    }

    public ImmutableList<VertexFormatElement> m_86023_() { return elements; }
    @Override public String toString() { return "format" + names; }

    public enum Mode {
        LINES(2), LINE_STRIP(2), DEBUG_LINES(2), DEBUG_LINE_STRIP(2), TRIANGLES(3), TRIANGLE_STRIP(3), TRIANGLE_FAN(3), QUADS(4);
        public final int f_166946_;
        Mode(int primitiveLength) { this.f_166946_ = primitiveLength; }
    }
}
