/*
 * Runs the boss's spells. cast picks a pattern by numeric id, and most patterns queue delayed
 * steps with later; tick runs each step once its due tick arrives. Two counters guard that queue:
 * revision, combined with the meteor spell's own revision in epoch, voids everything, while
 * castRevision cancels only the queued steps. Damage passes through the area family and hurt,
 * which wrap the element source in a front or rear variant and, in hard mode, zero invulnerability
 * frames first. Spawned rifts, fangs, blades, projectiles and servants are recorded with own, so
 * clear can discard them together.
 */
package com.vellevo.goety.combat.ascian;

import com.Polarice3.Goety.common.effects.GoetyEffects;
import com.Polarice3.Goety.utils.ModDamageSource;
import com.vellevo.goety.combat.ApollyonDamageSources;
import com.vellevo.goety.config.AscianKingConfig;
import com.vellevo.goety.entity.ApollyonFangEntity;
import com.vellevo.goety.entity.AscianKingEntity;
import com.vellevo.goety.entity.AscianPhantomBladeEntity;
import com.vellevo.goety.entity.AscianProjectileEntity;
import com.vellevo.goety.entity.AscianVoidRiftEntity;
import com.vellevo.goety.network.VelleVoGoetyNetwork;
import com.vellevo.library.vfx.VelleVoVfx;
import com.vellevo.library.vfx.particle.WarningColor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * One instance exists per combat controller and shares that controller's boss; the meteor and
 * ice-ring sub-spells are built around it.
 */
public final class AscianSpells {
    public static final String OWNER = "AscianSpellOwner";
    public static final String KIND = "AscianSpellKind";
    /**
     * Persistent-data flag that summon sets to true on every servant it creates.
     */
    public static final String NO_LOOT = "AscianNoLoot";
    private final AscianCombatController combat;
    private final AscianKingEntity boss;
    /**
     * Both sub-spells receive this instance as well as the boss, and tick advances them after the
     * queue has run.
     */
    public final AscianMeteorSpell meteors;
    public final AscianIceRingSpell iceRings;
    // Bumped to invalidate every queued action and running effect.
    private long revision;
    // Bumped to cancel only the queued casting steps.
    private long castRevision;
    /**
     * Set only by cast 6. While it is non-null, tick cancels every queued step as soon as the
     * boss's m_5448_ target is null, skipped, or differs from this UUID or from mixedTargetId; -1
     * means nothing is tracked.
     */
    private UUID mixedTarget;
    private int mixedTargetId = -1;
    /**
     * Unordered queue of delayed steps, each holding an absolute due time on the f_19797_ scale.
     */
    private final List<Pending> pending = new ArrayList<>();
    /**
     * UUIDs of everything passed to own. clear acts on them, and tick prunes ones that can no
     * longer be found.
     */
    private final Set<UUID> children = new HashSet<>();
    /**
     * Maps an owned UUID to the f_19797_ value before which pruning must keep it, even if the
     * level lookup finds nothing.
     */
    private final Map<UUID, Integer> childGrace = new HashMap<>();
    /**
     * Captured at the start of a step and compared afterwards, so a bump of revision by clear
     * aborts the step. stopCasting changes only castRevision, so it leaves epoch and any steps
     * already running untouched.
     */
    public long epoch() { return revision + meteors.revision(); }

    /**
     * The sub-spells are created last because they need both the boss and this instance.
     */
    public AscianSpells(AscianCombatController combat) {
        this.combat = combat;
        this.boss = combat.boss;
        this.meteors = new AscianMeteorSpell(boss, this);
        this.iceRings = new AscianIceRingSpell(boss, this);
    }

    /**
     * Delay is clamped to at least 1, so even a delay of 0 runs on a later tick and never inside
     * the current one. Example: at f_19797_ 500 with delay 12, the step is due at 512.
     */
    private void later(int delay, Runnable action) {
        pending.add(new Pending(boss.f_19797_ + Math.max(1, delay), action));
    }

