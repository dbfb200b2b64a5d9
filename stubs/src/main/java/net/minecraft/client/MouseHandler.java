/* Stand-in for Minecraft's MouseHandler (host stub). */
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class MouseHandler {
    private final Minecraft minecraft;
    public double mouseX, mouseY;

    public MouseHandler(Minecraft minecraft) { this.minecraft = minecraft; }
    public void m_91530_(long window, int button, int action, int modifiers) {
        Screen screen = minecraft.f_91080_;
        if (screen == null) {
            com.mojang.blaze3d.platform.InputConstants.Key key = com.mojang.blaze3d.platform.InputConstants.Type.MOUSE.m_84895_(button);
            net.minecraft.client.KeyMapping.m_90837_(key, action == 1);
            if (action == 1) net.minecraft.client.KeyMapping.m_90835_(key);
            return;
        }
        // Releases are dropped while a screen is open; Minecraft passes them to the screen's
        // release handler.
        if (action != 1 || MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen, mouseX, mouseY, button))) return;
        screen.m_6375_(mouseX, mouseY, button);
    }


}
