/* Stand-in for Minecraft's EquipmentSlot (host stub). */
package net.minecraft.world.entity;

/**
 * Unlike vanilla, name and filter flag have no getters.
 */
public enum EquipmentSlot {
    MAINHAND(Type.HAND, 0, 0, "mainhand"), OFFHAND(Type.HAND, 1, 5, "offhand"), FEET(Type.ARMOR, 0, 1, "feet"), LEGS(Type.ARMOR, 1, 2, "legs"), CHEST(Type.ARMOR, 2, 3, "chest"), HEAD(Type.ARMOR, 3, 4, "head");
    private final Type f_20730_; private final int f_20731_, f_20732_; private final String f_20733_;
    EquipmentSlot(Type t, int index, int filterFlag, String name) { f_20730_ = t; f_20731_ = index; f_20732_ = filterFlag; f_20733_ = name; }
    public Type m_20743_() { return f_20730_; }
    public int m_20749_() { return f_20731_; }
    public enum Type { HAND, ARMOR }
}