    /**
     * Runs once per boss tick. It checks the tracked target, runs the due steps, advances meteors
     * and then ice rings, and every 100 ticks prunes owned entities that are gone.
     */
    public void tick() {
        // Drops the combined cast before any step runs if its target has changed since the last
        // tick.
        if (mixedTarget != null) {
            LivingEntity currentTarget = boss.m_5448_();
            if (currentTarget == null || combat.skip(currentTarget)
                    || currentTarget.m_19879_() != mixedTargetId
                    || !mixedTarget.equals(currentTarget.m_20148_())) {
                stopCasting();
            }
        }
        // Snapshots the counters so that a step calling clear or stopCasting stops every later
        // step in this same tick.
        long before = revision;
        long meteorBefore = meteors.revision();
        long castBefore = castRevision;
        List<Pending> due = new ArrayList<>();
        // Due steps are taken out of pending before any of them runs. Steps they queue therefore
        // land in pending for a later tick, and pending is never changed while this loop walks
        // due.
        pending.removeIf(p -> { boolean run = p.tick <= boss.f_19797_; if (run) due.add(p); return run; });
        for (Pending item : due) {
            // Remaining due steps are already out of pending, so once a counter moves or the
            // boss's m_6084_ check fails they are simply discarded, not requeued.
            if (revision != before || meteors.revision() != meteorBefore
                    || castRevision != castBefore || !boss.m_6084_()) return;
            // Checked again before each step, because an earlier step in this loop may have
            // changed the boss's target.
            if (mixedTarget != null) {
                LivingEntity currentTarget = boss.m_5448_();
                if (currentTarget == null || combat.skip(currentTarget)
                        || currentTarget.m_19879_() != mixedTargetId
                        || !mixedTarget.equals(currentTarget.m_20148_())) {
                    stopCasting();
                    return;
                }
            }
            item.action.run();
        }
        // A cancel during the steps skips the rest of the tick, including both sub-spell ticks.
        if (castRevision != castBefore) return;
        // Target tracking ends once the queue has drained, so the target checks stop after the
        // combined cast's last step.
        if (pending.isEmpty()) {
            mixedTarget = null;
            mixedTargetId = -1;
        }
        // Each sub-spell tick may trigger clear, so work after it is skipped as soon as either
        // revision has moved.
        if (revision != before || meteors.revision() != meteorBefore) return;
        meteors.tick();
        if (revision != before || meteors.revision() != meteorBefore) return;
        iceRings.tick();
        if (revision != before || meteors.revision() != meteorBefore) return;
        // Forget owned entities that are gone once their grace period has passed.
        if (boss.f_19797_ % 100 == 0) children.removeIf(id -> {
            // Entries without a grace entry default to 0 and are always eligible. Entries still
            // inside their grace are kept even when the lookup returns null, as with a servant
            // that has not yet left its summon circle.
            if (boss.f_19797_ < childGrace.getOrDefault(id, 0)) return false;
            boolean dead = ((ServerLevel) boss.m_9236_()).m_8791_(id) == null;
            if (dead) {
                childGrace.remove(id);
            }
            return dead;
        });
    }

    /**
     * Null is ignored. Owning the same entity again resets its grace to 100 ticks from now.
     */
    public void own(Entity entity) {
        if (entity == null) return;
        children.add(entity.m_20148_());
        childGrace.put(entity.m_20148_(), boss.f_19797_ + 100);
    }

    /**
     * Cancels only queued steps. revision and epoch stay as they are, so sub-spells, loops already
     * running and owned entities all continue.
     */
    public void stopCasting() {
        castRevision++;
        pending.clear();
        mixedTarget = null;
        mixedTargetId = -1;
    }

    /**
     * Bumping both counters stops any damage loop in progress after its current target and every
     * queued step. Each owned entity still found in a server level then has m_146870_ called, and
     * all ownership records are dropped.
     */
    public void clear() {
        revision++;
        castRevision++;
        mixedTarget = null;
        mixedTargetId = -1;
        meteors.clear();
        iceRings.clear();
        pending.clear();
        if (boss.m_9236_() instanceof ServerLevel level) {
            for (UUID id : children) {
                Entity entity = level.m_8791_(id);
                if (entity != null) entity.m_146870_();
            }
        }
        children.clear();
        childGrace.clear();
    }

    /**
     * Resolves the UUID again at run time, so a delayed step acts on the entity as it is now. It
     * gives null when the lookup fails, the entity is not living, or combat.skip rejects it.
     */
    private LivingEntity target(UUID id) {
        return ((ServerLevel) boss.m_9236_()).m_8791_(id) instanceof LivingEntity living
                && !combat.skip(living) ? living : null;
    }

    /**
     * Spell ids 1 to 6 are handled and any other id does nothing. Delayed steps keep the target's
     * UUID rather than the entity and look it up again when they run.
     */
    public void cast(int id, LivingEntity target) {
        UUID targetId = target.m_20148_();
        switch (id) {
            case 1 -> fire(target);
            case 2 -> iceRings.cast(target);
            case 3 -> lightning(target);
            case 4 -> rift(80, 20);
            case 5 -> {
                // Sixteen edges, one every 2 ticks at delays 0 to 30, each aimed at the ground
                // under the target's position when that step runs. Delay 0 still waits one tick
                // because later clamps it.
                for (int i = 0; i < 16; i++) later(i * 2, () -> {
                    LivingEntity finalTarget = target(targetId);
                    if (finalTarget != null) edge(AscianEffects.ground(boss, finalTarget));
                });
            }
            case 6 -> {
                // The combined cast chains the others: a rift lasting 200 ticks with hard-mode
                // blades from tick 60, meteors now, ice rings at 40, then lightning plus edges at
                // 145. Recording the target lets tick abort the whole chain if the boss switches
                // targets.
                mixedTarget = targetId;
                mixedTargetId = target.m_19879_();
                rift(200, 60);
                fire(target);
                later(40, () -> { LivingEntity finalTarget = target(targetId); if (finalTarget != null) cast(2, finalTarget); });
                later(145, () -> {
                    LivingEntity finalTarget = target(targetId);
                    if (finalTarget != null) {
                        cast(3, finalTarget);
                        cast(5, finalTarget);
                    }
                });
            }
            default -> {
            }
        }
    }

