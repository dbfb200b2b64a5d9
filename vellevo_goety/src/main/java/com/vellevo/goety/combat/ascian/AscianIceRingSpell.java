/*
 * Runs the server side of the ice ring spell for one boss. cast records a Cast holding one ring,
 * or two delayed rings in hard mode, around the target. tick, called each server tick, re-centres
 * unfrozen rings on the target's ground, triggers damage once per ring, plays sounds, retires
 * finished casts and broadcasts snapshots. clear bumps a revision counter, which lets tick abandon
 * its pass whenever a callback clears the spell partway through.
 */
package com.vellevo.goety.combat.ascian;

import com.vellevo.goety.config.AscianKingConfig;
import com.vellevo.goety.entity.AscianKingEntity;
import com.vellevo.goety.network.ClientboundAscianIceRingPacket;
import com.vellevo.goety.network.VelleVoGoetyNetwork;
import com.vellevo.goety.registry.ApollyonSoundRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class AscianIceRingSpell {
    /**
     * Tracks progress flags for each ring; started is preset for ring 0 because cast plays that
     * ring's start sound itself.
     */
    private static final class Pending {
        AscianIceRingPattern.Ring ring;
        boolean hit;
        boolean ended;
        boolean started;
        Pending(AscianIceRingPattern.Ring ring) { this.ring = ring; started = ring.index() == 0; }
    }

    private static final class Cast {
        final UUID target;
        final boolean hard;
        final List<Pending> rings = new ArrayList<>();
        Cast(UUID target, boolean hard) { this.target = target; this.hard = hard; }
    }

    public static Vec3 ground(LivingEntity target) {
        Vec3 feet = target.m_20182_();
        // Clips straight down from just above the feet to the level's lowest height, ignoring
        // fluids, so a target in mid-air still gets a ring on the floor beneath it; when nothing
        // is hit, the feet position is used.
        BlockHitResult hit = target.m_9236_().m_45547_(new ClipContext(feet.m_82520_(0, 0.1, 0), new Vec3(feet.f_82479_, target.m_9236_().m_141937_(), feet.f_82481_), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, target));
        return hit.m_6662_() == HitResult.Type.MISS ? feet : hit.m_82450_();
    }

    private final AscianKingEntity boss;
    private final AscianSpells spells;
    private final List<Cast> casts = new ArrayList<>();
    /**
     * Ring ids are pre-incremented, so the first ring gets id 1.
     */
    private long nextId;
    /**
     * Only clear bumps this value; tick and the damage callbacks compare against it to detect a
     * clear that happened while they were working.
     */
    private long revision;

    public AscianIceRingSpell(AscianKingEntity boss, AscianSpells spells) { this.boss = boss; this.spells = spells; }

    /**
     * Returns the live target only while the boss is alive, the boss's current target carries the
     * cast's own UUID in the same level, and combat does not skip it; any failure makes tick drop
     * the cast.
     */
    private LivingEntity target(Cast cast) {
        LivingEntity target = boss.m_5448_();
        return !boss.m_6084_() || target == null || target.m_9236_() != boss.m_9236_() || !target.m_20148_().equals(cast.target) || boss.combat.skip(target) ? null : target;
    }

    public void cast(LivingEntity target) {
        // Refuses to cast off the server, at anything other than the current target, at skipped
        // targets, or once 8 casts are already running.
        if (!(boss.m_9236_() instanceof ServerLevel level) || target != boss.m_5448_() || boss.combat.skip(target) || casts.size() >= 8) return;
        boolean hard = AscianKingConfig.HARD_MODE.get();
        Cast cast = new Cast(target.m_20148_(), hard);
        Vec3 center = ground(target);
        long now = level.m_46467_();
        // Ring i starts i * EXPAND ticks after now, so the second hard-mode ring begins expanding
        // just as the first one reaches full size.
        for (int i = 0; i < (hard ? 2 : 1); i++) {
            cast.rings.add(new Pending(new AscianIceRingPattern.Ring(++nextId, cast.target, target.m_19879_(), now + i * AscianIceRingPattern.EXPAND, i, hard, center, false)));
        }
        casts.add(cast);
        sound(target, ApollyonSoundRegistry.ICE_BOLT_START.get());
        publish();
    }

    private boolean valid(Cast cast, long expectedRevision) {
        return revision == expectedRevision && casts.contains(cast) && target(cast) != null;
    }

    public void tick() {
        if (!(boss.m_9236_() instanceof ServerLevel level)) return;
        long now = level.m_46467_();
        long expectedRevision = revision;
        boolean changed = false;
        List<AscianIceRingPattern.Ring> ended = new ArrayList<>();
        // Iterates over a copy because casts are removed inside the loop.
        for (Cast cast : List.copyOf(casts)) {
            // A clear() triggered by a callback invalidates the rest of this tick.
            if (revision != expectedRevision) return;
            LivingEntity target = target(cast);
            if (target == null) { casts.remove(cast); changed = true; continue; }
            for (Pending pending : cast.rings) {
                AscianIceRingPattern.Ring ring = pending.ring;
                long age = now - ring.startTick();
                if (!pending.started && age >= 0) {
                    pending.started = true;
                    sound(target, ApollyonSoundRegistry.ICE_BOLT_START.get());
                    if (revision != expectedRevision) return;
                }
                if (!ring.frozen()) {
                    // The center follows the target's ground until the age reaches LAUNCH; after
                    // that the ring is frozen and its center never moves again. The launch tick is
                    // broadcast so clients receive the locked center.
                    pending.ring = ring = ring.at(ground(target), age >= AscianIceRingPattern.LAUNCH);
                    if (age == AscianIceRingPattern.LAUNCH) changed = true;
                }
                if (!pending.hit && age >= ring.damageAge()) {
                    pending.hit = true;
                    // The supplier lets the area damage stop partway if the cast becomes invalid
                    // or the spell is cleared while it runs.
                    spells.iceRingArea(ring.center(), ring.radius(), ring.damageScale(), cast.hard, () -> valid(cast, expectedRevision));
                    if (revision != expectedRevision) return;
                    if (!valid(cast, expectedRevision)) { casts.remove(cast); changed = true; break; }
                }
                // At 120 ticks after its own start, a ring is reported as ended and plays its hit
                // sound.
                if (age >= AscianIceRingPattern.ORBIT_END + AscianIceRingPattern.STUN && !pending.ended) {
                    pending.ended = true;
                    ended.add(ring);
                    changed = true;
                    sound(target, ApollyonSoundRegistry.ICE_BOLT_HIT.get());
                    if (revision != expectedRevision) return;
                }
            }
            // A cast finishes 120 ticks after its last ring starts, so a hard-mode cast lasts 140
            // ticks in all.
            long finish = cast.rings.get(cast.rings.size() - 1).ring.startTick() + AscianIceRingPattern.LAUNCH + AscianIceRingPattern.FLIGHT;
            if (casts.contains(cast) && now >= finish) { casts.remove(cast); changed = true; }
        }
        if (revision != expectedRevision) return;
        // Sends on any change, and otherwise every 5 ticks while casts remain. The extra list
        // carries the rings that ended this tick, which the snapshot already leaves out.
        if (changed || !casts.isEmpty() && now % 5 == 0) {
            ClientboundAscianIceRingPacket packet = snapshot();
            VelleVoGoetyNetwork.sendAscianIceRings(boss, new ClientboundAscianIceRingPacket(packet.dimension(), packet.owner(), packet.ownerId(), packet.revision(), packet.rings(), ended));
        }
    }

    private void sound(LivingEntity target, SoundEvent sound) {
        ((ServerLevel) boss.m_9236_()).m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), sound, SoundSource.HOSTILE, 1, 1);
    }

    /**
     * Lists every ring that has not ended, across all casts, together with the dimension, the boss
     * UUID, the entity id and the revision.
     */
    public ClientboundAscianIceRingPacket snapshot() {
        return new ClientboundAscianIceRingPacket(boss.m_9236_().m_46472_().m_135782_(), boss.m_20148_(), boss.m_19879_(), revision,
                casts.stream().flatMap(cast -> cast.rings.stream())
                        .filter(pending -> !pending.ended)
                        .map(pending -> pending.ring)
                        .toList());
    }

    private void publish() { VelleVoGoetyNetwork.sendAscianIceRings(boss, snapshot()); }

    /**
     * Bumping the revision first makes any tick already in progress stop at its next check.
     */
    public void clear() { revision++; casts.clear(); publish(); }
}
