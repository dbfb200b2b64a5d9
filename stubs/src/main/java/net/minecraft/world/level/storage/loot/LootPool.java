/* Stand-in for Minecraft's LootPool (host stub). */
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    private final String name;
    private final List<LootPoolEntryContainer> entries;
    private final List<Predicate<LootContext>> conditions;
    private final NumberProvider rolls, bonusRolls;
    LootPool(String name, List<LootPoolEntryContainer> entries, List<Predicate<LootContext>> conditions, NumberProvider rolls, NumberProvider bonusRolls) { this.name = name; this.entries = List.copyOf(entries); this.conditions = List.copyOf(conditions); this.rolls = rolls; this.bonusRolls = bonusRolls; }

    public String getName() { return name; }

    /**
     * Stacks go straight to the consumer: unlike the game, this pool applies no functions of its
     * own.
     */
    public void m_79053_(Consumer<ItemStack> out, LootContext ctx) {
        for (Predicate<LootContext> c : conditions) if (!c.test(ctx)) return;
        int n = rolls.m_142683_(ctx) + (int) Math.floor(bonusRolls.m_142688_(ctx) * ctx.m_78945_());
        for (int i = 0; i < n; i++) roll(out, ctx);
    }
    private void roll(Consumer<ItemStack> out, LootContext ctx) {
        List<LootPoolEntryContainer> ok = new ArrayList<>();
        int total = 0;
        for (LootPoolEntryContainer e : entries) if (e.test(ctx)) { int w = e.getWeight(ctx.m_78945_()); if (w > 0) { ok.add(e); total += w; } }
        if (ok.isEmpty()) return;
        if (ok.size() == 1) { ok.get(0).createItemStack(out, ctx); return; }
        int pick = ctx.m_230907_().m_188503_(total);
        for (LootPoolEntryContainer e : ok) { pick -= e.getWeight(ctx.m_78945_()); if (pick < 0) { e.createItemStack(out, ctx); return; } }
    }

    public static Builder m_79043_() { return new Builder(); }
    public static class Builder {
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private final List<Predicate<LootContext>> conditions = new ArrayList<>();
        private NumberProvider rolls = ConstantValue.m_165692_(1), bonusRolls = ConstantValue.m_165692_(0);
        private String name;
        public Builder name(String name) { this.name = name; return this; }
        public Builder m_165133_(NumberProvider rolls) { this.rolls = rolls; return this; }
        public Builder m_165135_(NumberProvider bonus) { this.bonusRolls = bonus; return this; }
        public Builder m_79076_(LootPoolEntryContainer.Builder<?> entry) { entries.add(entry.m_7512_()); return this; }
        public Builder when(Predicate<LootContext> c) { conditions.add(c); return this; }
        public LootPool m_79082_() { return new LootPool(name, entries, conditions, rolls, bonusRolls); }
    }
}
