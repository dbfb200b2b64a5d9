/*
 * Lets a right click open a Hades halo from the player's inventory while another container screen
 * is open. rightClick runs before the screen handles the press, checks the slot and the carried
 * stack, cancels the click and sends an OpenRequest naming the menu and slot over CHANNEL. Setup
 * binds the halo menu type to HadesHaloScreen at client setup.
 */
package com.vellevo.goety.halo.client;

import com.vellevo.goety.halo.HadesHaloContent;
import com.vellevo.goety.halo.HadesHaloContents;
import com.vellevo.goety.halo.HadesHaloMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "vellevo_goety", value = Dist.CLIENT)
public final class HadesHaloClient {

	@SubscribeEvent
	public static void rightClick(ScreenEvent.MouseButtonPressed.Pre event) {
		// Button 1 is the right button; the halo's own menu is skipped so clicks inside it behave
		// normally.
		if (event.getButton() != 1
			|| !(event.getScreen() instanceof AbstractContainerScreen<?> screen)
			|| screen.m_6262_() instanceof HadesHaloMenu) {
			return;
		}
		LocalPlayer player = Minecraft.m_91087_().f_91074_;
		var slot = screen.getSlotUnderMouse();
		// Only a halo in the player's own inventory, with nothing held on the cursor
		if (player == null || slot == null || slot.f_40218_ != player.m_150109_()
			|| !slot.m_8010_(player)
			|| !screen.m_6262_().m_142621_().m_41619_()
			|| !HadesHaloContents.isHades(slot.m_7993_())) {
			return;
		}
		// Cancelling stops the screen from also treating the press as an ordinary slot click.
		event.setCanceled(true);
		HadesHaloContent.CHANNEL.sendToServer(new HadesHaloContent.OpenRequest(
			screen.m_6262_().f_38840_, slot.m_150661_()
		));
	}

	@Mod.EventBusSubscriber(modid = "vellevo_goety", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
	public static final class Setup {

		@SubscribeEvent
		public static void setup(FMLClientSetupEvent event) {
			// Registration is queued with enqueueWork so it runs on the main thread rather than
			// during parallel mod setup.
			event.enqueueWork(() -> MenuScreens.m_96206_(
				HadesHaloContent.MENU.get(), HadesHaloScreen::new
			));
		}
	}

	private HadesHaloClient() {
	}
}
