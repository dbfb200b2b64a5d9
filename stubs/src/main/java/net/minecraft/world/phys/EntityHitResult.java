/* Stand-in for Minecraft's EntityHitResult (host stub). */
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
    private final Entity f_82437_;
    public EntityHitResult(Entity e) { this(e, e.m_20182_()); }
    public EntityHitResult(Entity e, Vec3 loc) { super(loc); f_82437_ = e; }
    public Entity m_82443_() { return f_82437_; }
    public Type m_6662_() { return Type.ENTITY; }
}
