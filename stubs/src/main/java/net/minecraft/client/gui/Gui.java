/* Stand-in for Minecraft's Gui (host stub). */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.BossHealthOverlay;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

public class Gui {
    private final Minecraft minecraft;
    private final BossHealthOverlay bossOverlay;
    public Component overlayMessage;
    public final List<Component> chat = new ArrayList<>();
    public final List<VanillaGuiOverlay> drawnOverlays = new ArrayList<>();

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
        this.bossOverlay = new BossHealthOverlay(minecraft);
    }

    public BossHealthOverlay m_93090_() { return bossOverlay; }
    /**
     * Of the overlays no Pre listener cancels, only the boss bar draws here; Minecraft draws each.
     */
    public void m_280421_(GuiGraphics graphics, float partialTick) {
        drawnOverlays.clear();
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            if (MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(minecraft.m_91268_(), graphics, partialTick, overlay.type()))) continue;
            drawnOverlays.add(overlay);
            if (overlay == VanillaGuiOverlay.BOSS_EVENT_PROGRESS) bossOverlay.m_280652_(graphics);
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(minecraft.m_91268_(), graphics, partialTick, overlay.type()));
        }
    }
    /**
     * Ignores animate; Minecraft also starts a display timer.
     */
    public void m_93063_(Component message, boolean animate) { overlayMessage = message; }

}
