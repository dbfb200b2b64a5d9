/* Stand-in for the maker's library PerfectGuardEvent. */
package com.vellevo.library.posture;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.UseAnim;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;

public class PerfectGuardEvent extends Event {
    public static final int WINDOW = 10;
    private final Player player;
    private final DamageSource source;

    public PerfectGuardEvent(Player player, DamageSource source) { this.player = player; this.source = source; }

    public Player getPlayer() { return player; }
    public DamageSource getSource() { return source; }

    public static void onAttack(LivingAttackEvent event) {
        if (event.getEntity() instanceof Player player && !player.m_9236_().f_46443_ && player.m_6117_()
                && player.m_21211_().m_41780_() == UseAnim.BLOCK && player.m_21252_() <= WINDOW && event.getSource().m_7640_() != null
                && event.getSource().m_7640_() == event.getSource().m_7639_()) {
            MinecraftForge.EVENT_BUS.post(new PerfectGuardEvent(player, event.getSource()));
        }
    }
}
