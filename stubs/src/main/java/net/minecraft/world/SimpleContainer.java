/* Stand-in for Minecraft's SimpleContainer (host stub). */
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final int size;
    public final NonNullList<ItemStack> f_19147_;

    public SimpleContainer(int size) { this.size = size; f_19147_ = NonNullList.m_122780_(size, ItemStack.f_41583_); }
    public SimpleContainer(ItemStack... items) { size = items.length; f_19147_ = NonNullList.m_122783_(ItemStack.f_41583_, items); }

    public int m_6643_() { return size; }
    public ItemStack m_8020_(int slot) { return slot >= 0 && slot < size ? f_19147_.get(slot) : ItemStack.f_41583_; }
    public ItemStack m_7407_(int slot, int count) { ItemStack s = ContainerHelper.m_18969_(f_19147_, slot, count); if (!s.m_41619_()) m_6596_(); return s; }
    /**
     * An out-of-range slot gives an empty stack here, where Minecraft's list lookup throws.
     */
    public ItemStack m_8016_(int slot) { ItemStack s = m_8020_(slot); if (s.m_41619_()) return ItemStack.f_41583_; f_19147_.set(slot, ItemStack.f_41583_); return s; }
    public void m_6836_(int slot, ItemStack stack) { f_19147_.set(slot, stack); if (!stack.m_41619_() && stack.m_41613_() > m_6893_()) stack.m_41764_(m_6893_()); m_6596_(); }
    public boolean m_7983_() { for (ItemStack s : f_19147_) if (!s.m_41619_()) return false; return true; }
    /**
     * Does nothing here; Minecraft's SimpleContainer notifies its registered listeners, which this
     * stub has none of.
     */
    public void m_6596_() {}
    public boolean m_6542_(Player player) { return true; }
    public void m_6211_() { f_19147_.clear(); m_6596_(); }

    public List<ItemStack> m_19195_() { List<ItemStack> out = new ArrayList<>(); for (int i = 0; i < size; i++) if (!f_19147_.get(i).m_41619_()) out.add(m_8016_(i)); return out; }

}
