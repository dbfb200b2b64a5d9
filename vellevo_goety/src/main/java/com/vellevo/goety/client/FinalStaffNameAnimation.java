/*
 * At the START phase of each client render tick, passes the value of Util.m_137550_ to
 * FinalStaffName.frame, driving it once per rendered frame rather than once per game tick.
 */
package com.vellevo.goety.client;

import com.vellevo.goety.item.FinalStaffName;

import net.minecraft.Util;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vellevo_goety", value = Dist.CLIENT)
public final class FinalStaffNameAnimation {
    @SubscribeEvent
    public static void frame(TickEvent.RenderTickEvent event) {
        // Render ticks fire in both START and END phases, so without this check frame would run
        // twice per frame.
        if (event.phase == TickEvent.Phase.START) {
            FinalStaffName.frame(Util.m_137550_());
        }
    }

    private FinalStaffNameAnimation() {
    }
}
