package com.vellevo.goety.client;

import com.vellevo.goety.magic.AscianStaffSchool;
import com.vellevo.goety.magic.FinalStaffSchool;
import com.vellevo.goety.network.ServerboundStaffSchoolPacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Picks a school for the staff in an inventory slot: one button per school in a 3x3 grid, the
 * current school greyed out. A pick is sent to the server and the screen closes.
 */
public final class FinalStaffSchoolScreen extends Screen {
    private final int slot;
    private final ItemStack stack;

    public FinalStaffSchoolScreen(int slot, ItemStack stack) {
        super(Component.m_237115_(AscianStaffSchool.isAscian(stack) ? "screen.vellevo_goety.ascian_school" : "screen.vellevo_goety.staff_school"));
        this.slot = slot;
        this.stack = stack;
    }

    public int slot() {
        return slot;
    }

    public FinalStaffSchool current() {
        return AscianStaffSchool.isAscian(stack) ? AscianStaffSchool.get(stack) : FinalStaffSchool.get(stack);
    }

    @Override
    protected void m_7856_() {
        FinalStaffSchool current = current();
        FinalStaffSchool[] schools = FinalStaffSchool.values();
        for (int i = 0; i < schools.length; i++) {
            FinalStaffSchool school = schools[i];
            int x = f_96543_ / 2 - 154 + i % 3 * 104, y = f_96544_ / 2 - 40 + i / 3 * 26;
            Button button = Button.m_253074_(school.label(), b -> pick(school)).m_252987_(x, y, 100, 20).m_253136_();
            button.f_93623_ = school != current;
            m_142416_(button);
        }
    }

    /** Sends the pick and mirrors it on the client stack so the tooltip shows it at once. */
    public void pick(FinalStaffSchool school) {
        ServerboundStaffSchoolPacket.send(slot, school);
        if (AscianStaffSchool.isAscian(stack)) AscianStaffSchool.set(stack, school); else FinalStaffSchool.set(stack, school);
        m_7379_();
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, f_96544_ / 2 - 60, 0xFFFFFF);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
