/*
 * Draws and drives the halo container screen: the constructor fixes the panel size, m_7856_ adds
 * an 8x8 toggle button beside each of the first 12 menu slots, m_7286_ paints the background and
 * faded icons, and m_88315_ ties these together each frame. A button's visibility follows m_6657_
 * of its slot and is refreshed before every render. Tooltips go to a hovered visible button first,
 * then to one of the 12 halo slots, and only otherwise to m_280072_.
 */
package com.vellevo.goety.halo.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.vellevo.goety.halo.HadesHaloContents;
import com.vellevo.goety.halo.HadesHaloMenu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Screen of the Hades halo container. The background is assembled from pieces
 * of the generic chest texture, with faded icons for uncollected items.
 */
public final class HadesHaloScreen extends AbstractContainerScreen<HadesHaloMenu> {
	private static final ResourceLocation CONTAINER =
		new ResourceLocation("minecraft", "textures/gui/container/generic_54.png");
	private static final ResourceLocation EYE =
			new ResourceLocation("vellevo_goety", "textures/entity/hades/hades.png");
	private static final ResourceLocation TOGGLES = new ResourceLocation("curios", "textures/gui/inventory.png");
	private static final int HEADER_HEIGHT = 17;
	private static final int INVENTORY_TOP = 100;
	private static final int INVENTORY_TEXTURE_TOP = 125;
	private static final int INVENTORY_HEIGHT = 97;
	private static final int BORDER_WIDTH = 7;
	private static final int BACKGROUND_TILE_HEIGHT = 14;
	private final List<PotionButton> potionButtons = new ArrayList<>();

	public HadesHaloScreen(HadesHaloMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
		f_97726_ = 176;
		f_97727_ = INVENTORY_TOP + INVENTORY_HEIGHT;
		f_97729_ = 8;
		f_97730_ = 8;
		f_97731_ = INVENTORY_TOP;
	}

	/**
	 * f_97728_ becomes half of what m_92852_ leaves of f_97726_, e.g. 176 and 60 give 58. Clearing
	 * first keeps a repeated call from leaving old buttons in the list, and the loop needs the
	 * menu to hold at least 12 slots.
	 */
	@Override
	protected void m_7856_() {
		super.m_7856_();
		f_97728_ = (f_97726_ - f_96547_.m_92852_(f_96539_)) / 2;
		potionButtons.clear();
		for (var i = 0; i < 12; i++) {
			Slot slot = f_97732_.m_38853_(i);
			var button = new PotionButton(f_97735_ + slot.f_40220_ + 11, f_97736_ + slot.f_40221_ - 3, i);
			button.refreshVisibility();
			potionButtons.add(m_142416_(button));
		}
	}

	private final class PotionButton extends AbstractButton {
		private final int slot;

		PotionButton(int x, int y, int slot) {
			super(x, y, 8, 8, Component.m_237115_("tooltip.vellevo_goety.halo.potions"));
			this.slot = slot;
		}

		void refreshVisibility() {
			// f_93623_ and f_93624_ get the same value, so when m_6657_ of the slot is false the
			// button is neither drawn nor pressed.
			f_93623_ = f_93624_ = f_97732_.m_38853_(slot).m_6657_();
		}

		@Override public void m_5691_() {
			// The slot is checked again at press time and nulls are guarded; the slot index goes
			// to m_105208_ as the id.
			if (!f_97732_.m_38853_(slot).m_6657_() || f_96541_ == null || f_96541_.f_91072_ == null) return;
			f_96541_.f_91072_.m_105208_(f_97732_.f_38840_, slot);
		}
		@Override protected void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {}
		void renderOverlay(GuiGraphics g) {
			if (!f_93624_) return;
			// Depth test is off and the pose gets a z offset of 300 between m_85836_ and m_85849_,
			// so the icon is not hidden by what super drew. The texture region starts at u 75 when
			// potionsEnabled(slot) is true, else at 83.
			RenderSystem.disableDepthTest();
			g.m_280168_().m_85836_();
			g.m_280168_().m_252880_(0.0F, 0.0F, 300.0F);
			g.m_280163_(TOGGLES, m_252754_(), m_252907_(), f_97732_.potionsEnabled(slot) ? 75.0F : 83.0F, 0.0F, 8, 8, 256, 256);
			g.m_280168_().m_85849_();
			RenderSystem.enableDepthTest();
		}
		@Override protected void m_168797_(NarrationElementOutput output) { m_168802_(output); }
	}

	private void part(GuiGraphics g, int sx, int sy, int x, int y, int w, int h) {
		g.m_280163_(CONTAINER, f_97735_ + x, f_97736_ + y, sx, sy, w, h, 256, 256);
	}

