/* Stand-in for Minecraft's Abilities (host stub). */
package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;

public class Abilities {
    public boolean f_35934_, f_35935_, f_35936_, f_35937_, f_35938_ = true;
    private float f_35939_ = 0.05F, f_35940_ = 0.1F;
    public void m_35945_(CompoundTag t) {
        CompoundTag c = new CompoundTag();
        c.m_128379_("invulnerable", f_35934_); c.m_128379_("flying", f_35935_); c.m_128379_("mayfly", f_35936_); c.m_128379_("instabuild", f_35937_); c.m_128379_("mayBuild", f_35938_);
        c.m_128350_("flySpeed", f_35939_); c.m_128350_("walkSpeed", f_35940_);
        t.m_128365_("abilities", c);
    }
    public void m_35950_(CompoundTag t) {
        if (!t.m_128425_("abilities", 10)) return;
        CompoundTag c = t.m_128469_("abilities");
        f_35934_ = c.m_128471_("invulnerable"); f_35935_ = c.m_128471_("flying"); f_35936_ = c.m_128471_("mayfly"); f_35937_ = c.m_128471_("instabuild");
        if (c.m_128425_("mayBuild", 1)) f_35938_ = c.m_128471_("mayBuild");
        if (c.m_128425_("flySpeed", 99)) { f_35939_ = c.m_128457_("flySpeed"); f_35940_ = c.m_128457_("walkSpeed"); }
    }
}
