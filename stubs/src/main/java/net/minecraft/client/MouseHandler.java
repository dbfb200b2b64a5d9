/* Stand-in for Minecraft's MouseHandler (host stub): a mouse click on the open screen, wrapped in Forge's screen mouse events. */
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class MouseHandler {
    private final Minecraft minecraft;
    /** Cursor position in GUI coordinates (set by click or by tests). */
    public double mouseX, mouseY;

    public MouseHandler(Minecraft minecraft) { this.minecraft = minecraft; }

    public double m_91589_() { return mouseX; }
    public double m_91594_() { return mouseY; }

    /** Presses a mouse button at GUI coordinates; returns whether the screen (or a Pre listener) took it. */
    public boolean click(double x, double y, int button) {
        mouseX = x;
        mouseY = y;
        Screen screen = minecraft.f_91080_;
        if (screen == null) return false;
        if (MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen, x, y, button))) return true;
        boolean handled = screen.m_6375_(x, y, button);
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Post(screen, x, y, button, handled));
        return handled;
    }
}
