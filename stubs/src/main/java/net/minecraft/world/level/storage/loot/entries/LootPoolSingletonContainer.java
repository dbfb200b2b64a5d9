/* Stand-in for Minecraft's LootPoolSingletonContainer (host stub). */
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    protected final int weight, quality;
    protected final List<LootItemFunction> functions;
    protected LootPoolSingletonContainer(int weight, int quality, List<Predicate<LootContext>> conditions, List<LootItemFunction> functions) { super(conditions); this.weight = weight; this.quality = quality; this.functions = List.copyOf(functions); }
    protected abstract void m_6948_(Consumer<ItemStack> out, LootContext ctx);
    @Override public int getWeight(float luck) { return Math.max((int) Math.floor(weight + quality * luck), 0); }
    @Override public void createItemStack(Consumer<ItemStack> out, LootContext ctx) {
        m_6948_(stack -> { for (LootItemFunction f : functions) stack = f.apply(stack, ctx); out.accept(stack); }, ctx);
    }

    public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> {
        protected int weight = 1, quality;
        protected final List<LootItemFunction> functions = new ArrayList<>();
        public T m_79078_(LootItemFunction.Builder f) { functions.add(f.m_7453_()); return m_6897_(); }
        public T m_79707_(int weight) { this.weight = weight; return m_6897_(); }
        public T m_79711_(int quality) { this.quality = quality; return m_6897_(); }
    }
}
