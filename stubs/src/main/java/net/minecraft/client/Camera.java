/* Stand-in for Minecraft's Camera (host stub). */
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class Camera {
    private Vec3 position = Vec3.f_82478_;
    private final Quaternionf rotation = new Quaternionf();
    private float xRot, yRot;
    private Entity entity;
    private boolean initialized, detached;



    public Vec3 m_90583_() { return position; }
    public Quaternionf m_253121_() { return rotation; }
    public float m_90590_() { return yRot; }
}
