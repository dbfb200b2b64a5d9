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



    /**
     * Ignores mirror and never pulls a detached camera back from the entity, as Minecraft does for
     * third-person views.
     */
    public void m_90575_(Object level, Entity entity, boolean detached, boolean mirror, float partialTick) {
        this.entity = entity; this.initialized = true; this.detached = detached;
        xRot = entity.m_5686_(partialTick); yRot = entity.m_5675_(partialTick);
        rotation.rotationYXZ(-yRot * ((float) Math.PI / 180F), xRot * ((float) Math.PI / 180F), 0.0F);
        Vec3 pos = entity.m_20318_(partialTick);
        position = new Vec3(pos.f_82479_, pos.f_82480_ + entity.m_20188_() - entity.m_20186_(), pos.f_82481_);
    }
    public float m_90589_() { return xRot; }
    public Entity m_90592_() { return entity; }
    public Vec3 m_90583_() { return position; }
    public Quaternionf m_253121_() { return rotation; }
    public float m_90590_() { return yRot; }
}
