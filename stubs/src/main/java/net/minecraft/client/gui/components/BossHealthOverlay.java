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



}
