/* Stand-in for Minecraft's LootPoolEntryContainer (host stub). */
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public abstract class LootPoolEntryContainer {
    protected final List<Predicate<LootContext>> conditions;
    protected LootPoolEntryContainer(List<Predicate<LootContext>> conditions) { this.conditions = List.copyOf(conditions); }
    public boolean test(LootContext ctx) { for (Predicate<LootContext> c : conditions) if (!c.test(ctx)) return false; return true; }
    public abstract int getWeight(float luck);
    public abstract void createItemStack(Consumer<ItemStack> out, LootContext ctx);

    public abstract static class Builder<T extends Builder<T>> {
        protected final List<Predicate<LootContext>> conditions = new ArrayList<>();
        protected abstract T m_6897_();
        public T when(Predicate<LootContext> condition) { conditions.add(condition); return m_6897_(); }
        public abstract LootPoolEntryContainer m_7512_();
    }
}
