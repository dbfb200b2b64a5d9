/* Stand-in for the maker's library DriveRibbonGeometry: places a slash ribbon by yaw, pitch, roll and scale. */
package com.vellevo.library.vfx.client.blade;

import org.joml.Matrix4f;

public final class DriveRibbonGeometry {
    private DriveRibbonGeometry() {}

    /** Turns transform to face yaw/pitch (degrees), rolls it about its forward axis (degrees) and scales it. */
    public static Matrix4f applyTransform(Matrix4f transform, float yaw, float pitch, float roll, float scale) {
        return transform.rotateY((float) Math.toRadians(-yaw)).rotateX((float) Math.toRadians(pitch))
                .rotateZ((float) Math.toRadians(roll)).scale(scale);
    }
}
