/* Stand-in for Minecraft's AbstractContainerScreen (host stub). */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97728_, f_97729_, f_97730_, f_97731_;
    protected final T f_97732_;
    protected final Component f_169604_;
    protected Slot f_97734_;
    protected int f_97735_, f_97736_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.f_169604_ = Component.m_237115_("container.inventory");
        this.f_97728_ = 8;
        this.f_97729_ = 6;
        this.f_97730_ = 8;
        this.f_97731_ = f_97727_ - 94;
    }

    @Override
    protected void m_7856_() {
        this.f_97735_ = (f_96543_ - f_97726_) / 2;
        this.f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    @Override public T m_6262_() { return f_97732_; }
    public Slot getSlotUnderMouse() { return f_97734_; }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(f_96547_, f_96539_, f_97728_, f_97729_, 4210752, false);
        graphics.m_280614_(f_96547_, f_169604_, f_97730_, f_97731_, 4210752, false);
    }

    /**
     * Draws slot items only; Minecraft also highlights the hovered slot and draws the carried item
     * and drag previews.
     */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_252880_(f_97735_, f_97736_, 0.0F);
        f_97734_ = null;
        for (Slot slot : f_97732_.f_38839_) {
            if (slot.m_6659_()) graphics.m_280480_(slot.m_7993_(), slot.f_40220_, slot.f_40221_);
            if (m_6774_(slot.f_40220_, slot.f_40221_, 16, 16, mouseX, mouseY) && slot.m_6659_()) f_97734_ = slot;
        }
        m_280003_(graphics, mouseX, mouseY);
        graphics.m_280168_().m_85849_();
    }

    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
        if (f_97732_.m_142621_().m_41619_() && f_97734_ != null && f_97734_.m_6657_()) graphics.m_280153_(f_96547_, f_97734_.m_7993_(), mouseX, mouseY);
    }

    protected boolean m_6774_(int x, int y, int width, int height, double mouseX, double mouseY) {
        double localX = mouseX - f_97735_, localY = mouseY - f_97736_;
        return localX >= x - 1 && localX < x + width + 1 && localY >= y - 1 && localY < y + height + 1;
    }

    private Slot findSlot(double mouseX, double mouseY) {
        for (Slot slot : f_97732_.f_38839_) if (m_6774_(slot.f_40220_, slot.f_40221_, 16, 16, mouseX, mouseY) && slot.m_6659_()) return slot;
        return null;
    }

    /**
     * Skips Minecraft's double-click collection, middle-click cloning and drag splitting.
     */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (super.m_6375_(mouseX, mouseY, button)) return true;
        Slot slot = findSlot(mouseX, mouseY);
        boolean outside = mouseX < f_97735_ || mouseY < f_97736_ || mouseX >= f_97735_ + f_97726_ || mouseY >= f_97736_ + f_97727_;
        int slotId = slot != null ? slot.f_40219_ : outside ? -999 : -1;
        if (slotId == -1) return false;
        ClickType type = slotId == -999 ? ClickType.THROW : m_96638_() ? ClickType.QUICK_MOVE : ClickType.PICKUP;
        m_6597_(slot, slotId, button, type);
        return true;
    }

    protected void m_6597_(Slot slot, int slotId, int button, ClickType type) {
        if (slot != null) slotId = slot.f_40219_;
        f_96541_.f_91072_.m_171799_(f_97732_.f_38840_, slotId, button, type, f_96541_.f_91074_);
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (super.m_7933_(key, scanCode, modifiers)) return true;
        // Fixed to the E key code; Minecraft checks the bound inventory key and also handles
        // hotbar and drop keys.
        if (key == 69) {
            m_7379_();
            return true;
        }
        return false;
    }

    @Override
    public void m_7379_() {
        if (f_96541_.f_91074_ != null) f_96541_.f_91074_.m_6915_();
        super.m_7379_();
    }

    @Override
    public void m_7861_() {
        if (f_96541_.f_91074_ != null) f_97732_.m_6877_(f_96541_.f_91074_);
    }
}
