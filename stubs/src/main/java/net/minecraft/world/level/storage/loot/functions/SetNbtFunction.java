/* Stand-in for Minecraft's SetNbtFunction (host stub). */
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public class SetNbtFunction extends LootItemConditionalFunction {
    private final CompoundTag tag;
    SetNbtFunction(CompoundTag tag) { this.tag = tag; }
    @Override protected ItemStack m_7372_(ItemStack stack, LootContext ctx) { stack.m_41784_().m_128391_(tag); return stack; }
    public static LootItemConditionalFunction.Builder<?> m_81187_(CompoundTag tag) { return simple(() -> new SetNbtFunction(tag.m_6426_())); }
}
