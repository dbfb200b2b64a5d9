/* Stand-in for Minecraft's SetItemCountFunction (host stub). */
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemCountFunction extends LootItemConditionalFunction {
    private final NumberProvider value;
    private final boolean add;
    SetItemCountFunction(NumberProvider value, boolean add) { this.value = value; this.add = add; }
    @Override protected ItemStack m_7372_(ItemStack stack, LootContext ctx) {
        int n = value.m_142683_(ctx);
        // Unclamped here; Minecraft clamps the new count between zero and the item's maximum stack
        // size.
        stack.m_41764_(add ? stack.m_41613_() + n : n);
        return stack;
    }
    public static LootItemConditionalFunction.Builder<?> m_165412_(NumberProvider value) { return simple(() -> new SetItemCountFunction(value, false)); }
    public static LootItemConditionalFunction.Builder<?> m_165414_(NumberProvider value, boolean add) { return simple(() -> new SetItemCountFunction(value, add)); }
}
