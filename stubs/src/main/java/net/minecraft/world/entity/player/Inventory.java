/* Stand-in for Minecraft's Inventory (host stub). */
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int f_150067_ = 9, f_150068_ = 40;
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private final List<NonNullList<ItemStack>> f_35979_ = List.of(f_35974_, f_35975_, f_35976_);
    public int f_35977_;
    public final Player f_35978_;
    private int f_35980_;

    public Inventory(Player player) { f_35978_ = player; }
    public ItemStack m_36056_() { return m_36045_(f_35977_) ? f_35974_.get(f_35977_) : ItemStack.f_41583_; }
    public static boolean m_36045_(int slot) { return slot >= 0 && slot < 9; }
    private boolean m_36014_(ItemStack a, ItemStack b) { return !a.m_41619_() && ItemStack.m_150942_(a, b) && a.m_41753_() && a.m_41613_() < a.m_41741_() && a.m_41613_() < m_6893_(); }
    public int m_36062_() { for (int i = 0; i < f_35974_.size(); i++) if (f_35974_.get(i).m_41619_()) return i; return -1; }
    public int m_36050_(ItemStack s) {
        if (m_36014_(m_8020_(f_35977_), s)) return f_35977_;
        if (m_36014_(m_8020_(40), s)) return 40;
        for (int i = 0; i < f_35974_.size(); i++) if (m_36014_(f_35974_.get(i), s)) return i;
        return -1;
    }
    public boolean m_36054_(ItemStack s) { return m_36040_(-1, s); }
    public boolean m_36040_(int slot, ItemStack s) {
        if (s.m_41619_()) return false;
        if (slot == -1 && !s.m_41768_()) {
            int before;
            do {
                before = s.m_41613_();
                int target = m_36050_(s);
                if (target == -1) target = m_36062_();
                if (target == -1) break;
                ItemStack cur = m_8020_(target);
                if (cur.m_41619_()) { m_6836_(target, s.m_41620_(Math.min(s.m_41613_(), Math.min(s.m_41741_(), m_6893_())))); }
                else { int add = Math.min(s.m_41613_(), Math.min(cur.m_41741_(), m_6893_()) - cur.m_41613_()); cur.m_41769_(add); s.m_41774_(add); }
            } while (!s.m_41619_() && s.m_41613_() < before);
            return s.m_41613_() < 1 || s.m_41613_() < before;
        }
        if (slot == -1) slot = m_36062_();
        // With no free slot this returns false, where Minecraft's add returns true and empties the
        // stack for a player with instabuild.
        if (slot < 0) return false;
        f_35974_.set(slot, s.m_41777_()); s.m_41764_(0);
        return true;
    }
    public void m_150079_(ItemStack s) { if (!m_36054_(s) || !s.m_41619_()) f_35978_.m_36176_(s, false); }

    private NonNullList<ItemStack> list(int[] slot) {
        for (NonNullList<ItemStack> l : f_35979_) { if (slot[0] < l.size()) return l; slot[0] -= l.size(); }
        return null;
    }
    public int m_6643_() { return f_35974_.size() + f_35975_.size() + f_35976_.size(); }
    public boolean m_7983_() { for (NonNullList<ItemStack> l : f_35979_) for (ItemStack s : l) if (!s.m_41619_()) return false; return true; }
    public ItemStack m_8020_(int slot) { int[] i = {slot}; NonNullList<ItemStack> l = list(i); return l == null ? ItemStack.f_41583_ : l.get(i[0]); }
    public ItemStack m_7407_(int slot, int count) { int[] i = {slot}; NonNullList<ItemStack> l = list(i); return l != null && !l.get(i[0]).m_41619_() ? l.get(i[0]).m_41620_(count) : ItemStack.f_41583_; }
    public ItemStack m_8016_(int slot) { int[] i = {slot}; NonNullList<ItemStack> l = list(i); if (l == null) return ItemStack.f_41583_; ItemStack s = l.get(i[0]); l.set(i[0], ItemStack.f_41583_); return s; }
    public void m_6836_(int slot, ItemStack s) { int[] i = {slot}; NonNullList<ItemStack> l = list(i); if (l != null) l.set(i[0], s); }
    public void m_6596_() { ++f_35980_; }
    public boolean m_6542_(Player p) { return !f_35978_.m_213877_() && p.m_20280_(f_35978_) <= 64.0; }
    public void m_6211_() { for (NonNullList<ItemStack> l : f_35979_) for (int i = 0; i < l.size(); i++) l.set(i, ItemStack.f_41583_); }
    public ListTag m_36026_(ListTag out) {
        for (int i = 0; i < f_35974_.size(); i++) save(out, i, f_35974_.get(i));
        for (int i = 0; i < f_35975_.size(); i++) save(out, i + 100, f_35975_.get(i));
        for (int i = 0; i < f_35976_.size(); i++) save(out, i + 150, f_35976_.get(i));
        return out;
    }
    private static void save(ListTag out, int slot, ItemStack s) { if (!s.m_41619_()) { CompoundTag t = new CompoundTag(); t.m_128344_("Slot", (byte) slot); s.m_41739_(t); out.add(t); } }
    public void m_36035_(ListTag in) {
        m_6211_();
        for (int i = 0; i < in.size(); i++) {
            CompoundTag t = in.m_128728_(i);
            int slot = t.m_128445_("Slot") & 255;
            ItemStack s = ItemStack.m_41712_(t);
            if (s.m_41619_()) continue;
            if (slot < f_35974_.size()) f_35974_.set(slot, s);
            else if (slot >= 100 && slot < 100 + f_35975_.size()) f_35975_.set(slot - 100, s);
            else if (slot >= 150 && slot < 150 + f_35976_.size()) f_35976_.set(slot - 150, s);
        }
    }
}
