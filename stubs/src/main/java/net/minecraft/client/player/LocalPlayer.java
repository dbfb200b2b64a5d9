/* Stand-in for Minecraft's LocalPlayer (host stub). */
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.simple.SimpleChannel;

public class LocalPlayer extends AbstractClientPlayer {
    protected final Minecraft f_108619_;

    public LocalPlayer(Minecraft minecraft, ClientLevel level, GameProfile profile) {
        super(level, profile);
        this.f_108619_ = minecraft;
    }

    @Override
    public void m_5661_(Component message, boolean actionBar) {
        if (actionBar) f_108619_.f_91065_.m_93063_(message, false);
        else f_108619_.f_91065_.chat.add(message);
    }

    /**
     * Closes the linked server player's open menu directly and restores its inventory menu, where
     * Minecraft sends a close packet.
     */
    @Override
    public void m_6915_() {
        ServerPlayer server = SimpleChannel.localPlayer;
        if (server != null && server.f_36096_ != server.f_36095_) {
            server.f_36096_.m_6877_(server);
            server.f_36096_ = server.f_36095_;
        }
        m_108763_();
    }

    public void m_108763_() {
        super.m_6915_();
        f_108619_.m_91152_(null);
    }
}
