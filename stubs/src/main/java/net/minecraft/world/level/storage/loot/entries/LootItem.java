/* Stand-in for Minecraft's LootItem (host stub). */
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public class LootItem extends LootPoolSingletonContainer {
    final Item item;
    LootItem(Item item, int weight, int quality, List<Predicate<LootContext>> conditions, List<LootItemFunction> functions) { super(weight, quality, conditions, functions); this.item = item; }
    @Override protected void m_6948_(Consumer<ItemStack> out, LootContext ctx) { out.accept(new ItemStack(item)); }

    public static LootPoolSingletonContainer.Builder<?> m_79579_(ItemLike item) { return new ItemBuilder(item.m_5456_()); }
    static final class ItemBuilder extends LootPoolSingletonContainer.Builder<ItemBuilder> {
        private final Item item;
        ItemBuilder(Item item) { this.item = item; }
        @Override protected ItemBuilder m_6897_() { return this; }
        @Override public LootPoolEntryContainer m_7512_() { return new LootItem(item, weight, quality, conditions, functions); }
    }
}
