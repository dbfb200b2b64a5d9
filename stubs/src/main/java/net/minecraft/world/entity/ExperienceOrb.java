/* Stand-in for Minecraft's ExperienceOrb (host stub). */
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Orbs only fall, slow and expire; vanilla orbs also follow players and merge.
 */
public class ExperienceOrb extends Entity {
    public int f_20770_;
    private int f_20768_;
    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) { super(type, level); }
    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        this(EntityType.f_20570_, level);
        m_6034_(x, y, z); m_146922_((float) (level.f_46441_.m_188500_() * 360.0)); f_20770_ = value;
    }
    /**
     * Each share spawns a new orb; vanilla first merges into nearby orbs.
     */
    public static void m_147082_(ServerLevel level, Vec3 pos, int amount) {
        while (amount > 0) { int v = m_20782_(amount); amount -= v; level.m_7967_(new ExperienceOrb(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, v)); }
    }
    public static int m_20782_(int v) {
        int[] steps = {2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3, 1};
        for (int s : steps) if (v >= s) return s;
        return 1;
    }
    protected void m_8097_() {}
    public void m_8119_() {
        super.m_8119_();
        if (!m_20068_()) m_20256_(m_20184_().m_82520_(0, -0.03, 0));
        m_6478_(MoverType.SELF, m_20184_());
        m_20256_(m_20184_().m_82490_(0.98));
        if (++f_20768_ >= 6000) m_146870_();
    }
    protected void m_7380_(CompoundTag t) { t.m_128376_("Age", (short) f_20768_); t.m_128376_("Value", (short) f_20770_); }
    protected void m_7378_(CompoundTag t) { f_20768_ = t.m_128448_("Age"); f_20770_ = t.m_128448_("Value"); }
}
