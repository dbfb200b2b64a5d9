/* Stand-in for LWJGL's GL11 (host stub). */
package org.lwjgl.opengl;

import com.mojang.blaze3d.platform.GlStateManager;

public class GL11 {
    public static final int GL_ZERO = 0, GL_ONE = 1, GL_SRC_ALPHA = 770, GL_ONE_MINUS_SRC_ALPHA = 771;
    public static final int GL_CULL_FACE = 2884, GL_DEPTH_TEST = 2929, GL_BLEND = 3042, GL_DEPTH_WRITEMASK = 2930, GL_DEPTH_FUNC = 2932;

    /**
     * Reads fields of GlStateManager rather than a GL context, and any other cap gives false.
     */
    public static boolean glIsEnabled(int cap) {
        return switch (cap) {
            case GL_BLEND -> GlStateManager.blend;
            case GL_DEPTH_TEST -> GlStateManager.depthTest;
            case GL_CULL_FACE -> GlStateManager.cull;
            default -> false;
        };
    }

    public static int glGetInteger(int name) {
        return switch (name) {
            case GL14.GL_BLEND_SRC_RGB -> GlStateManager.blendSrcRgb;
            case GL14.GL_BLEND_DST_RGB -> GlStateManager.blendDstRgb;
            case GL14.GL_BLEND_SRC_ALPHA -> GlStateManager.blendSrcAlpha;
            case GL14.GL_BLEND_DST_ALPHA -> GlStateManager.blendDstAlpha;
            case GL_DEPTH_WRITEMASK -> GlStateManager.depthMask ? 1 : 0;
            case GL_DEPTH_FUNC -> GlStateManager.depthFunc;
            default -> glIsEnabled(name) ? 1 : 0;
        };
    }
}
