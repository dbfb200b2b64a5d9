/* Stand-in for Minecraft's AbstractClientPlayer (host stub). */
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    public final ClientLevel f_108545_;
    public boolean creative, spectator;

    public AbstractClientPlayer(ClientLevel level, GameProfile profile) {
        super(level, BlockPos.f_121853_, 0.0F, profile);
        this.f_108545_ = level;
    }

    /**
     * These read plain fields, not Minecraft's connection player info.
     */
    @Override public boolean m_5833_() { return spectator; }
    @Override public boolean m_7500_() { return creative; }
}
