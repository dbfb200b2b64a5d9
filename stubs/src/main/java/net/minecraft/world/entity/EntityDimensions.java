/* Stand-in for Minecraft's EntityDimensions (host stub). */
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Size and box building only; vanilla's scale methods are absent.
 */
public class EntityDimensions {
    public final float f_20377_, f_20378_;
    public final boolean f_20379_;
    public EntityDimensions(float w, float h, boolean fixed) { f_20377_ = w; f_20378_ = h; f_20379_ = fixed; }
    public static EntityDimensions m_20395_(float w, float h) { return new EntityDimensions(w, h, false); }
    public AABB m_20393_(Vec3 p) { return m_20384_(p.f_82479_, p.f_82480_, p.f_82481_); }
    public AABB m_20384_(double x, double y, double z) { float f = f_20377_ / 2.0F; return new AABB(x - f, y, z - f, x + f, y + f_20378_, z + f); }
}
