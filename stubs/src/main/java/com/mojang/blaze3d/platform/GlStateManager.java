/* Stand-in for Blaze3D's GlStateManager (host stub). */
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public static boolean blend, depthTest, cull = true, depthMask = true, polygonOffset;
    public static int blendSrcRgb = 1, blendDstRgb = 0, blendSrcAlpha = 1, blendDstAlpha = 0, depthFunc = 0x0201;

    /**
     * These setters only store state in fields; Blaze3D's also check they run on the render thread
     * and pass changes on to OpenGL.
     */
    public static void _enableBlend() { blend = true; }
    public static void _disableBlend() { blend = false; }
    public static void _blendFuncSeparate(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {
        blendSrcRgb = srcRgb; blendDstRgb = dstRgb; blendSrcAlpha = srcAlpha; blendDstAlpha = dstAlpha;
    }
    public static void _enableDepthTest() { depthTest = true; }
    public static void _disableDepthTest() { depthTest = false; }
    public static void _depthMask(boolean flag) { depthMask = flag; }
    public static void _depthFunc(int func) { depthFunc = func; }
    public static void _enableCull() { cull = true; }
    public static void _disableCull() { cull = false; }

    public enum SourceFactor {
        CONSTANT_ALPHA(32771), CONSTANT_COLOR(32769), DST_ALPHA(772), DST_COLOR(774), ONE(1), ONE_MINUS_CONSTANT_ALPHA(32772),
        ONE_MINUS_CONSTANT_COLOR(32770), ONE_MINUS_DST_ALPHA(773), ONE_MINUS_DST_COLOR(775), ONE_MINUS_SRC_ALPHA(771),
        ONE_MINUS_SRC_COLOR(769), SRC_ALPHA(770), SRC_ALPHA_SATURATE(776), SRC_COLOR(768), ZERO(0);
        public final int value;
        SourceFactor(int value) { this.value = value; }
    }

    public enum DestFactor {
        CONSTANT_ALPHA(32771), CONSTANT_COLOR(32769), DST_ALPHA(772), DST_COLOR(774), ONE(1), ONE_MINUS_CONSTANT_ALPHA(32772),
        ONE_MINUS_CONSTANT_COLOR(32770), ONE_MINUS_DST_ALPHA(773), ONE_MINUS_DST_COLOR(775), ONE_MINUS_SRC_ALPHA(771),
        ONE_MINUS_SRC_COLOR(769), SRC_ALPHA(770), SRC_COLOR(768), ZERO(0);
        public final int value;
        DestFactor(int value) { this.value = value; }
    }
}
