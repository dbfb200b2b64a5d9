/* Stand-in for Forge's BuildCreativeModeTabContentsEvent. */
package net.minecraftforge.event;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent {
    private final CreativeModeTab tab;
    private final ResourceKey<CreativeModeTab> tabKey;
    private final boolean hasPermissions;
    /**
     * A plain list with no tab visibility, unlike Forge, which keys entries by stack and keeps a
     * visibility for each.
     */
    private final List<ItemStack> entries = new ArrayList<>();
    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey, boolean hasPermissions) { this.tab = tab; this.tabKey = tabKey; this.hasPermissions = hasPermissions; }
    public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }
    public List<ItemStack> getEntries() { return entries; }
    public void m_246326_(ItemLike item) { m_246342_(new ItemStack(item)); }
    public void m_246342_(ItemStack stack) { entries.add(stack); }
}
