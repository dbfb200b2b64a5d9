/* Stand-in for Minecraft's Items (host stub). */
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    private Items() {}
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_42686_ = register("nether_star", new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    /**
     * Minecraft's shield has 336 durability; this one only stacks to 1, so it is never damageable.
     */
    public static final Item f_42740_ = register("shield", new ShieldItem(new Item.Properties().m_41487_(1)));
    public static final Item f_42418_ = register("netherite_ingot", new Item(new Item.Properties().m_41486_()));

    private static Item register(String name, Item item) { ForgeRegistries.ITEMS.register(new ResourceLocation(name), item); return item; }
}
