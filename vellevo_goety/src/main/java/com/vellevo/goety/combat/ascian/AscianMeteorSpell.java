/*
 * Runs the meteor spell on the server for one boss. cast creates the fan of paths and warns at
 * each lane's first point. tick then fires the explosions at ages 20, 40, 60 and 80, queues
 * hard-mode fire traps, and drops expired entries. State goes to clients as a whole snapshot only
 * when the meteor or trap lists change; clients can place meteors themselves from startTick. clear
 * bumps revision, and any tick loop still running stops as soon as it sees the token has changed.
 */
package com.vellevo.goety.combat.ascian;

import com.vellevo.goety.combat.ApollyonPageantController;
import com.vellevo.goety.config.AscianKingConfig;
import com.vellevo.goety.entity.AscianKingEntity;
import com.vellevo.goety.network.ClientboundAscianMeteorPacket;
import com.vellevo.goety.network.VelleVoGoetyNetwork;
import com.vellevo.goety.registry.ApollyonSoundRegistry;
import com.vellevo.library.vfx.VelleVoVfx;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vellevo_goety")
public final class AscianMeteorSpell {
    private final AscianKingEntity boss; private final AscianSpells spells;
    /**
     * next is the index of the next path point to explode, and it also points into EXPLOSIONS.
     */
    private static final class Meteor { final AscianMeteorPattern.Path path; int next; Meteor(AscianMeteorPattern.Path path) { this.path = path; } }
    /**
     * fired makes sure each trap deals its area damage only once.
     */
    private static final class PendingTrap { final AscianMeteorPattern.Trap trap; boolean fired; PendingTrap(AscianMeteorPattern.Trap trap) { this.trap = trap; } }
    /**
     * nextId numbers both paths and traps. revision acts as a cancellation token and is included
     * in every snapshot.
     */
    private final List<Meteor> meteors = new ArrayList<>(); private final List<PendingTrap> traps = new ArrayList<>(); private long nextId, revision;
    public AscianMeteorSpell(AscianKingEntity boss, AscianSpells spells) { this.boss = boss; this.spells = spells; }
    /**
     * The sampling height is 8 above the higher of boss and target. The sound plays where the
     * middle, 0-degree lane starts its descent.
     */
    public void cast(LivingEntity target) { if (!(boss.m_9236_() instanceof ServerLevel level)) return; double peak = Math.max(boss.m_20186_(), target.m_20186_()) + 8; List<AscianMeteorPattern.Path> paths = AscianMeteorPattern.create(boss.m_20182_(), target.m_20182_(), boss.m_20154_(), level.m_46467_(), () -> ++nextId, (x, z) -> AscianEffects.ground(level, x, peak, z)); for (AscianMeteorPattern.Path p : paths) { meteors.add(new Meteor(p)); spells.warn(p.points().get(0), AscianMeteorPattern.WARNING_TICKS, AscianMeteorPattern.RADIUS, AscianKingConfig.HARD_MODE.get()); } Vec3 middle = paths.get(2).position(0); level.m_6263_(null, middle.f_82479_, middle.f_82480_, middle.f_82481_, ApollyonSoundRegistry.CHAOS_METEOR.get(), SoundSource.HOSTILE, 2, 1); publish(); }
    /**
     * A callback such as meteorArea may trigger clear. Comparing against the token caught at the
     * start of tick lets the loop stop instead of running on emptied lists.
     */
    private boolean valid(long token) { return revision == token && boss.m_6084_(); }
    /**
     * Iterating over copies allows removal inside the loop. The while loop catches up on more than
     * one explosion if ticks were skipped. Point 4 never explodes, since only four explosion times
     * exist. After each blast the next point is warned 20 ticks ahead.
     */
    public void tick() { if (!(boss.m_9236_() instanceof ServerLevel level)) return; long token = revision, now = level.m_46467_(); boolean changed = false; for (Meteor m : List.copyOf(meteors)) { if (!valid(token)) return; long age = now - m.path.startTick(); if (age >= AscianMeteorPattern.METEOR_TICKS) { meteors.remove(m); changed = true; continue; } while (m.next < AscianMeteorPattern.EXPLOSIONS.size() && age >= AscianMeteorPattern.EXPLOSIONS.get(m.next)) { Vec3 center = m.path.points().get(m.next++); ApollyonPageantController.playPyroclastExplosion(level, center, AscianMeteorPattern.METEOR_VISUAL_SIZE, (float) AscianMeteorPattern.RADIUS); spells.meteorArea(center, AscianMeteorPattern.RADIUS); if (!valid(token)) return; if (AscianKingConfig.HARD_MODE.get()) { traps.add(new PendingTrap(new AscianMeteorPattern.Trap(++nextId, now, center))); spells.warn(center, AscianMeteorPattern.WARNING_TICKS, AscianMeteorPattern.TRAP_RADIUS, true); changed = true; } if (m.next < AscianMeteorPattern.EXPLOSIONS.size()) spells.warn(m.path.points().get(m.next), AscianMeteorPattern.WARNING_TICKS, AscianMeteorPattern.RADIUS, AscianKingConfig.HARD_MODE.get()); } }
        // Each trap damages once at age 21 or more and is removed at age 30 or more.
        for (PendingTrap trap : List.copyOf(traps)) { if (!valid(token)) return; long age = now - trap.trap.startTick(); if (!trap.fired && age >= AscianMeteorPattern.TRAP_DAMAGE_TICKS) { trap.fired = true; spells.meteorArea(trap.trap.center(), AscianMeteorPattern.TRAP_RADIUS); if (!valid(token)) return; } if (age >= AscianMeteorPattern.TRAP_TICKS) { traps.remove(trap); changed = true; } }
        if (changed) publish(); }
    public long revision() { return revision; } public ClientboundAscianMeteorPacket snapshot() { return new ClientboundAscianMeteorPacket(boss.m_9236_().m_46472_().m_135782_(), boss.m_20148_(), boss.m_19879_(), revision, meteors.stream().map(m -> m.path).toList(), traps.stream().map(t -> t.trap).toList()); }
    private void publish() { if (boss.m_9236_() instanceof ServerLevel) VelleVoGoetyNetwork.sendAscianMeteorState(boss, snapshot()); }
    /**
     * The revision bump comes before publishing, so clients receive the empty state with the new
     * revision.
     */
    public void clear() { revision++; meteors.clear(); traps.clear(); publish(); VelleVoGoetyNetwork.clearFireTraps(boss); }
    /**
     * A player who starts tracking the boss gets the current meteor and ice-ring state, because
     * changes are only pushed when they happen.
     */
    @SubscribeEvent public static void tracking(PlayerEvent.StartTracking event) { if (event.getTarget() instanceof AscianKingEntity boss && event.getEntity() instanceof ServerPlayer player) { VelleVoGoetyNetwork.sendAscianMeteorState(player, boss.combat.spells.meteors.snapshot()); VelleVoGoetyNetwork.sendAscianIceRings(player, boss.combat.spells.iceRings.snapshot()); } }
    /**
     * This only runs when the level's f_46443_ flag is unset. It stops casting and clears all
     * pending effects and warnings so none outlive the boss.
     */
    @SubscribeEvent public static void leave(EntityLeaveLevelEvent event) { if (!event.getLevel().f_46443_ && event.getEntity() instanceof AscianKingEntity boss) { boss.combat.spells.stopCasting(); boss.combat.spells.meteors.clear(); boss.combat.spells.iceRings.clear(); VelleVoVfx.clearWarningsForOwner(boss); } }
}
