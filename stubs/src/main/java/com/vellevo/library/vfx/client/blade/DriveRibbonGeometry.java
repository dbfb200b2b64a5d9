/* Stand-in for the maker's library DriveRibbonGeometry. */
package com.vellevo.library.vfx.client.blade;

import org.joml.Matrix4f;

public final class DriveRibbonGeometry {
    private DriveRibbonGeometry() {}

    public static Matrix4f applyTransform(Matrix4f transform, float yaw, float pitch, float roll, float scale) {
        return transform.rotateY((float) Math.toRadians(-yaw)).rotateX((float) Math.toRadians(pitch))
                .rotateZ((float) Math.toRadians(roll)).scale(scale);
    }
}
