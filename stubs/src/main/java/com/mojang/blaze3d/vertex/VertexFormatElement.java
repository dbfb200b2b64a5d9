/* Stand-in for Blaze3D's VertexFormatElement (host stub). */
package com.mojang.blaze3d.vertex;

/**
 * Keeps name and count only, not Blaze3D's type and usage.
 */
public class VertexFormatElement {
    private final String name;
    private final int count;

    public VertexFormatElement(String name, int count) { this.name = name; this.count = count; }
    @Override public String toString() { return name; }
}
