/* Stand-in for Minecraft's EnchantmentCategory. */
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;
import net.minecraft.world.item.Item;

public final class EnchantmentCategory {
    /**
     * ARMOR, WEAPON, DIGGER and BOW reject every item, and VANISHABLE and WEARABLE accept any
     * item, unlike Minecraft.
     */
    public static final EnchantmentCategory BREAKABLE = new EnchantmentCategory("BREAKABLE", Item::m_41465_), VANISHABLE = new EnchantmentCategory("VANISHABLE", i -> true),
            WEARABLE = new EnchantmentCategory("WEARABLE", i -> true), ARMOR = new EnchantmentCategory("ARMOR", i -> false), WEAPON = new EnchantmentCategory("WEAPON", i -> false),
            DIGGER = new EnchantmentCategory("DIGGER", i -> false), BOW = new EnchantmentCategory("BOW", i -> false);
    private final String name;
    private final Predicate<Item> delegate;

    private EnchantmentCategory(String name, Predicate<Item> delegate) { this.name = name; this.delegate = delegate; }
    @Override public String toString() { return name; }
}
