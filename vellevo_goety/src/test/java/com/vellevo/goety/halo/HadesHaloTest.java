/*
 * Drives the Halo of Hades container on a client host. setup puts the Hades halo in hotbar slot 0
 * and three other halos in slots 9 to 11, one of them a duplicate. It then uses the Hades halo,
 * which opens HadesHaloMenu. click() renders the current screen and then sends a mouse press at
 * screen coordinates, so widget positions are current when pressed. The tests move halos in by
 * clicks, toggle a halo's potion effect and read the collected-count tooltip. They also reopen the
 * menu from the inventory screen and check that refused requests and a moved Hades halo leave no
 * halo menu open.
 */
package com.vellevo.goety.halo;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.inventory.ClickType.*;

import com.mojang.authlib.GameProfile;
import com.vellevo.goety.VelleVoGoety;
import com.vellevo.goety.halo.client.HadesHaloScreen;
import com.vellevo.goety.registry.HaloItemRegistry;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInHost;
import org.junit.jupiter.api.*;
import top.theillusivec4.curios.api.CuriosApi;

class HadesHaloTest {
    Minecraft mc = Minecraft.m_91087_(); ServerLevel l; ServerPlayer p; Inventory inv; ItemStack hades;

    /**
     * Index i maps to ALL_HALOS entry i + 1, so entry 0 is never returned here.
     */
    static Item halo(int i) { return HaloItemRegistry.ALL_HALOS.get(i + 1).get(); }

    void click(int x, int y, int button) {
        // Rendering first lays out the screen, so the press below hits the widgets where they are
        // now drawn.
        mc.f_91080_.m_88315_(new GuiGraphics(mc, mc.m_91269_().m_110104_()), x, y, 0);
        mc.f_91067_.mouseX = x; mc.f_91067_.mouseY = y;
        mc.f_91067_.m_91530_(0, button, 1, 0);
    }

    @BeforeEach
    void setup() {
        StandInHost.load(VelleVoGoety.class, Dist.CLIENT);
        l = StandInHost.server().m_129880_(Level.f_46428_);
        p = new ServerPlayer(StandInHost.server(), l, new GameProfile(UUID.randomUUID(), "p")); StandInHost.addPlayer(p);
        inv = p.m_150109_(); hades = new ItemStack(HaloItemRegistry.HALO_OF_HADES.get());
        // Slots 9 and 11 both hold halo(0), so the menu must turn one copy away.
        inv.m_6836_(0, hades); inv.m_6836_(9, new ItemStack(halo(0))); inv.m_6836_(10, new ItemStack(halo(6))); inv.m_6836_(11, new ItemStack(halo(0)));
        p.f_8941_.m_6261_(p, l, hades, InteractionHand.MAIN_HAND);
    }

