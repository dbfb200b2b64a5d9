/* Stand-in for Minecraft's EmptyLootItem (host stub). */
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public class EmptyLootItem extends LootPoolSingletonContainer {
    EmptyLootItem(int weight, int quality, List<Predicate<LootContext>> conditions, List<LootItemFunction> functions) { super(weight, quality, conditions, functions); }
    @Override protected void m_6948_(Consumer<ItemStack> out, LootContext ctx) {}

    public static LootPoolSingletonContainer.Builder<?> m_79533_() { return new B(); }
    static final class B extends LootPoolSingletonContainer.Builder<B> {
        @Override protected B m_6897_() { return this; }
        @Override public LootPoolEntryContainer m_7512_() { return new EmptyLootItem(weight, quality, conditions, functions); }
    }
}
