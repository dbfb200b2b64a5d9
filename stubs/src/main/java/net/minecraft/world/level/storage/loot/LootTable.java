/* Stand-in for Minecraft's LootTable (host stub). */
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

public class LootTable {
    public static final LootTable f_79105_ = new LootTable(LootContextParamSets.f_81410_, List.of());
    private final LootContextParamSet paramSet;
    private final List<LootPool> pools;
    private ResourceLocation lootTableId;
    LootTable(LootContextParamSet paramSet, List<LootPool> pools) { this.paramSet = paramSet; this.pools = List.copyOf(pools); }

    @Nullable public LootPool getPool(String name) { for (LootPool p : pools) if (name.equals(p.getName())) return p; return null; }
    public void setLootTableId(ResourceLocation id) { if (lootTableId != null) throw new IllegalStateException("Attempted to rename loot table from '" + lootTableId + "' to '" + id + "': this is not supported"); lootTableId = id; }

    /**
     * Unlike the game, no table-level functions are applied and items are not filtered by enabled
     * features. Oversized stacks are split into full stacks, with the remainder sent last.
     */
    public void m_79131_(LootContext ctx, Consumer<ItemStack> out) {
        Consumer<ItemStack> split = s -> {
            if (s.m_41619_()) return;
            while (s.m_41613_() > s.m_41741_()) { ItemStack part = s.m_41777_(); part.m_41764_(s.m_41741_()); out.accept(part); s.m_41774_(s.m_41741_()); }
            out.accept(s);
        };
        for (LootPool p : pools) p.m_79053_(split, ctx);
    }
    public void m_287276_(LootParams params, long seed, Consumer<ItemStack> out) { m_79131_(new LootContext(params, seed == 0 ? params.m_287258_().f_46441_ : RandomSource.m_216335_(seed)), out); }

    public static Builder m_79147_() { return new Builder(); }
    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();
        private LootContextParamSet paramSet = LootContextParamSets.f_81411_;
        public Builder m_79161_(LootPool.Builder pool) { pools.add(pool.m_79082_()); return this; }
        public Builder m_79165_(LootContextParamSet set) { paramSet = set; return this; }
        public LootTable m_79167_() { return new LootTable(paramSet, pools); }
    }
}