    private void fire(LivingEntity target) { meteors.cast(target); }

    /**
     * The ground point is fixed at cast time, and rings 0, 1 and 2 fire 0, 20 and 40 ticks later
     * around it. Only ring 2 can carry the hard-mode flag, and HARD_MODE is read now for that
     * flag.
     */
    private void lightning(LivingEntity target) {
        Vec3 position = AscianEffects.ground(boss, target);
        boolean extended = AscianKingConfig.HARD_MODE.get();
        for (int ring = 0; ring < 3; ring++) {
            final int finalRing = ring;
            later(ring * 20, () -> lightningRing(position, finalRing, extended && finalRing == 2));
        }
    }

    /**
     * Used by the inward replay; it passes false, so the replayed outer ring cannot start another
     * reversal.
     */
    private void lightningRing(Vec3 origin, int ring) { lightningRing(origin, ring, false); }

    /**
     * Ring 0 is a single strike at the origin, ring 1 has 10 strikes 12 blocks out and ring 2 has
     * 20 strikes 24 blocks out. Example: ring 1 spaces strikes 36 degrees apart, the first at
     * origin x + 12. A ring outside 0 to 2 throws ArrayIndexOutOfBoundsException.
     */
    private void lightningRing(Vec3 origin, int ring, boolean extended) {
        int count = new int[]{1, 10, 20}[ring];
        double radius = ring * 12;
        for (int i = 0; i < count; i++) {
            double angle = Math.PI * 2 * i / count;
            // Ground is sought starting 8 blocks above the origin height at each strike point.
            Vec3 strikePosition = AscianEffects.ground(
                    boss.m_9236_(),
                    origin.f_82479_ + Math.cos(angle) * radius,
                    origin.f_82480_ + 8,
                    origin.f_82481_ + Math.sin(angle) * radius
            );
            warn(strikePosition, 60, 4.0, AscianKingConfig.HARD_MODE.get());
            boolean finalStrike = extended && i == count - 1;
            // The strike lands one tick after its 60-tick warning has ended.
            later(61, () -> {
                // Captured before the visual and the damage, so a clear caused during those hits
                // prevents the reversal.
                long startedEpoch = epoch();
                VelleVoGoetyNetwork.sendApollyonLightningStrike(
                        (ServerLevel) boss.m_9236_(),
                        strikePosition,
                        4.0F
                );
                lightningArea(strikePosition, 4.0, AscianDamage.spell(3));
                if (!finalStrike
                        || epoch() != startedEpoch
                        || !boss.m_6084_()) {
                    return;
                }
                // The last strike of the outer ring sends the rings back inward.
                later(10, () -> {
                    // Begins 10 ticks after the outer strike; rings 2, 1 and 0 follow at 0, 20 and
                    // 40 ticks, each with its own 60-tick warning.
                    lightningRing(origin, 2);
                    later(20, () -> lightningRing(origin, 1));
                    later(40, () -> lightningRing(origin, 0));
                });
            });
        }
    }

    /**
     * A purple warning shows for 20 ticks, a fang appears at tick 12, and at tick 20 every living
     * entity in a box 1.15 wide and 2.4 tall around the point takes spell(5) damage.
     */
    private void edge(Vec3 position) {
        warn(position, 20, 1.6, true);
        later(12, () -> fang(position));
        later(20, () -> {
            long startedEpoch = epoch();
            AABB bounds = new AABB(
                    position.f_82479_ - 0.575,
                    position.f_82480_ - 0.2,
                    position.f_82481_ - 0.575,
                    position.f_82479_ + 0.575,
                    position.f_82480_ + 2.2,
                    position.f_82481_ + 0.575
            );
            for (LivingEntity target : boss.m_9236_().m_45976_(
                    LivingEntity.class,
                    bounds
            )) {
                // Checked before every target, so a clear during one hit spares the rest.
                if (epoch() != startedEpoch || !boss.m_6084_()) return;
                if (!combat.skip(target)) fangHit(target, AscianDamage.spell(5));
            }
        });
    }

