/* Stand-in for Blaze3D's shader Uniform (host stub): stores the last values set. */
package com.mojang.blaze3d.shaders;

import org.joml.Matrix4f;

public class Uniform {
    private final String name;
    public float[] values = new float[0];
    public int[] ints = new int[0];

    public Uniform(String name) { this.name = name; }
    public String m_85599_() { return name; }
    public void m_5985_(float x) { values = new float[] {x}; }
    public void m_7971_(float x, float y) { values = new float[] {x, y}; }
    public void m_5889_(float x, float y, float z) { values = new float[] {x, y, z}; }
    public void m_5805_(float x, float y, float z, float w) { values = new float[] {x, y, z, w}; }
    public void m_142617_(int x) { ints = new int[] {x}; }
    public void m_5679_(Matrix4f matrix) { values = matrix.get(new float[16]); }
}
