/* Stand-in for Minecraft's BossHealthOverlay (host stub). */
package net.minecraft.client.gui.components;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.BossEvent;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class BossHealthOverlay {
    private static final net.minecraft.resources.ResourceLocation BARS = new net.minecraft.resources.ResourceLocation("textures/gui/bars.png");
    private final Minecraft minecraft;
    public final Map<UUID, LerpingBossEvent> f_93699_ = new LinkedHashMap<>();

    public BossHealthOverlay(Minecraft minecraft) { this.minecraft = minecraft; }
    /** Adds or refreshes the client copy of a boss bar (what the boss event packet does). */
    public void update(BossEvent event) {
        LerpingBossEvent copy = f_93699_.computeIfAbsent(event.m_18860_(), id -> new LerpingBossEvent(id, event.m_18861_(), event.m_142717_(),
                event.m_18862_(), event.m_18863_(), false, false, false));
        copy.m_6456_(event.m_18861_()); copy.m_142711_(event.m_142717_()); copy.m_6451_(event.m_18862_());
    }
    public void remove(UUID id) { f_93699_.remove(id); }
    public void m_280652_(GuiGraphics graphics) {
        int width = graphics.m_280182_(), y = 12;
        for (LerpingBossEvent event : f_93699_.values()) {
            int x = width / 2 - 91;
            CustomizeGuiOverlayEvent.BossEventProgress progress = new CustomizeGuiOverlayEvent.BossEventProgress(minecraft.m_91268_(), graphics, minecraft.m_91296_(), event, x, y, 10 + minecraft.f_91062_.f_92710_);
            if (!MinecraftForge.EVENT_BUS.post(progress)) {
                // Draws only the background strip for the colour; Minecraft also draws the filled
                // progress part and overlay notches.
                graphics.m_280163_(BARS, x, y, 0, event.m_18862_().ordinal() * 5 * 2, 182, 5, 256, 256);
                String name = event.m_18861_().getString();
                graphics.m_280056_(minecraft.f_91062_, name, width / 2 - minecraft.f_91062_.m_92895_(name) / 2, y - 9, 16777215, true);
            }
            y += progress.getIncrement();
            if (y >= graphics.m_280206_() / 3) break;
        }
    }



}