    /**
     * Always uses a rear source. In hard mode f_19802_ is zeroed first so recent damage cannot
     * block the hit. Afterwards it adds hit effect 5 and, in hard mode, a registered effect for
     * 400 ticks at amplifier 7, rechecking epoch and the boss before each extra step.
     */
    private boolean fangHit(
            LivingEntity target,
            AscianDamage.Profile profile
    ) {
        boolean extended = AscianKingConfig.HARD_MODE.get();
        long startedEpoch = epoch();
        int previousInvulnerability = target.f_19802_;
        boolean hit = false;
        if (extended) target.f_19802_ = 0;
        try {
            hit = hurt(target, profile, boss, false, true);
        } finally {
            // Restore invulnerability frames when the bypassed hit did not land.
            if (extended && !hit) {
                // The larger value is kept, so frames set during the failed hurt call are not
                // shortened.
                target.f_19802_ = Math.max(
                        previousInvulnerability,
                        target.f_19802_
                );
            }
        }
        if (!hit || epoch() != startedEpoch || !boss.m_6084_()) return hit;
        AscianEffects.hit(target, 5);
        if (!extended || epoch() != startedEpoch || !boss.m_6084_()) return hit;
        MobEffect brokenHeart = ForgeRegistries.MOB_EFFECTS.getValue(
                new ResourceLocation("star_fantasy", "broken_heart")
        );
        // The effect is looked up on every hit; if it is not registered, the effect is skipped
        // without error.
        if (brokenHeart != null) {
            target.m_7292_(new MobEffectInstance(brokenHeart, 400, 7));
        }
        return hit;
    }

    /**
     * Spawns an owned rift with the given duration. In hard mode four blades are queued at side,
     * +10, +20 and +30 ticks, alternating +45 and -45 degrees; for example rift(200, 60) fires at
     * 60, 70, 80 and 90.
     */
    private void rift(int duration, int side) {
        AscianVoidRiftEntity rift = AscianVoidRiftEntity.spawn(boss, duration);
        own(rift);
        if (AscianKingConfig.HARD_MODE.get()) {
            for (int i = 0; i < 4; i++) {
                float offset = i % 2 == 0 ? 45f : -45f;
                later(side + i * 10, () -> {
                    LivingEntity target = boss.m_5448_();
                    // A blade spawns only while the rift passes m_6084_ and the boss's current
                    // target is valid and in the same level. followOwner runs first, so the blade
                    // starts from the rift's updated position.
                    if (rift.m_6084_()
                            && target != null
                            && !combat.skip(target)
                            && target.m_9236_() == boss.m_9236_()) {
                        rift.followOwner();
                        own(AscianPhantomBladeEntity.spawn(
                                boss,
                                rift.m_20182_(),
                                target,
                                offset
                        ));
                    }
                });
            }
        }
    }