    @Test
    void haloMenuStoresHalosTogglesPotionsAndReopensFromTheInventoryScreen() {
        var m = assertInstanceOf(HadesHaloMenu.class, p.f_36096_);
        assertEquals(m.f_38840_, assertInstanceOf(HadesHaloScreen.class, mc.f_91080_).m_6262_().f_38840_);
        // Quick-moves the stacks in menu slots 12 to 14 into the halo's storage.
        for (int i = 12; i < 15; i++) m.m_150399_(i, 0, QUICK_MOVE, p);
        // Picks up the leftover duplicate, then tries to drop it on slot 1 and on slot 39. Neither
        // accepts it: slot 1 stays empty and inventory slot 0 still holds the same Hades stack.
        m.m_150399_(14, 0, PICKUP, p); m.m_150399_(1, 0, PICKUP, p); m.m_150399_(39, 0, PICKUP, p);
        assertFalse(m.m_38853_(1).m_6657_()); assertSame(hades, inv.m_8020_(0));
        // Puts the duplicate back where it came from.
        m.m_150399_(14, 0, PICKUP, p);
        // Each halo lands in the storage slot matching its index: halo(0) in 0 and halo(6) in 6.
        assertSame(halo(0), m.m_38853_(0).m_7993_().m_41720_()); assertSame(halo(6), m.m_38853_(6).m_7993_().m_41720_());
        // Inventory slot 11 keeps the rejected duplicate.
        assertTrue(inv.m_8020_(9).m_41619_() && inv.m_8020_(10).m_41619_() && !inv.m_8020_(11).m_41619_());
        mc.f_91080_.m_7379_();
        // Closing the screen returns the player to their own inventory menu.
        assertSame(p.f_36095_, p.f_36096_);
        // The tooltip counts two distinct halos out of 12.
        assertTrue(hades.m_41651_(p, TooltipFlag.f_256752_).stream().anyMatch(c -> c.getString().equals("Halos collected: 2/12")));
        mc.f_91074_.m_150109_().m_6836_(0, hades.m_41777_()); // inventory sync to the client
        mc.m_91152_(new InventoryScreen(mc.f_91074_));
        // A right click (button 1) on the Hades halo's hotbar slot reopens its menu from the
        // inventory screen.
        click(125 + 9, 37 + 143, 1); // hotbar slot 0 of the inventory screen
        m = assertInstanceOf(HadesHaloMenu.class, p.f_36096_);
        // The reopened menu still shows halo(6) in slot 6, so the stored halos persisted.
        assertSame(halo(6), m.m_38853_(6).m_7993_().m_41720_());
        assertInstanceOf(HadesHaloScreen.class, mc.f_91080_);
        // Wearing halo(6) in the Curios head slot grants its effect within 20 ticks.
        CuriosApi.inventory(p).getCurios().get("head").set(0, new ItemStack(halo(6)));
        StandInHost.tick(20);
        assertTrue(p.m_21023_(MobEffects.f_19607_));
        // Clicks the potion button drawn beside storage slot 6. The offsets are relative to the
        // slot's position inside the screen.
        click(125 + m.m_38853_(6).f_40220_ + 12, 21 + m.m_38853_(6).f_40221_ - 2, 0); // its potion button
        // 64 is 1 << 6, the bit for halo index 6 in POTIONS_DISABLED. Turning it off also removes
        // the worn halo's effect.
        assertFalse(m.potionsEnabled(6)); assertEquals(64, hades.m_41783_().m_128451_(HadesHaloContents.POTIONS_DISABLED));
        assertFalse(p.m_21023_(MobEffects.f_19607_));
    }

    @Test
    void refusedRequestsAndAMovedHaloCloseNothingOpen() {
        var m = (HadesHaloMenu) p.f_36096_;
        // This request, sent while the menu is open, leaves the very same menu in place.
        HadesHaloContent.CHANNEL.sendToServer(new HadesHaloContent.OpenRequest(m.f_38840_, 0));
        assertSame(m, p.f_36096_);
        // A swap click on slot 20 leaves the Hades stack in inventory slot 0.
        m.m_150399_(20, 0, SWAP, p);
        assertSame(hades, inv.m_8020_(0));
        // Moving the Hades halo to slot 1 makes the open menu invalid, and the next tick closes
        // it.
        inv.m_6836_(0, ItemStack.f_41583_); inv.m_6836_(1, hades);
        assertFalse(m.m_6366_(p, 0));
        StandInHost.tick();
        assertSame(p.f_36095_, p.f_36096_);
        // Requests naming slots 37 and 9, neither of which holds the Hades halo, open nothing.
        HadesHaloContent.CHANNEL.sendToServer(new HadesHaloContent.OpenRequest(3, 37));
        HadesHaloContent.CHANNEL.sendToServer(new HadesHaloContent.OpenRequest(0, 9));
        assertSame(p.f_36095_, p.f_36096_);
        // A request naming slot 1, where the halo now is, opens a menu that records 1 as its
        // source slot.
        HadesHaloContent.CHANNEL.sendToServer(new HadesHaloContent.OpenRequest(0, 1));
        assertEquals(1, assertInstanceOf(HadesHaloMenu.class, p.f_36096_).sourceSlot);
    }
}
