/* Stand-in for Minecraft's LightningBolt (host stub). */
package net.minecraft.world.entity;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * Hurts and ignites nearby entities once, without vanilla's block fire, thunder sound or
 * thunder-hit callbacks.
 */
public class LightningBolt extends Entity {
    private int f_20860_ = 2, f_20862_;
    private boolean f_20863_;
    private float damage = 5.0F;
    @Nullable private ServerPlayer f_20864_;
    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }
    protected void m_8097_() {}
    public void m_8119_() {
        super.m_8119_();
        if (--f_20860_ < 0) { m_146870_(); return; }
        if (f_20860_ == 1 && !f_20863_ && !m_9236_().f_46443_) {
            List<Entity> hit = m_9236_().m_6249_(this, new AABB(m_20185_() - 3, m_20186_() - 3, m_20189_() - 3, m_20185_() + 3, m_20186_() + 6 + 3, m_20189_() + 3), Entity::m_6084_);
            for (Entity e : hit) { e.m_20254_(8); e.m_6469_(m_269291_().m_269548_(this), damage); }
        }
    }
    protected void m_7380_(CompoundTag t) {}
    protected void m_7378_(CompoundTag t) {}
}
