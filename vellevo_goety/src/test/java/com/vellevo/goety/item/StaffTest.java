/*
 * Checks the mod's staves in two ways. On a server host, the combat creative tab holds exactly
 * eleven staves in a set order, and another tab stays empty. On a client host, render-tick events
 * capture a frame time that FinalStaffName uses to colour staff names letter by letter.
 */
package com.vellevo.goety.item;

import static org.junit.jupiter.api.Assertions.*;

import com.vellevo.goety.VelleVoGoety;
import java.util.List;
import net.minecraft.Util;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class StaffTest {
    /**
     * Looks items up by path in the vellevo_goety namespace. An unknown path would make the list
     * comparison below fail.
     */
    static Item item(String id) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation("vellevo_goety", id)); }

    @Test
    void combatTabGetsTheElevenStaves() {
        StandInHost.load(VelleVoGoety.class, Dist.DEDICATED_SERVER);
        // List equality also checks order, so the tab must add the staves in exactly this
        // sequence.
        assertEquals(List.of("ominous_staff_2", "geo_staff_2", "wind_staff_2", "storm_staff_2", "frost_staff_2", "wild_staff_2", "abyss_staff_2",
                "void_staff_2", "nether_staff_2", "final_staff", "ascian_staff").stream().map(StaffTest::item).toList(),
                StandInHost.buildCreativeTab(CreativeModeTabs.f_256797_).stream().map(ItemStack::m_41720_).toList());
        assertTrue(StandInHost.buildCreativeTab(CreativeModeTabs.f_256869_).isEmpty());
    }

    @Test
    void staffNamesAnimateWithTheFrameTime() {
        StandInHost.load(VelleVoGoety.class, Dist.CLIENT);
        long before = Util.m_137550_();
        // A START render tick records a frame time that falls between the clock readings taken
        // before and after it.
        MinecraftForge.EVENT_BUS.post(new RenderTickEvent(Phase.START, 0));
        long t = FinalStaffName.time();
        assertTrue(t >= before && t <= Util.m_137550_());
        // An END render tick leaves the recorded time unchanged.
        MinecraftForge.EVENT_BUS.post(new RenderTickEvent(Phase.END, 0));
        assertEquals(t, FinalStaffName.time());
        Component name = new ItemStack(item("final_staff")).m_41786_();
        assertEquals("Final Staff", name.getString());
        // "Final Staff" has 11 characters. Letter i is coloured with color(i / 10, t), so the
        // positions run from 0.0 to 1.0.
        for (int i = 0; i < 11; i++) assertEquals(TextColor.m_131266_(FinalStaffName.color(i / 10F, t)), name.m_7360_().get(i).m_7383_().m_131135_());
        Component ascian = new ItemStack(item("ascian_staff")).m_41786_();
        assertEquals("Ascian Staff", ascian.getString());
        for (Component c : ascian.m_7360_()) {
            // Parses each letter's #rrggbb colour, and ch takes its low byte. The check needs red,
            // green and blue all equal to ch, so every letter is a grey of at least 170.
            int v = Integer.parseInt(c.m_7383_().m_131135_().m_131274_().substring(1), 16), ch = v & 255;
            assertTrue(ch >= 170 && v == (ch << 16 | ch << 8 | ch));
        }
    }
}
