/* Stand-in for the maker's library VelleVoShaderCompat. */
package com.vellevo.library.vfx.client;

public final class VelleVoShaderCompat {
    private VelleVoShaderCompat() {}

    public static boolean isRenderingShaderShadowPass() {
        try {
            Class<?> api = Class.forName("net.irisshaders.iris.api.v0.IrisApi");
            Object instance = api.getMethod("getInstance").invoke(null);
            return (Boolean) api.getMethod("isRenderingShadowPass").invoke(instance);
        } catch (ReflectiveOperationException | LinkageError | RuntimeException absent) {
            return false;
        }
    }
}
