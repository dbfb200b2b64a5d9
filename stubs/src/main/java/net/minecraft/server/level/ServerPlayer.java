/* Stand-in for Minecraft's ServerPlayer (host stub). */
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.OptionalInt;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    public final ServerPlayerGameMode f_8941_;
    private GameType gameType = GameType.SURVIVAL;
    public int f_8940_;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, BlockPos.f_121853_, 0.0F, profile);
        f_8924_ = server;
        f_8941_ = new ServerPlayerGameMode(this);
    }
    public MinecraftServer m_20194_() { return f_8924_; }
    public boolean m_5833_() { return gameType == GameType.SPECTATOR; }
    public boolean m_7500_() { return gameType == GameType.CREATIVE; }
    /**
     * No game mode change event is posted and nothing is sent to the client here, unlike the game.
     */
    public boolean m_143403_(GameType g) {
        if (g == gameType) return false;
        gameType = g;
        g.m_46398_(m_150110_());
        m_6885_();
        if (g == GameType.SPECTATOR) m_8127_();
        return true;
    }
    public void m_8119_() { super.m_8119_(); if (f_19802_ > 0) --f_19802_; }
    public void m_9217_() { f_8940_ = f_8940_ % 100 + 1; }
    /**
     * Empty here; the game attaches its slot listener and synchronizer to the menu.
     */
    public void m_143399_(AbstractContainerMenu menu) {}
    public void m_6915_() { f_36096_.m_6877_(this); f_36096_ = f_36095_; }
    public void m_7380_(CompoundTag t) { super.m_7380_(t); t.m_128405_("playerGameType", gameType.m_46392_()); }
    public void m_7378_(CompoundTag t) { super.m_7378_(t); if (t.m_128425_("playerGameType", 99)) m_143403_(GameType.m_46393_(t.m_128451_("playerGameType"))); }
}
