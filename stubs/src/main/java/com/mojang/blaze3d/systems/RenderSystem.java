/* Stand-in for Blaze3D's RenderSystem (host stub). */
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public final class RenderSystem {
    private static final float[] shaderColor = {1.0F, 1.0F, 1.0F, 1.0F};
    private static Supplier<ShaderInstance> shader;
    public static final Map<Integer, ResourceLocation> shaderTextures = new HashMap<>();

    private RenderSystem() {}

    public static void enableBlend() { GlStateManager._enableBlend(); }
    public static void disableBlend() { GlStateManager._disableBlend(); }
    public static void blendFunc(GlStateManager.SourceFactor src, GlStateManager.DestFactor dst) { blendFunc(src.value, dst.value); }
    public static void blendFunc(int src, int dst) { GlStateManager._blendFuncSeparate(src, dst, src, dst); }
    public static void blendFuncSeparate(GlStateManager.SourceFactor srcRgb, GlStateManager.DestFactor dstRgb, GlStateManager.SourceFactor srcAlpha, GlStateManager.DestFactor dstAlpha) {
        blendFuncSeparate(srcRgb.value, dstRgb.value, srcAlpha.value, dstAlpha.value);
    }
    public static void blendFuncSeparate(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) { GlStateManager._blendFuncSeparate(srcRgb, dstRgb, srcAlpha, dstAlpha); }
    public static void defaultBlendFunc() { blendFuncSeparate(770, 771, 1, 0); }
    public static void enableDepthTest() { GlStateManager._enableDepthTest(); }
    public static void disableDepthTest() { GlStateManager._disableDepthTest(); }
    public static void depthMask(boolean flag) { GlStateManager._depthMask(flag); }
    public static void depthFunc(int func) { GlStateManager._depthFunc(func); }
    public static void enableCull() { GlStateManager._enableCull(); }
    public static void disableCull() { GlStateManager._disableCull(); }
    /**
     * Keeps the supplier and calls it again on every getShader, whereas RenderSystem calls it
     * once, when the shader is set.
     */
    public static void setShader(Supplier<ShaderInstance> supplier) { shader = supplier; }
    public static ShaderInstance getShader() { return shader == null ? null : shader.get(); }
    /**
     * Accepts any slot and only records the location, whereas RenderSystem ignores slots outside
     * its fixed array and stores the loaded texture's id.
     */
    public static void setShaderTexture(int slot, ResourceLocation texture) { shaderTextures.put(slot, texture); }
    public static void setShaderColor(float r, float g, float b, float a) {
        shaderColor[0] = r; shaderColor[1] = g; shaderColor[2] = b; shaderColor[3] = a;
    }
    public static float[] getShaderColor() { return shaderColor; }
}
