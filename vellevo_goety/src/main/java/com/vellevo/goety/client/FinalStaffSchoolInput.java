/*
 * Handles client input for choosing a staff school. On each client tick it drains presses of the
 * two switch keys. If the key matches the staff in the main hand or offhand, it opens
 * FinalStaffSchoolScreen for that inventory slot; while m_6117_ is true it shows a message
 * instead. While that screen is open, the crosshair overlay is suppressed. Tooltips for Ascian and
 * final staffs get a line appended that names the matching key.
 */
package com.vellevo.goety.client;

import com.vellevo.goety.magic.AscianStaffSchool;
import com.vellevo.goety.magic.FinalStaffSchool;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vellevo_goety", value = Dist.CLIENT)
public final class FinalStaffSchoolInput {

    private FinalStaffSchoolInput() {
    }

    @SubscribeEvent
    public static void overlay(RenderGuiOverlayEvent.Pre event) {
        // Cancels only the crosshair overlay, and only while f_91080_ holds a
        // FinalStaffSchoolScreen. Other overlays still draw.
        if (Minecraft.m_91087_().f_91080_ instanceof FinalStaffSchoolScreen
                && event.getOverlay() == VanillaGuiOverlay.CROSSHAIR.type()) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        boolean finalPressed = false;
        // m_90859_ is polled until it returns false, so all pending presses are consumed in one
        // tick. Because draining happens before the checks below, presses made while a screen is
        // open are discarded rather than replayed later.
        while (FinalStaffSchoolKeys.SWITCH.m_90859_()) {
            finalPressed = true;
        }
        boolean ascianPressed = false;
        while (FinalStaffSchoolKeys.ASCIAN_SWITCH.m_90859_()) {
            ascianPressed = true;
        }
        if (!finalPressed && !ascianPressed || mc.f_91080_ != null || mc.f_91074_ == null || mc.f_91074_.m_5833_()) {
            return;
        }
        // 40 is the offhand slot index in the player inventory
        int slot = selectable(mc.f_91074_.m_21205_(), finalPressed, ascianPressed)
                ? mc.f_91074_.m_150109_().f_35977_
                : selectable(mc.f_91074_.m_21206_(), finalPressed, ascianPressed)
                ? 40
                : -1;
        // The main hand wins when both hands qualify. For example, with a final staff in the main
        // hand and an Ascian one in the offhand, pressing both keys selects slot f_35977_. -1
        // means neither hand matched the pressed keys.
        if (slot < 0) {
            return;
        }
        // The message key depends on the stack in the chosen slot, so an Ascian staff in the
        // offhand gets the Ascian wording.
        if (mc.f_91074_.m_6117_()) {
            boolean ascian = AscianStaffSchool.isAscian(mc.f_91074_.m_150109_().m_8020_(slot));
            mc.f_91074_.m_5661_(Component.m_237115_(ascian
                    ? "message.vellevo_goety.ascian_school_casting"
                    : "message.vellevo_goety.school_casting"), true);
            return;
        }
        // The screen receives the slot index as well as the stack, so it can refer back to the
        // same inventory position.
        mc.m_91152_(new FinalStaffSchoolScreen(slot, mc.f_91074_.m_150109_().m_8020_(slot)));
    }

    /**
     * && binds tighter than ||, so each key counts only against its own staff type. A final-staff
     * press on an Ascian-only stack returns false.
     */
    private static boolean selectable(ItemStack stack, boolean finalPressed, boolean ascianPressed) {
        return finalPressed && FinalStaffSchool.isFinalStaff(stack)
                || ascianPressed && AscianStaffSchool.isAscian(stack);
    }

    /**
     * LOWEST priority makes this listener run after higher-priority tooltip listeners, so its
     * lines come after theirs. The Ascian check comes first, so a stack that passes both tests
     * shows the ASCIAN_SWITCH key.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void tooltip(ItemTooltipEvent event) {
        if (AscianStaffSchool.isAscian(event.getItemStack())) {
            FinalStaffSchoolTooltip.append(
                    event.getToolTip(), event.getItemStack(), FinalStaffSchoolKeys.ASCIAN_SWITCH.m_90863_());
        } else if (FinalStaffSchool.isFinalStaff(event.getItemStack())) {
            FinalStaffSchoolTooltip.append(
                    event.getToolTip(), event.getItemStack(), FinalStaffSchoolKeys.SWITCH.m_90863_());
        }
    }
}
