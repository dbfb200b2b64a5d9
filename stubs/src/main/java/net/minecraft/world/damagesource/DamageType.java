/* Stand-in for Minecraft's DamageType (host stub): the message id and exhaustion of a kind of damage. */
package net.minecraft.world.damagesource;

public record DamageType(String f_268677_, float f_268548_) {
    public String m_269415_() { return f_268677_; }
    public float m_269054_() { return f_268548_; }
}
