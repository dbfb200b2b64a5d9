/* Stand-in for Minecraft's MultiPlayerGameMode (host stub). */
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraftforge.network.simple.SimpleChannel;

public class MultiPlayerGameMode {
    public record MenuClick(int containerId, int slotOrButton, int button, ClickType type) {}

    private final Minecraft minecraft;
    public final List<MenuClick> clicks = new ArrayList<>();

    public MultiPlayerGameMode(Minecraft minecraft) { this.minecraft = minecraft; }

    /**
     * Runs the button on the open menu directly in this stub; Minecraft's client only sends the
     * button to the server.
     */
    public void m_105208_(int containerId, int buttonId) {
        clicks.add(new MenuClick(containerId, buttonId, 0, null));
        ServerPlayer server = SimpleChannel.localPlayer;
        Player player = server != null ? server : minecraft.f_91074_;
        AbstractContainerMenu menu = player.f_36096_;
        if (menu.f_38840_ == containerId && menu.m_6366_(player, buttonId)) menu.m_38946_();
    }

    /**
     * Clicks whose id does not match are still recorded here; Minecraft's client drops them.
     */
    public void m_171799_(int containerId, int slotId, int button, ClickType type, Player player) {
        clicks.add(new MenuClick(containerId, slotId, button, type));
        AbstractContainerMenu menu = player.f_36096_;
        if (menu.f_38840_ == containerId) menu.m_150399_(slotId, button, type, player);
        ServerPlayer server = SimpleChannel.localPlayer;
        if (server != null && server != player && server.f_36096_.f_38840_ == containerId) {
            server.f_36096_.m_150399_(slotId, button, type, server);
            server.f_36096_.m_38946_();
        }
    }
}
