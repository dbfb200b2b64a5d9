/* Stand-in for Minecraft's Camera (host stub): position, rotation and the entity it follows, set by the client or a test. */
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

    /** Follows the entity's eye position (interpolated) and look rotation. */
    public void m_90575_(Object level, Entity entity, boolean detached, boolean mirror, float partialTick) {
        this.entity = entity;
        this.initialized = true;
        this.detached = detached;
        m_90572_(entity.m_5675_(partialTick), entity.m_5686_(partialTick));
        Vec3 pos = entity.m_20318_(partialTick);
        m_90581_(new Vec3(pos.f_82479_, pos.f_82480_ + entity.m_20192_(), pos.f_82481_));
    }

    public void m_90572_(float yRot, float xRot) {
        this.xRot = xRot;
        this.yRot = yRot;
        rotation.rotationYXZ(-yRot * ((float) Math.PI / 180F), xRot * ((float) Math.PI / 180F), 0.0F);
    }

    public void m_90581_(Vec3 position) { this.position = position; }
    public Vec3 m_90583_() { return position; }
    public Quaternionf m_253121_() { return rotation; }
    public float m_90589_() { return xRot; }
    public float m_90590_() { return yRot; }
    public Entity m_90592_() { return entity; }
    public boolean m_90593_() { return initialized; }
    public boolean m_90594_() { return detached; }
    public Vector3f m_253058_() { return new Vector3f(0.0F, 0.0F, 1.0F).rotate(rotation); }
}
