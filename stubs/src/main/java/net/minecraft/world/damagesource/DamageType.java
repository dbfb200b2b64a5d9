/* Stand-in for Minecraft's DamageType (host stub). */
package net.minecraft.world.damagesource;

public record DamageType(String f_268677_, float f_268548_) {
    public String m_269415_() { return f_268677_; }
}
