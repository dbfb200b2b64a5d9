/* Stand-in for Minecraft's Block (host stub). */
package net.minecraft.world.level.block;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    private BlockState defaultState;
    public Block(Properties properties) { super(properties); defaultState = new BlockState(this); }

    public final BlockState m_49966_() { return defaultState; }
    public void m_5871_(ItemStack stack, @Nullable BlockGetter level, List<Component> tooltip, TooltipFlag flag) {}

    public String m_7705_() { ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this); return "block." + id.m_135827_() + "." + id.m_135815_().replace('/', '.'); }
    @Override public Item m_5456_() {
        // Searches every registered item on each call for a BlockItem of this block, where
        // Minecraft caches its block-to-item lookup; no match gives Items.f_41852_.
        for (Item i : ForgeRegistries.ITEMS.getValues()) if (i instanceof BlockItem b && b.m_40614_() == this) return i;
        return Items.f_41852_;
    }
    @Override public String toString() { return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}"; }
}
