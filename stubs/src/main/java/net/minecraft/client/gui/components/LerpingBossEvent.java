/* Stand-in for Minecraft's LerpingBossEvent (host stub). */
package net.minecraft.client.gui.components;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class LerpingBossEvent extends BossEvent {
    public LerpingBossEvent(UUID id, Component name, float progress, BossBarColor color, BossBarOverlay overlay, boolean darkenScreen, boolean bossMusic, boolean createWorldFog) {
        super(id, name, color, overlay);
        // Sets progress directly; Minecraft's version eases toward it.
        this.m_142711_(progress);
        this.m_7003_(darkenScreen);
        this.m_7005_(bossMusic);
        this.m_7006_(createWorldFog);
    }
}
