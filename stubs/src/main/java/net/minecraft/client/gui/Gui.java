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

    public void m_93063_(Component message, boolean animate) { overlayMessage = message; }

}
