/* Stand-in for Minecraft's LootItemConditionalFunction (host stub). */
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public abstract class LootItemConditionalFunction implements LootItemFunction {
    protected abstract ItemStack m_7372_(ItemStack stack, LootContext ctx);
    /**
     * Runs every time, while the game returns the stack unchanged when the function's conditions
     * fail.
     */
    @Override public final ItemStack apply(ItemStack stack, LootContext ctx) { return m_7372_(stack, ctx); }

    public abstract static class Builder<T extends Builder<T>> implements LootItemFunction.Builder {}
    static Builder<?> simple(java.util.function.Supplier<LootItemFunction> f) { return new Simple(f); }
    private static final class Simple extends Builder<Simple> {
        private final java.util.function.Supplier<LootItemFunction> f;
        Simple(java.util.function.Supplier<LootItemFunction> f) { this.f = f; }
        @Override public LootItemFunction m_7453_() { return f.get(); }
    }
}