	/**
	 * The middle band is 100 - 17 = 83 high. Tiles land at y = 17, 31, 45, 59, 73 and 87. The last
	 * one is cut to min(14, 13) = 13, so none overlaps the inventory piece drawn at 100.
	 */
	@Override protected void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
		int middle = INVENTORY_TOP - HEADER_HEIGHT;
		int bottomSource = INVENTORY_TOP;
		int rightSource = 176 - BORDER_WIDTH;
		int rightTarget = f_97726_ - BORDER_WIDTH;
		part(g, 0, 0, 0, 0, f_97726_, HEADER_HEIGHT);
		part(g, 0, HEADER_HEIGHT, 0, HEADER_HEIGHT, BORDER_WIDTH, middle);
		part(g, rightSource, HEADER_HEIGHT, rightTarget, HEADER_HEIGHT, BORDER_WIDTH, middle);
		for (var y = HEADER_HEIGHT; y < bottomSource; y += BACKGROUND_TILE_HEIGHT) {
			part(g, BORDER_WIDTH, INVENTORY_TEXTURE_TOP, BORDER_WIDTH, y,
				f_97726_ - BORDER_WIDTH * 2, Math.min(BACKGROUND_TILE_HEIGHT, bottomSource - y));
		}
		for (var i = 0; i < 12; i++) {
			// Each frame is the 18x18 cell at (7, 17) of the texture, centred on the
			// HadesHaloContents point. Here i % 6 is the column and i / 6 the row of Y, so i = 7
			// uses X[1] and Y[1][1].
			part(g, BORDER_WIDTH, HEADER_HEIGHT, HadesHaloContents.X[i % 6] - 9, HadesHaloContents.Y[i / 6][i % 6] - 9, 18, 18);
		}
		part(g, 0, INVENTORY_TEXTURE_TOP, 0, INVENTORY_TOP, f_97726_, INVENTORY_HEIGHT);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		g.m_280411_(EYE, f_97735_ + 53, f_97736_ + 41, 71, 29, 704.0F, 256.0F, 47, 19, 1024, 1024);
		// The finally block resets shader colour and blend even if a draw throws, so later drawing
		// is not tinted.
		try {
			// Faded icons mark the slots whose item has not been collected yet.
			RenderSystem.setShaderColor(0.65F, 0.65F, 0.65F, 0.32F);
			var i = 0;
			while (i < 12) {
				if (!f_97732_.m_38853_(i).m_6657_()) {
					ResourceLocation id = new ResourceLocation("vellevo_goety", "textures/item/" + HadesHaloContents.IDS.get(i) + ".png");
					g.m_280411_(id, f_97735_ + f_97732_.m_38853_(i).f_40220_, f_97736_ + f_97732_.m_38853_(i).f_40221_, 16, 16, 0.0F, 0.0F, 64, 64, 64, 64);
				}
				i++;
			}
		}
		finally {
			RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
			RenderSystem.disableBlend();
		}
	}

	@Override public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
		for (PotionButton button : potionButtons) button.refreshVisibility();
		m_280273_(g);
		super.m_88315_(g, mouseX, mouseY, partialTick);
		for (PotionButton button : potionButtons) button.renderOverlay(g);
		for (PotionButton button : potionButtons) {
			// The return skips the slot tooltip, so at most one tooltip is drawn per frame.
			if (button.f_93624_ && button.m_5953_(mouseX, mouseY)) {
				g.m_280557_(f_96547_, Component.m_237115_("tooltip.vellevo_goety.halo.potions"), mouseX, mouseY);
				return;
			}
		}
		Slot hovered = getSlotUnderMouse();
		if (hovered != null && hovered.f_40219_ < 12 && f_97732_.m_142621_().m_41619_()) {
			// Only slot indices below 12 get this tooltip, and only when m_142621_() is m_41619_.
			// An empty slot shows its expected item renamed with the uncollected prefix.
			ItemStack item = hovered.m_6657_() ? hovered.m_7993_().m_41777_() : HadesHaloContents.expected(hovered.f_40219_).m_7968_();
			if (!hovered.m_6657_()) item.m_41714_(Component.m_237115_("tooltip.vellevo_goety.halo.uncollected").m_7220_(item.m_41786_()));
			CompoundTag tag = item.m_41784_();
			// The OR keeps the other HideFlags bits, e.g. 1 becomes 3.
			tag.m_128405_("HideFlags", tag.m_128451_("HideFlags") | 2);
			g.m_280153_(f_96547_, item, mouseX, mouseY);
		} else m_280072_(g, mouseX, mouseY);
	}
}
