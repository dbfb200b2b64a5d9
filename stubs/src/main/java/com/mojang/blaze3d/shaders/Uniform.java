/* Stand-in for Blaze3D's shader Uniform (host stub). */
package com.mojang.blaze3d.shaders;

import org.joml.Matrix4f;

public class Uniform {
    private final String name;
    public float[] values = new float[0];
    public int[] ints = new int[0];

    public Uniform(String name) { this.name = name; }
}
