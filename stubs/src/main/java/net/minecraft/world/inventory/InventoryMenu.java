/* Stand-in for Minecraft's InventoryMenu (host stub). */
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractContainerMenu {
    public static final int f_150584_ = 9, f_150586_ = 36, f_150588_ = 45;
    private final SimpleContainer craftSlots = new SimpleContainer(4), resultSlots = new SimpleContainer(1);
    public final boolean f_39703_;
    private final Player owner;

    public InventoryMenu(Inventory inventory, boolean active, Player owner) {
        super(null, 0);
        this.f_39703_ = active;
        this.owner = owner;
        // Unlike Minecraft, this stub never fills the result slot from the 2x2 crafting grid.
        m_38897_(new Slot(resultSlots, 0, 154, 28) { public boolean m_5857_(ItemStack s) { return false; } });
        for (int i = 0; i < 4; i++) m_38897_(new Slot(craftSlots, i, 98 + i % 2 * 18, 18 + i / 2 * 18));
        // Armor slots here only cap the stack at one; Minecraft also limits them to matching
        // equipment.
        for (int i = 0; i < 4; i++) m_38897_(new Slot(inventory, 39 - i, 8, 8 + i * 18) { public int m_6641_() { return 1; } });
        for (int row = 0; row < 3; row++) for (int col = 0; col < 9; col++) m_38897_(new Slot(inventory, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
        for (int col = 0; col < 9; col++) m_38897_(new Slot(inventory, col, 8 + col * 18, 142));
        m_38897_(new Slot(inventory, 40, 77, 62));
    }

    public boolean m_6875_(Player player) { return true; }

    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_(), result = stack.m_41777_();
        boolean moved;
        if (index < f_150584_ || index == f_150588_) moved = m_38903_(stack, f_150584_, f_150588_, false);
        else if (index < f_150586_) moved = m_38903_(stack, f_150586_, f_150588_, false);
        else moved = m_38903_(stack, f_150584_, f_150586_, false);
        if (!moved) return ItemStack.f_41583_;
        if (stack.m_41619_()) slot.m_269060_(ItemStack.f_41583_); else slot.m_6654_();
        if (stack.m_41613_() == result.m_41613_()) return ItemStack.f_41583_;
        slot.m_142406_(player, stack);
        return result;
    }

    public void m_6877_(Player player) {
        super.m_6877_(player);
        if (!player.m_9236_().f_46443_) for (ItemStack s : craftSlots.m_19195_()) player.m_150109_().m_150079_(s);
    }
}
