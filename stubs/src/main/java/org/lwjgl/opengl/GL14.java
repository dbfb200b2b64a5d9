/* Stand-in for LWJGL's GL14 (host stub). */
package org.lwjgl.opengl;

public class GL14 extends GL13 {
    public static final int GL_BLEND_DST_RGB = 32968, GL_BLEND_SRC_RGB = 32969, GL_BLEND_DST_ALPHA = 32970, GL_BLEND_SRC_ALPHA = 32971;
}