    /**
     * Returns null for an id that is not registered, and summon skips those servants.
     */
    private Entity create(String id) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id));
        return type == null ? null : type.m_20615_(boss.m_9236_());
    }

    /**
     * getMethod finds only public methods whose parameter type matches exactly, for example
     * int.class and not Integer.class. Any reflective failure is rethrown as IllegalStateException
     * naming the method.
     */
    public static void invoke(Object target, String method, Class<?> type, Object value) {
        try {
            target.getClass().getMethod(method, type).invoke(target, value);
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException("Goety spell API mismatch: " + method, exception);
        }
    }

    /**
     * Never hard-mode extended. Rear is chosen only when fx is 5, which sends each target through
     * fangHit instead of the slam and fire path.
     */
    public void area(Vec3 center, double radius, AscianDamage.Profile profile, int fx, boolean fire, double slam) {
        area(
                center,
                radius,
                profile,
                fx,
                fire,
                slam,
                false,
                false,
                fx == 5
        );
    }

    /**
     * Front-sourced, with no slam, and with the frame bypass whenever hard mode is on.
     */
    public void barrageArea(Vec3 center, double radius, AscianDamage.Profile profile, int fx, boolean fire) {
        area(
                center,
                radius,
                profile,
                fx,
                fire,
                0,
                AscianKingConfig.HARD_MODE.get(),
                true,
                false
        );
    }

    /**
     * In hard mode the source switches from front to rear and invulnerability frames are bypassed;
     * fire and hit effect 1 apply in both modes.
     */
    public void meteorArea(Vec3 center, double radius) {
        boolean extended = AscianKingConfig.HARD_MODE.get();
        area(
                center,
                radius,
                AscianDamage.spell(1),
                1,
                true,
                0,
                extended,
                !extended,
                extended
        );
    }

    /**
     * Same mode switch as meteorArea, with hit effect 3 and no fire.
     */
    public void lightningArea(Vec3 center, double radius, AscianDamage.Profile profile) {
        boolean extended = AscianKingConfig.HARD_MODE.get();
        area(
                center,
                radius,
                profile,
                3,
                false,
                0,
                extended,
                !extended,
                extended
        );
    }

    /**
     * Unlike lightningArea, it stays front-sourced in hard mode and only gains the frame bypass.
     */
    public void arenaLightningArea(
            Vec3 center,
            double radius,
            AscianDamage.Profile profile
    ) {
        area(
                center,
                radius,
                profile,
                3,
                false,
                0,
                AscianKingConfig.HARD_MODE.get(),
                true,
                false
        );
    }

    /**
     * Fixed radius 9 and slam 10 with no hit effect and no bypass; rear picks the rear source and
     * otherwise the front one is used.
     */
    public void transitionArea(Vec3 center, int fx, boolean rear) {
        area(
                center,
                9,
                AscianDamage.transition(fx),
                0,
                false,
                10,
                false,
                !rear,
                rear
        );
    }

    /**
     * Gathers living entities in a cube of half-width radius and keeps those whose bounding box
     * meets the sphere. Each kept target gets slam, damage, then its hit effect and fire. Since
     * hurt tests front first, passing both flags yields a front source.
     */
    private void area(
            Vec3 center,
            double radius,
            AscianDamage.Profile profile,
            int fx,
            boolean fire,
            double slam,
            boolean extended,
            boolean front,
            boolean rear
    ) {
        long before = revision;
        long meteorBefore = meteors.revision();
        for (LivingEntity target : boss.m_9236_().m_45976_(LivingEntity.class, new AABB(center, center).m_82400_(radius))) {
            // Checked before every target, so a clear triggered by one hit stops the rest of the
            // loop.
            if (revision != before || meteors.revision() != meteorBefore || !boss.m_6084_()) return;
            if (combat.skip(target) || !AscianEffects.sphere(
                    target.m_20191_(),
                    center,
                    radius
            )) continue;
            // This path skips slam, fire and this call's extension flag; fangHit applies its own
            // hard-mode rule and always uses a rear source.
            if (fx == 5 && rear) {
                fangHit(target, profile);
                continue;
            }
            // Calls m_147240_ with the slam strength and the horizontal offset from the target
            // toward the center.
            if (slam > 0) target.m_147240_(slam, center.f_82479_ - target.m_20185_(), center.f_82481_ - target.m_20189_());
            int previousInvulnerability = target.f_19802_;
            boolean hit = false;
            if (extended) target.f_19802_ = 0;
            try {
                hit = hurt(target, profile, boss, front, rear);
            } finally {
                if (extended && !hit) {
                    target.f_19802_ = Math.max(
                            previousInvulnerability,
                            target.f_19802_
                    );
                }
            }
            // A revision bump during hurt skips the hit effects for this target and all remaining
            // ones.
            if (revision != before || meteors.revision() != meteorBefore) return;
            if (hit) {
                if (fx > 0) AscianEffects.hit(target, fx);
                // Applied only when m_20094_ is zero or less.
                if (fire && target.m_20094_() <= 0) target.m_20254_(20);
            }
        }
    }

    /**
     * Plain element source, with neither front nor rear wrapping.
     */
    public boolean hurt(LivingEntity target, AscianDamage.Profile profile, Entity source) {
        return hurt(target, profile, source, false, false);
    }

    /**
     * Unlike the other paths, it always zeroes f_19802_, whatever the mode, and restores it on a
     * miss. Hit effect 4 follows only if epoch is unchanged, the boss passes m_6084_ and the
     * source fails m_213877_.
     */
    public boolean phantomBladeHit(LivingEntity target, Entity source) {
        long startedEpoch = epoch();
        int previousInvulnerability = target.f_19802_;
        boolean hit = false;
        target.f_19802_ = 0;
        try {
            hit = hurt(
                    target,
                    AscianDamage.phantomBlade(),
                    source
            );
        } finally {
            if (!hit) {
                target.f_19802_ = Math.max(
                        previousInvulnerability,
                        target.f_19802_
                );
            }
        }
        if (!hit
                || epoch() != startedEpoch
                || !boss.m_6084_()
                || source.m_213877_()) return hit;
        AscianEffects.hit(target, 4);
        return hit;
    }

    /**
     * Checks targets in a slab only 0.15 tall starting at origin height, then applies a round
     * horizontal test. The caller's valid supplier is checked with epoch between every step.
     */
    public void iceRingArea(
            Vec3 origin,
            double radius,
            double multiplier,
            boolean extended,
            BooleanSupplier valid
    ) {
        long startedEpoch = epoch();
        AABB bounds = new AABB(
                origin.f_82479_ - radius,
                origin.f_82480_,
                origin.f_82481_ - radius,
                origin.f_82479_ + radius,
                origin.f_82480_ + 0.15,
                origin.f_82481_ + radius
        );
        for (LivingEntity target : boss.m_9236_().m_45976_(
                LivingEntity.class,
                bounds
        )) {
            if (epoch() != startedEpoch || !valid.getAsBoolean()) return;
            if (combat.skip(target)) continue;
            AABB targetBounds = target.m_20191_();
            // Horizontal gap from the origin column to the box, 0 when the column passes through
            // it. Example: origin x 0 with box 2 to 3 gives 2; box -1 to 1 gives max(-1, 0) = 0.
            double gapX = Math.max(
                    targetBounds.f_82288_ - origin.f_82479_,
                    Math.max(0, origin.f_82479_ - targetBounds.f_82291_)
            );
            double gapZ = Math.max(
                    targetBounds.f_82290_ - origin.f_82481_,
                    Math.max(0, origin.f_82481_ - targetBounds.f_82293_)
            );
            // Example: radius 3 with gaps 2 and 2 gives 8, which is within 9, so the target is
            // hit.
            if (gapX * gapX + gapZ * gapZ > radius * radius) continue;
            int previousInvulnerability = target.f_19802_;
            boolean hit = false;
            if (extended) target.f_19802_ = 0;
            try {
                // Always frost. Extended picks the rear source plus the frame bypass, otherwise
                // the front source; the amount is spell(2) scaled by multiplier.
                hit = target.m_6469_(
                        extended
                                ? ApollyonDamageSources.rear(
                                target,
                                source(AscianDamage.Element.FROST, boss)
                        )
                                : ApollyonDamageSources.front(
                                target,
                                source(AscianDamage.Element.FROST, boss)
                        ),
                        (float) (AscianDamage.spell(2).amount(
                                target.m_21233_(),
                                AscianKingConfig.DAMAGE_MULTIPLIER.get()
                        ) * multiplier)
                );
            } finally {
                if (extended && !hit) {
                    target.f_19802_ = Math.max(
                            previousInvulnerability,
                            target.f_19802_
                    );
                }
            }
            if (epoch() != startedEpoch || !valid.getAsBoolean()) return;
            if (!hit) continue;
            AscianEffects.hit(target, 2);
            if (epoch() != startedEpoch || !valid.getAsBoolean()) return;
            // Every hit stuns for 40 ticks. Phase 6 adds hit effect 6 here directly, because this
            // path calls m_6469_ and not hurt.
            target.m_7292_(new MobEffectInstance(GoetyEffects.STUNNED.get(), 40));
            if (epoch() != startedEpoch || !valid.getAsBoolean()) return;
            if (combat.phase() == 6) {
                AscianEffects.hit(target, 6);
            }
        }
    }

    /**
     * front takes precedence over rear. The amount comes from the profile given the target's
     * m_21233_ value and the configured multiplier. The phase-6 effect is skipped if either
     * revision moved during the hit.
     */
    private boolean hurt(
            LivingEntity target,
            AscianDamage.Profile profile,
            Entity source,
            boolean front,
            boolean rear
    ) {
        long before = revision;
        long meteorBefore = meteors.revision();
        DamageSource damageSource = source(profile.element(), source);
        if (front) {
            damageSource = ApollyonDamageSources.front(
                    target,
                    damageSource
            );
        } else if (rear) {
            damageSource = ApollyonDamageSources.rear(
                    target,
                    damageSource
            );
        }
        boolean hit = target.m_6469_(
                damageSource,
                profile.amount(
                        target.m_21233_(),
                        AscianKingConfig.DAMAGE_MULTIPLIER.get()
                )
        );
        if (hit && revision == before && meteors.revision() == meteorBefore && combat.phase() == 6) {
            AscianEffects.hit(target, 6);
        }
        return hit;
    }

    /**
     * A switch expression with no default, so it must cover every AscianDamage.Element value, each
     * built from the given source and the boss.
     */
    public DamageSource source(AscianDamage.Element element, Entity source) {
        return switch (element) {
            case MAGIC -> boss.m_269291_().m_269104_(source, boss);
            case HELLFIRE -> ModDamageSource.hellfire(source, boss);
            case FROST -> ModDamageSource.indirectFreeze(source, boss);
            case LIGHTNING -> ModDamageSource.lightning(source, boss);
            case WITHER -> new DamageSource(
                    boss.m_269291_().m_269251_().m_269150_(), source, boss
            );
        };
    }

    /**
     * Raised 0.06 above the point; heavy warnings are purple, the rest red.
     */
    public void warn(Vec3 position, int duration, double radius, boolean heavy) {
        VelleVoVfx.groundWarningCircleOwnedStatic(
                boss,
                position.m_82520_(0, 0.06, 0),
                duration,
                radius,
                heavy ? WarningColor.PURPLE : WarningColor.RED
        );
    }

    /**
     * Fires 5 scripted or 10 unscripted volleys starting 20 ticks out, spaced 5 or 2 ticks apart.
     * Style 6 draws styles from the shuffled pattern, so unscripted each of 1 to 5 appears exactly
     * twice. A volley is dropped if the target is gone, the combat state changed, the visual
     * serial moved, or the action is no longer 5 or 4.
     */
    public void barrage(LivingEntity target, int style, boolean scripted) {
        combat.warnBody(20, WarningColor.RED);
        UUID id = target.m_20148_();
        int bossSerial = boss.visualSerial();
        List<Integer> pattern = new ArrayList<>(List.of(1, 2, 3, 4, 5));
        if (!scripted) pattern.addAll(List.of(1, 2, 3, 4, 5));
        // Shuffles in place, swapping each slot from the last down with one chosen by m_188503_(i
        // + 1).
        for (int i = pattern.size() - 1; i > 0; i--) Collections.swap(pattern, i, boss.m_217043_().m_188503_(i + 1));
        for (int i = 0; i < (scripted ? 5 : 10); i++) {
            int finalStyle = style == 6 ? pattern.get(i) : style;
            // Scripted volleys fan at -80, -40, 0, 40 and 80 degrees for 5 shots, or -60, -20, 20
            // and 60 for 4, at half the unscripted speed.
            int volley = scripted ? new int[]{5, 4, 5, 4, 5}[i] : 1;
            later(20 + i * (scripted ? 5 : 2), () -> {
                LivingEntity finalTarget = target(id);
                if (finalTarget == null || combat.transitioning() || combat.stunned()
                        || boss.visualSerial() != bossSerial
                        || combat.action() != (scripted ? 5 : 4)) return;
                boss.m_5496_(SoundEvents.f_11705_, 1.2F, 1.0F);
                for (int shot = 0; shot < volley; shot++) {
                    double spread = scripted
                            ? (volley == 4 ? -60 + shot * 40 : -80 + shot * 40)
                            : 0.0;
                    shoot(
                            finalTarget,
                            finalStyle,
                            style,
                            spread,
                            scripted ? 0.82 : 1.64
                    );
                }
            });
        }
    }

    private void shoot(
            LivingEntity target,
            int fx,
            int style,
            double spreadDegrees,
            double velocity
    ) {
        // Aims from 0.1 below m_146892_ toward the target's m_20182_ position.
        Vec3 origin = boss.m_146892_().m_82520_(0, -0.1, 0);
        Vec3 direction = target.m_20182_().m_82546_(origin); Vec3 horizontal = direction.m_82542_(1,0,1);
        // Clamped so a target straight above or below does not divide by zero.
        double distance = Math.max(.0001, horizontal.m_82553_());
        double radians = Math.toRadians(spreadDegrees);
        Vec3 flat = horizontal.m_82541_();
        // Rotate the horizontal aim by the spread angle, keeping the vertical slope.
        Vec3 rotated = new Vec3(
                flat.f_82479_ * Math.cos(radians) - flat.f_82481_ * Math.sin(radians),
                direction.f_82480_ / distance,
                flat.f_82479_ * Math.sin(radians) + flat.f_82481_ * Math.cos(radians)
        ).m_82541_();
        // Example: spread 0 with the target 10 east and 5 up gives about (0.894, 0.447, 0) before
        // velocity scaling.
        own(AscianProjectileEntity.spawn(boss, origin, rotated.m_82490_(velocity), fx, style, null, 0));
    }

    /**
     * For each wave, points are grounded from 8 above the higher of groundY and the boss's height.
     * Waves with delay 0 are sent now; the rest are queued, so stopCasting cancels them.
     */
    public void meleeVisuals(AscianMeleeShape shape, int fx, double groundY) {
        for (AscianMeleeShape.Wave layer : shape.waves()) {
            List<Vec3> points = new ArrayList<>();
            for (AscianMeleeShape.Point point : layer.points()) {
                points.add(AscianEffects.ground(
                        boss.m_9236_(),
                        point.x(),
                        Math.max(groundY, boss.m_20186_()) + 8,
                        point.z()
                ));
            }
            Runnable send = () -> VelleVoGoetyNetwork.sendAscianMeleeEffects(
                    boss,
                    fx,
                    layer.styleOffset(),
                    points
            );
            if (layer.delay() == 0) send.run(); else later(layer.delay(), send);
        }
    }

    /**
     * Count is 6 + 2 × level and radius 2 + 2 × level; level 2 gives 10 points 6 blocks out. Kinds
     * 2, 3, 4 and 6 map to their own codes, and any other kind sends 2.
     */
    public void transitionRing(int kind, int level) {
        int count = 6 + level * 2;
        double radius = 2 + level * 2;
        int sendKind = switch (kind) {
            case 2 -> 1;
            case 3 -> 3;
            case 4 -> 7;
            case 6 -> 11;
            default -> 2;
        };
        List<Vec3> points = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            double angle = Math.PI * 2 * i / count;
            points.add(AscianEffects.ground(
                    boss.m_9236_(),
                    boss.m_20185_() + Math.cos(angle) * radius,
                    boss.m_20186_() + 8,
                    boss.m_20189_() + Math.sin(angle) * radius
            ));
        }
        VelleVoGoetyNetwork.sendAscianEffects(boss, sendKind, points);
    }

    /**
     * Picks a point at a random angle and a distance of 12 plus six times a random draw from the
     * boss. A 40-tick warning marks it, purple only for kind 5.
     */
    public void ambience(int kind) {
        double angle = boss.m_217043_().m_188500_() * Math.PI * 2;
        double distance = 12 + boss.m_217043_().m_188500_() * 6;
        Vec3 position = AscianEffects.ground(
                boss.m_9236_(),
                boss.m_20185_() + Math.cos(angle) * distance,
                boss.m_20186_() + 8,
                boss.m_20189_() + Math.sin(angle) * distance
        );
        int delay = 40;
        warn(position, delay, 2, kind == 5);
        // Kind 5 spawns its fang 8 ticks before the warning ends; its area call passes fx 5, which
        // routes each target through fangHit.
        if (kind == 5) later(delay - 8, () -> fang(position));
        if (kind == 1 || kind == 2 || kind == 4) {
            // Drop a projectile from above so it lands when the warning ends.
            Vec3 start = position.m_82520_(0, 30, 0);
            // Falls 30 / 40 = 0.75 blocks per tick, covering the 30 blocks in exactly the
            // warning's 40 ticks.
            own(AscianProjectileEntity.spawn(boss, start, new Vec3(0, -30.0 / delay, 0), kind, kind, position, delay));
        } else later(delay, () -> {
            // Kind 3 sends a strike visual and uses the front-only arena area; kind 5 and any
            // other kind use the public area.
            if (kind == 3) {
                VelleVoGoetyNetwork.sendApollyonLightningStrike(
                        (ServerLevel) boss.m_9236_(),
                        position,
                        2.0F
                );
            }
            if (kind == 3) {
                arenaLightningArea(
                        position,
                        2,
                        AscianDamage.ambience(kind)
                );
            } else {
                area(position, 2, AscianDamage.ambience(kind), kind, false, 0);
            }
        });
    }

    /**
     * If spawning returns null, no sound plays and nothing is owned.
     */
    private void fang(Vec3 position) {
        ApollyonFangEntity fang = ApollyonFangEntity.spawn(boss, position, 0.0F);
        if (fang == null) return;
        own(fang);
        boss.m_9236_().m_5594_(
                null,
                BlockPos.m_274446_(position),
                SoundEvents.f_11865_,
                SoundSource.HOSTILE,
                1.0F,
                1.0F
        );
    }

    /**
     * Phase must be 1 to 6, otherwise the array lookups throw. Servants sit 1.5 blocks around the
     * boss, or at its center when the count is 1, and each gets NO_LOOT, the boss as true owner
     * and a limited life of 600.
     */
    public void summon() {
        int phase = combat.phase();
        String id = new String[]{"blaze_servant", "ice_golem", "blackguard_servant", "watchling_servant", "reaper_servant", "inferno"}[phase - 1];
        int count = new int[]{2,1,3,3,3,3}[phase - 1];
        int buffLevel = AscianKingConfig.SERVANT_BUFF_LEVEL.get();
        for (int i = 0; i < count; i++) {
            Entity servant = create("goety:" + id); if (servant == null) continue;
            double angle = Math.PI * 2 * i / count; Vec3 position = AscianEffects.ground(boss.m_9236_(), boss.m_20185_() + (count == 1 ? 0 : Math.cos(angle) * 1.5), boss.m_20186_() + 4, boss.m_20189_() + (count == 1 ? 0 : Math.sin(angle) * 1.5));
            servant.m_6034_(position.f_82479_, position.f_82480_, position.f_82481_); servant.getPersistentData().m_128379_(NO_LOOT, true);
            invoke(servant, "setTrueOwner", LivingEntity.class, boss); invoke(servant, "setLimitedLife", int.class, 600);
            if (buffLevel > 0 && servant instanceof LivingEntity living) {
                // Duration -1 with amplifier buffLevel - 1, so configured level 1 gives amplifier
                // 0.
                living.m_7292_(new MobEffectInstance(GoetyEffects.BUFF.get(), -1, buffLevel - 1));
            }
            try {
                // Goety's summon circle is looked up reflectively and spawns the servant when it finishes.
                Class<?> circle = Class.forName("com.Polarice3.Goety.common.entities.util.SummonCircle"); Entity form = (Entity)circle.getConstructor(Level.class, Vec3.class, Entity.class, boolean.class, boolean.class, LivingEntity.class).newInstance(boss.m_9236_(), position, servant, true, true, boss);
                boss.m_9236_().m_7967_(form); own(form); own(servant);
            } catch (ReflectiveOperationException exception) { throw new IllegalStateException("Goety summon API mismatch", exception); }
        }
    }

    /**
     * tick is the absolute f_19797_ value at which tick() runs the action.
     */
    private record Pending(int tick, Runnable action) {}
}
