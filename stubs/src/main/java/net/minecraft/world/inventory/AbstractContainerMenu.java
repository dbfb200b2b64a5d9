/* Stand-in for Minecraft's AbstractContainerMenu (host stub). */
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public static final int f_150394_ = -999;
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    private final List<DataSlot> dataSlots = new ArrayList<>();
    private final MenuType<?> menuType;
    public final int f_38840_;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.f_38840_ = containerId; }

    public MenuType<?> m_6772_() { if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type"); return menuType; }
    protected Slot m_38897_(Slot slot) { slot.f_40219_ = f_38839_.size(); f_38839_.add(slot); return slot; }
    protected DataSlot m_38895_(DataSlot slot) { dataSlots.add(slot); return slot; }
    public Slot m_38853_(int index) { return f_38839_.get(index); }
    /**
     * Only polls each data slot's change flag and sends nothing, where Minecraft syncs changed
     * slots, the carried stack and data to listeners.
     */
    public void m_38946_() { for (DataSlot d : dataSlots) d.m_39409_(); }
    public boolean m_6366_(Player player, int id) { return false; }
    public abstract ItemStack m_7648_(Player player, int index);
    public abstract boolean m_6875_(Player player);
    public boolean m_5882_(ItemStack stack, Slot slot) { return true; }
    public ItemStack m_142621_() { return carried; }

    public void m_6877_(Player player) {
        // Runs for any player here. Minecraft returns the carried stack only for a server player
        // and drops it once that player has disconnected.
        if (!carried.m_41619_()) {
            if (player.m_6084_()) player.m_150109_().m_150079_(carried); else player.m_36176_(carried, false);
            carried = ItemStack.f_41583_;
        }
    }

    public void m_150399_(int slotId, int button, ClickType type, Player player) { doClick(slotId, button, type, player); }

    /**
     * CLONE and QUICK_CRAFT clicks fall through and do nothing, where Minecraft copies a stack for
     * creative players and spreads a dragged stack across slots.
     */
    private void doClick(int slotId, int button, ClickType type, Player player) {
        Inventory inventory = player.m_150109_();
        if ((type == ClickType.PICKUP || type == ClickType.QUICK_MOVE) && (button == 0 || button == 1)) {
            if (slotId == f_150394_) {
                if (!carried.m_41619_()) { if (button == 0) { player.m_36176_(carried, true); carried = ItemStack.f_41583_; } else player.m_36176_(carried.m_41620_(1), true); }
            } else if (type == ClickType.QUICK_MOVE) {
                if (slotId < 0) return;
                Slot slot = f_38839_.get(slotId);
                if (!slot.m_8010_(player)) return;
                for (ItemStack moved = m_7648_(player, slotId); !moved.m_41619_() && ItemStack.m_41656_(slot.m_7993_(), moved); moved = m_7648_(player, slotId)) {}
            } else {
                if (slotId < 0) return;
                Slot slot = f_38839_.get(slotId);
                // Slot clicks skip the item's own stacked-on handling, such as bundles, which
                // Minecraft tries first.
                ItemStack stack = slot.m_7993_();
                boolean primary = button == 0;
                if (stack.m_41619_()) {
                    if (!carried.m_41619_()) carried = slot.m_150656_(carried, primary ? carried.m_41613_() : 1);
                } else if (slot.m_8010_(player)) {
                    if (carried.m_41619_()) {
                        slot.m_150641_(primary ? stack.m_41613_() : (stack.m_41613_() + 1) / 2, Integer.MAX_VALUE, player).ifPresent(s -> { carried = s; slot.m_142406_(player, s); });
                    } else if (slot.m_5857_(carried)) {
                        if (ItemStack.m_150942_(stack, carried)) carried = slot.m_150656_(carried, primary ? carried.m_41613_() : 1);
                        else if (carried.m_41613_() <= slot.m_5866_(carried)) { ItemStack held = carried; carried = stack; slot.m_269060_(held); }
                    } else if (ItemStack.m_150942_(stack, carried)) {
                        ItemStack held = carried;
                        slot.m_150641_(stack.m_41613_(), held.m_41741_() - held.m_41613_(), player).ifPresent(s -> { held.m_41769_(s.m_41613_()); slot.m_142406_(player, s); });
                    }
                }
                slot.m_6654_();
            }
        } else if (type == ClickType.SWAP && (button >= 0 && button < 9 || button == 40)) {
            if (slotId < 0) return;
            Slot slot = f_38839_.get(slotId);
            ItemStack held = inventory.m_8020_(button), stack = slot.m_7993_();
            if (held.m_41619_() && stack.m_41619_()) return;
            if (held.m_41619_()) {
                if (slot.m_8010_(player)) { inventory.m_6836_(button, stack); slot.m_269060_(ItemStack.f_41583_); slot.m_142406_(player, stack); }
            } else if (stack.m_41619_()) {
                if (slot.m_5857_(held)) { int max = slot.m_5866_(held); if (held.m_41613_() > max) slot.m_269060_(held.m_41620_(max)); else { inventory.m_6836_(button, ItemStack.f_41583_); slot.m_269060_(held); } }
            } else if (slot.m_8010_(player) && slot.m_5857_(held)) {
                int max = slot.m_5866_(held);
                if (held.m_41613_() > max) { slot.m_269060_(held.m_41620_(max)); slot.m_142406_(player, stack); if (!inventory.m_36054_(stack)) player.m_36176_(stack, true); }
                else { inventory.m_6836_(button, stack); slot.m_269060_(held); slot.m_142406_(player, stack); }
            }
        } else if (type == ClickType.THROW && carried.m_41619_() && slotId >= 0) {
            Slot slot = f_38839_.get(slotId);
            int n = button == 0 ? 1 : slot.m_7993_().m_41613_();
            ItemStack taken = slot.m_150647_(n, Integer.MAX_VALUE, player);
            if (!taken.m_41619_()) player.m_36176_(taken, true);
        } else if (type == ClickType.PICKUP_ALL && slotId >= 0) {
            Slot slot = f_38839_.get(slotId);
            if (!carried.m_41619_() && (!slot.m_6657_() || !slot.m_8010_(player))) {
                int start = button == 0 ? 0 : f_38839_.size() - 1, step = button == 0 ? 1 : -1;
                for (int pass = 0; pass < 2; pass++)
                    for (int i = start; i >= 0 && i < f_38839_.size() && carried.m_41613_() < carried.m_41741_(); i += step) {
                        Slot other = f_38839_.get(i);
                        if (other.m_6657_() && m_38899_(other, carried, true) && other.m_8010_(player) && m_5882_(carried, other)) {
                            ItemStack s = other.m_7993_();
                            if (pass != 0 || s.m_41613_() != s.m_41741_()) {
                                ItemStack taken = other.m_150647_(s.m_41613_(), carried.m_41741_() - carried.m_41613_(), player);
                                carried.m_41769_(taken.m_41613_());
                            }
                        }
                    }
            }
        }
    }

    public static boolean m_38899_(Slot slot, ItemStack stack, boolean ignoreCount) {
        boolean empty = slot == null || !slot.m_6657_();
        if (!empty && ItemStack.m_150942_(stack, slot.m_7993_())) return slot.m_7993_().m_41613_() + (ignoreCount ? 0 : stack.m_41613_()) <= stack.m_41741_();
        return empty;
    }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        int i = reverse ? end - 1 : start;
        if (stack.m_41753_()) {
            while (!stack.m_41619_() && (reverse ? i >= start : i < end)) {
                Slot slot = f_38839_.get(i);
                ItemStack current = slot.m_7993_();
                if (!current.m_41619_() && ItemStack.m_150942_(stack, current)) {
                    int total = current.m_41613_() + stack.m_41613_(), max = slot.m_5866_(stack);
                    if (total <= max) { stack.m_41764_(0); current.m_41764_(total); slot.m_6654_(); moved = true; }
                    else if (current.m_41613_() < max) { stack.m_41774_(max - current.m_41613_()); current.m_41764_(max); slot.m_6654_(); moved = true; }
                }
                i += reverse ? -1 : 1;
            }
        }
        if (!stack.m_41619_()) {
            i = reverse ? end - 1 : start;
            while (reverse ? i >= start : i < end) {
                Slot slot = f_38839_.get(i);
                if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                    slot.m_269060_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_5866_(stack))));
                    slot.m_6654_();
                    moved = true;
                    break;
                }
                i += reverse ? -1 : 1;
            }
        }
        return moved;
    }
}
