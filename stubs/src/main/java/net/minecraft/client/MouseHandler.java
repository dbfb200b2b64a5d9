/* Stand-in for Minecraft's MouseHandler (host stub). */
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class MouseHandler {
    private final Minecraft minecraft;
    public double mouseX, mouseY;

    public MouseHandler(Minecraft minecraft) { this.minecraft = minecraft; }


}
