/*
 * Runs the boss's server-side fight from tick(). Health thresholds split the fight into six
 * phases, each with a fixed cycle of moves; crossing a threshold pins health at that phase's floor
 * and plays a timed transition. A melee move lands four swings, each opened by a clash window.
 * Guards from resolved clashes or recordPerfectGuard remove posture, and empty posture starts a
 * stun that locks the boss's AI flag until the stun runs out. Spells, barrages, summons and
 * ambience go to the paired AscianSpells, and save and load rebuild the phase, transition, posture
 * and stun state from a tag.
 */
package com.vellevo.goety.combat.ascian;

import com.Polarice3.Goety.common.entities.neutral.Owned;
import com.vellevo.goety.combat.ApollyonArenaFlight;
import com.vellevo.goety.config.AscianKingConfig;
import com.vellevo.goety.entity.AscianKingEntity;
import com.vellevo.goety.network.VelleVoGoetyNetwork;
import com.vellevo.library.posture.MeleeClashWindow;
import com.vellevo.library.posture.PostureHudSync;
import com.vellevo.library.vfx.VelleVoVfx;
import com.vellevo.library.vfx.particle.WarningColor;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeConfigSpec;

public final class AscianCombatController {
    /**
     * Action ages at which melee swings 0 to 3 land; the 90-tick melee action ends after the last
     * one at 78, and each gap sets the length of the next clash window.
     */
    private static final int[] HIT_TICKS = {15, 31, 55, 78};
    private static final int STRAIGHT_BARRAGE = 6;
    private static final int FAN_BARRAGE = 7;
    /**
     * One move cycle per phase, indexed by phase - 1 and walked by sequence: 2 is melee, 3 a
     * spell, 4 a barrage of random shape, 6 and 7 straight and fan barrages, and any other value
     * (here 1) the summon-and-teleport action. Every cycle ends with 1.
     */
    private static final int[][] CYCLES = {
            {6, 7, 3, 2, 1}, {3, 7, 6, 2, 4, 1}, {3, 7, 6, 6, 2, 1},
            {3, 6, 7, 2, 4, 1}, {3, 2, 6, 7, 1}, {3, 6, 7, 6, 2, 1}
    };
    /**
     * Fraction of maximum health at which each phase ends: phase p ends at max * THRESHOLDS[p],
     * for p from 1 to 5. With max 1000, phase 2 ends at 700.
     */
    private static final float[] THRESHOLDS = {1.0F, 0.85F, 0.7F, 0.55F, 0.4F, 0.25F};
    /**
     * Titles and the colors below are both indexed by phase - 1 when tick() rewrites the boss bar.
     */
    private static final String[] TITLES = {"业火焚世", "绝对零度", "万雷归寂", "扭转万象", "生者必灭", "万物终结"};
    private static final BossEvent.BossBarColor[] COLORS = {
            BossEvent.BossBarColor.YELLOW, BossEvent.BossBarColor.BLUE, BossEvent.BossBarColor.YELLOW,
            BossEvent.BossBarColor.PURPLE, BossEvent.BossBarColor.WHITE, BossEvent.BossBarColor.RED
    };

    public final AscianKingEntity boss;
    public final AscianSpells spells;
    private final MeleeClashWindow clash = new MeleeClashWindow(5);
    /**
     * transitionTarget is the phase being entered, and 0 when no transition runs; actionLength is
     * the age at which tickAttack calls finish.
     */
    private int phase = 1, transitionTarget, transitionAge, action, actionAge, actionLength;
    private int meleeCooldown, teleportCooldown, spellCooldown, idleCooldown, sequence;
    /**
     * lastGuard and lastHit hold the ticks of the last posture loss and gain: at most one guard
     * lands per tick, and no recovery happens on a tick that already had a guard or a recovery.
     */
    private int stun, stunPositionTicks, lastGuard = Integer.MIN_VALUE, lastHit = Integer.MIN_VALUE, ambienceCooldown, ambienceSequence;
    private int posture = -1, postureMaximum; // -1 until ensurePosture first sizes it.
    /**
     * guardableTick and guardableSegment mark the last unpolluted swing for the perfect-guard
     * window; rewardedSegment stops one swing from costing posture twice.
     */
    private int guardableTick = Integer.MIN_VALUE, guardableSegment = -1, rewardedSegment = -1;

    /**
     * stunOwnsAi is true while the stun holds the AI flag, and aiBeforeStun keeps the value to
     * restore; forceSpell makes the next pick restart its cycle.
     */
    private boolean stunOwnsAi, aiBeforeStun, forceSpell, meleeDamage, transitionRear;
    /**
     * Tick of the hit whose guarders are collected in guardedPlayers; the set is emptied when a
     * guard arrives on a later tick.
     */
    private int guardedHitTick = -1;
    private final Set<UUID> guardedPlayers = new HashSet<>();

    public AscianCombatController(AscianKingEntity boss) { this.boss = boss; spells = new AscianSpells(this); }
    public int phase() { return phase; }

    public int action() { return action; }
    public int actionAge() { return actionAge; }
    public boolean transitioning() { return transitionTarget > 0; }
    public boolean stunned() { return stun > 0; }
    public boolean meleeDamage() { return meleeDamage; }
    /**
     * True only on the server, for a live boss in melee, within 2 ticks of meleeHit marking an
     * unpolluted swing. A swing at tick 100 accepts guards on ticks 100 to 102.
     */
    public boolean parryAllowed() {
        return !boss.m_9236_().f_46443_ && boss.m_6084_() && !stunned() && !transitioning()
                && action == 2 && guardableTick != Integer.MIN_VALUE
                && boss.f_19797_ - guardableTick <= 2;
    }

    /**
     * During a transition the target phase decides the count, so entering phase 6 already uses
     * FINAL_GUARDS.
     */
    public int requiredGuards() { return (transitioning() ? transitionTarget : phase) == 6 ? AscianCombatTuning.FINAL_GUARDS : AscianCombatTuning.GUARDS; }
    public int posture() { ensurePosture(); return posture; }

    /**
     * Sizes posture lazily. On first use, or when the required count changes, posture refills, or
     * drops to 0 while stunned. Every call then clamps it to the range 0 to required.
     */
    private void ensurePosture() {
        int required = requiredGuards();
        if (posture < 0 || postureMaximum != required) {
            postureMaximum = required;
            posture = stunned() ? 0 : required;
        }
        posture = Math.max(0, Math.min(posture, required));
    }
    public boolean friendly(Entity entity) { return entity != null && (entity == boss || entity instanceof Owned owned && owned.getTrueOwner() == boss); }
    public boolean skip(LivingEntity entity) { return !entity.m_6084_() || friendly(entity) || entity.m_20147_() || entity instanceof Player player && (player.m_7500_() || player.m_5833_()); }

    public void tick() {
        // Keeps the spells epoch so the later steps can tell whether the spells were cleared
        // during this tick.
        long epoch = spells.epoch();
        LivingEntity target = boss.m_5448_();
        // With no valid target any cast stops; otherwise flight is suppressed for nearby players
        // on every tick.
        if (target == null || skip(target)) spells.stopCasting();
        else for (ServerPlayer player : players())
            if (player.m_20280_(boss) <= 4096) ApollyonArenaFlight.suppressFlight(player);
        ensurePosture();
        if (transitioning()) {
            transitionAge++;
            // Keeps only the vertical motion, so the boss holds its place while the transition
            // plays.
            boss.m_20256_(new Vec3(0.0, boss.m_20184_().f_82480_, 0.0));
            // The phase switches only at TRANSITION_HIT, partway through. tickAttack does not run
            // during a transition, so the action 1 set by beginTransition only reaches
            // boss.action.
            if (transitionAge == AscianCombatTuning.TRANSITION_HIT) {
                phase = transitionTarget;
                spells.transitionArea(boss.m_20182_(), phase, transitionRear);
                boss.m_5496_(SoundEvents.f_11913_, 5.0F, 1.0F);
            }
            int ring = AscianCombatTuning.transitionRingAt(transitionAge);
            if (ring >= 0) spells.transitionRing(transitionTarget, ring);
            // When the transition ends, the boss goes idle with forceSpell set, so its first move
            // in the new phase is the first entry of that phase's cycle.
            if (transitionAge >= AscianCombatTuning.TRANSITION_DURATION) {
                transitionTarget = 0; forceSpell = true; idleCooldown = 0; start(0, 0);
            }
        } else if (stun > 0) tickPostureStun();
        else {
            int calculated = phaseFor(boss.m_21223_(), boss.m_21233_());
            // Moves up one phase at a time by pinning health at the current floor, which phaseFor
            // maps to exactly the next phase. With max 1000, phase 1 and 500 health, health is
            // pinned to 850 and phaseFor(850) = 2, so no second transition follows.
            if (calculated > phase) { boss.setPhaseHealth(boss.m_21233_() * THRESHOLDS[phase]); beginTransition(phase + 1); }
            else {
                // Healing back above a floor lowers the phase at once, with no transition, and
                // resets the attack and posture state.
                if (calculated < phase) { phase = calculated; interruptAttack(); resetPosture(); forceSpell = false; idleCooldown = 0; }
                tickAttack();
            }
        }
        // Stops if the boss died or the spells epoch changed during the steps above; the same
        // check follows spells.tick().
        if (!boss.m_6084_() || spells.epoch() != epoch) return;
        spells.tick();
        if (!boss.m_6084_() || spells.epoch() != epoch) return;
        tickAmbience();
        if (boss.f_19797_ % 20 == 0) {
            refreshEffects();
            // Once a second in phase 6, health below a quarter of max is healed by the configured
            // amount, capped at the gap to that quarter. With max 1000 and a config of 30, health
            // 200 heals 30 and health 240 heals only 10.
            if (phase == 6 && boss.m_21223_() < boss.m_21233_() * 0.25F)
                boss.m_5634_((float) Math.min(AscianKingConfig.FINAL_HEAL_PER_SECOND.get(), boss.m_21233_() * 0.25F - boss.m_21223_()));
            syncHud();
        }
        boss.bossBar.m_6456_(Component.m_237113_("无影之王 「" + TITLES[phase - 1] + "」"));
        boss.bossBar.m_6451_(COLORS[phase - 1]);
    }

    /**
     * Returns true when the incoming damage would take health to or below the current floor;
     * before returning, it pins health at the floor and starts the transition. With max 1000 in
     * phase 2, 760 health and 60 damage leave 700, which is not above the floor of 700, so it
     * intercepts. It always returns false in phase 6 and during a transition.
     */
    public boolean interceptHealthLoss(float damage) {
        if (phase >= 6 || transitioning()) return false;
        float floor = boss.m_21233_() * THRESHOLDS[phase];
        if (boss.m_21223_() - damage > floor) return false;
        boss.setPhaseHealth(floor);
        beginTransition(phase + 1);
        return true;
    }

    /**
     * Both threshold paths come here: tick() when the computed phase is higher, and
     * interceptHealthLoss.
     */
    private void beginTransition(int target) {
        transitionTarget = target;
        transitionAge = 0;
        // The rear variant, used for phase 6 and whenever hard mode is on, picks the purple
        // warnings here and is passed to transitionArea at the hit.
        transitionRear = target == 6 || AscianKingConfig.HARD_MODE.get();
        interruptAttack();
        resetPosture();
        boss.combatHealthProtection().setInvulnerabilityTicks(0);
        clash.clear();
        start(1, 60);
        var warningColor = transitionRear ? WarningColor.PURPLE : WarningColor.RED;
        if (transitionRear) {
            VelleVoVfx.purpleWarningRing(boss, 46, 9.0, 2.8);
        } else {
            VelleVoVfx.redWarningRing(boss, 46, 9.0, 2.8);
        }
        VelleVoVfx.groundWarningCircleOwnedStatic(boss, AscianEffects.ground(boss, boss), 46, 9.0, warningColor);
        syncHud();
    }

    /**
     * Runs only outside transitions and stuns. Cooldowns count down first, and a pending
     * idleCooldown skips the rest of the tick; otherwise the boss halts navigation, turns to the
     * target, and either picks the next move or advances the current one.
     */
    private void tickAttack() {
        LivingEntity target = boss.m_5448_();
        if (target == null || skip(target)) {
            if (action != 0) start(0, 0); clash.clear(); sequence = 0; return;
        }
        if (meleeCooldown > 0) meleeCooldown--;
        if (teleportCooldown > 0) teleportCooldown--;
        if (spellCooldown > 0) spellCooldown--;
        if (idleCooldown > 0) { idleCooldown--; return; }
        boss.m_21573_().m_26573_();
        face(target);
        if (action == 0) {
            // forceSpell restarts the cycle at its first entry and is used up by this pick.
            if (forceSpell) sequence = 0;
            int move = CYCLES[phase - 1][sequence];
            forceSpell = false;
            if (move == 2) {
                // A far target pulls the boss to 2 units from it before the swings. The first
                // clash window then opens at once and spans the 15 ticks to swing 0.
                if (boss.m_20182_().m_82546_(target.m_20182_()).m_82542_(1.0, 0.0, 1.0).m_82556_() > 4.0) teleportNear(target, 2.0);
                meleeCooldown = 240; start(2, 90); beginClash(0, 0);
            } else if (move == 3) { spellCooldown = 300; start(3, 60); }
            else if (move == 4) beginBarrage(target, boss.m_217043_().m_188499_());
            else if (move == STRAIGHT_BARRAGE || move == FAN_BARRAGE) beginBarrage(target, move == FAN_BARRAGE);
            else start(1, 60);
            return;
        }
        // A move keeps age 0 on the tick it is picked, so its first counted tick is age 1.
        actionAge++;
        if (action == 1) {
            // Summon-and-teleport action: departure particles at ages 4, 8, 12 and 16, the summon
            // at 26, the teleport at 46, and the end at 60.
            if (actionAge < 20 && actionAge % 4 == 0) teleportParticles(false);
            if (actionAge == 26) spells.summon();
            if (actionAge == 46) teleportAttack(target);
        } else if (action == 2) {
            for (int swing = 0; swing < HIT_TICKS.length; swing++) {
                if (actionAge != HIT_TICKS[swing]) continue;
                chase(target);
                // Each swing first resolves its clash window. A clash rewards the recorded player
                // and replaces the hit; otherwise meleeHit strikes.
                var resolved = clash.consume("melee", swing);
                if (resolved.clashed()) {
                    VelleVoVfx.guardClash(boss, boss.m_20182_().m_82520_(0.0, 2.8, 0.0));
                    rewardMeleeGuard(resolved.playerId() == null ? null
                            : ((ServerLevel) boss.m_9236_()).m_8791_(resolved.playerId()), swing);
                } else {
                    meleeHit(target, swing);
                }
                // The next window opens at this swing's age, so it lasts exactly until the next
                // swing: after swing 0 at 15, swing 1's window runs 31 - 15 = 16 ticks. It is not
                // opened if the swing ended the melee or stunned the boss.
                if (action == 2 && !stunned() && !transitioning() && swing < 3) beginClash(swing + 1, HIT_TICKS[swing]);
                break;
            }
        } else if (action == 3) { if (actionAge == 10) boss.m_5496_(SoundEvents.f_12616_, 1.0F, 1.5F); if (actionAge == 30) spells.cast(phase, target); }
        // Barrage actions 4 and 5 have no per-tick steps here; like every action, they end once
        // their age reaches actionLength.
        if (action != 0 && actionAge >= actionLength) finish();
    }

    /**
     * Every action change clears the perfect-guard marks, so a guard cannot carry over into
     * another action.
     */
    private void start(int newAction, int length) {
        action = newAction; actionAge = 0; actionLength = length;
        guardableTick = Integer.MIN_VALUE; guardableSegment = -1; rewardedSegment = -1;
        // Melee reports 10 to boss.action; beginClash raises it to 11, 12 and 13 for the later
        // swings.
        boss.action(newAction == 2 ? 10 : newAction);
    }

    /**
     * Fan barrages run 56 ticks and straight ones 54; the action is synced before spells.barrage
     * starts them.
     */
    private void beginBarrage(LivingEntity target, boolean fan) {
        start(fan ? 5 : 4, fan ? 56 : 54);
        boss.syncAction();
        spells.barrage(target, phase, fan);
    }

    private void finish() {
        if (action == 1) teleportCooldown = 600;
        float multiplier = action == 1 ? 0.5F : 1.0F;
        idleCooldown = Math.max(0, (int) Math.floor(0.0F * multiplier - (int) Math.floor(boss.m_21233_() / Math.max(1.0F, boss.m_21223_())) * 4) * 2);
        // Only a completed action advances the cycle, wrapping at its length; an interrupted
        // action resets sequence to 0 instead.
        sequence = (sequence + 1) % CYCLES[phase - 1].length;
        clash.clear();
        start(0, 0);
    }
    private void beginClash(int segmentIndex, int warningElapsed) {
        if (segmentIndex > 0) boss.action(10 + segmentIndex);
        // warningElapsed is the age at which the window opens, so the window closes on the swing's
        // own age.
        int duration = HIT_TICKS[segmentIndex] - warningElapsed;
        clash.begin("melee", segmentIndex, boss.f_19797_, boss.f_19797_ + duration, 5.5, 2.8);
        warnBody(duration, WarningColor.YELLOW);
    }

    /**
     * A POLLUTED record cancels any pending perfect guard and turns the body warning red for the
     * window's remaining ticks, at least 1. Other results change nothing here.
     */
    public void recordClash(DamageSource source) {
        if (action != 2 || stunned() || transitioning()) return;
        if (clash.tryRecord(boss, source) == MeleeClashWindow.RecordResult.POLLUTED) {
            guardableTick = Integer.MIN_VALUE; guardableSegment = -1;
            warnBody(Math.max(1, clash.remainingTicks(boss.f_19797_)), WarningColor.RED);
        }
    }

    /**
     * Accepts a perfect guard only inside parryAllowed's window and charges it to the swing that
     * meleeHit marked.
     */
    public void recordPerfectGuard(Entity attacker) {
        if (!parryAllowed()) return;
        rewardMeleeGuard(attacker, guardableSegment);
    }

    /**
     * Every guarder on this tick is collected, even for a segment that is negative or already
     * rewarded, so meleeHit can spare them. Posture is charged at most once per segment.
     */
    private void rewardMeleeGuard(Entity attacker, int segment) {
        // A shaped attack can hit several players; remember every guarder of this tick.
        if (guardedHitTick != boss.f_19797_) {
            guardedHitTick = boss.f_19797_;
            guardedPlayers.clear();
        }
        if (attacker != null) guardedPlayers.add(attacker.m_20148_());
        if (segment < 0 || rewardedSegment == segment) return;
        rewardedSegment = segment;
        guard(attacker);
    }

    /**
     * Removes one posture point, at most once per tick, and never while stunned or transitioning.
     * Reaching 0 starts the stun, which syncs the HUD itself.
     */
    private void guard(Entity attacker) {
        if (boss.m_9236_().f_46443_ || !boss.m_6084_() || stunned() || transitioning() || boss.f_19797_ == lastGuard) return;
        ensurePosture();
        lastGuard = boss.f_19797_;
        posture = Math.max(0, posture - 1);
        if (posture == 0) startPostureStun(attacker);
        else syncHud();
    }

    /**
     * Hard-mode recovery adds at most one point per tick, never above the maximum, and never on a
     * tick that already cost posture.
     */
    private void recoverPostureFromMeleeHit() {
        if (!boss.m_6084_() || stunned() || transitioning()
                || boss.f_19797_ == lastGuard || boss.f_19797_ == lastHit) return;
        ensurePosture();
        if (posture >= requiredGuards()) return;
        lastHit = boss.f_19797_;
        posture++;
        syncHud();
    }

    /**
     * Drops the current action without advancing the cycle: clash windows are cleared, sequence
     * goes back to 0 and the boss goes idle.
     */
    private void interruptAttack() {
        clash.clear(); sequence = 0; meleeDamage = false; start(0, 0); boss.m_21573_().m_26573_();
    }

    /**
     * Ends any stun, refills posture to the current requirement and clears all guard bookkeeping.
     */
    private void resetPosture() {
        releaseStunAi(); stun = 0; stunPositionTicks = 0; postureMaximum = requiredGuards(); posture = postureMaximum;
        guardableTick = Integer.MIN_VALUE; guardableSegment = -1; rewardedSegment = -1;
        lastGuard = Integer.MIN_VALUE; lastHit = Integer.MIN_VALUE;
        guardedHitTick = -1; guardedPlayers.clear(); syncHud();
    }

    /**
     * Freezes the boss for STUN_TICKS: the attack is cut, the AI is locked, motion is zeroed, and
     * the position is resent now and on the next 5 stun ticks.
     */
    private void startPostureStun(Entity attacker) {
        posture = 0;
        stun = AscianCombatTuning.STUN_TICKS;
        stunPositionTicks = 5;
        interruptAttack();
        lockStunAi();
        boss.m_20256_(Vec3.f_82478_);
        syncPosition();
        syncHud();
        VelleVoGoetyNetwork.sendAscianEffects(boss, 5, List.of(boss.m_20182_()));
    }

    /**
     * The flag from before the stun is kept only on the first lock, so locking again each tick
     * does not overwrite it with the locked value.
     */
    private void lockStunAi() {
        if (!stunOwnsAi) { aiBeforeStun = boss.m_21525_(); stunOwnsAi = true; }
        boss.m_21557_(true);
        boss.m_21561_(false); // Not aggressive while stunned.
        boss.m_21573_().m_26573_();
        boss.m_20256_(new Vec3(0.0, boss.m_20184_().f_82480_, 0.0));
    }

    private void releaseStunAi() { if (stunOwnsAi) { boss.m_21557_(aiBeforeStun); stunOwnsAi = false; } }

    /**
     * The lock is applied both before the entity's own tick and in tickPostureStun, so it holds on
     * both sides of that tick.
     */
    public void beforeEntityTick() { if (stunned()) lockStunAi(); }
    private void tickPostureStun() {
        lockStunAi();
        if (stunPositionTicks > 0) {
            stunPositionTicks--;
            syncPosition();
        }
        if (--stun <= 0) finishPostureStun();
    }
    /**
     * The phase can only fall here, never rise. sequence points at the cycle's last entry, which
     * is 1 in every cycle, so the next move is the summon-and-teleport action, and the cycle then
     * wraps to its start.
     */
    private void finishPostureStun() {
        phase = Math.min(phase, phaseFor(boss.m_21223_(), boss.m_21233_()));
        interruptAttack();
        resetPosture();
        idleCooldown = 0;
        forceSpell = false;
        sequence = CYCLES[phase - 1].length - 1;
    }

    /**
     * Builds this swing's shape from the boss's position and horizontal facing, at the target's
     * height, and damages each entity inside it that is not skipped. The loop stops once the boss
     * is stunned, transitioning, out of melee or dead, which a guard during a damage call can
     * bring about.
     */
    private void meleeHit(LivingEntity target, int swing) {
        Vec3 forward = boss.m_20154_().m_82542_(1.0, 0.0, 1.0).m_82541_();
        AscianMeleeShape shape = new AscianMeleeShape(swing, boss.m_20185_(), boss.m_20189_(),
                forward.f_82479_, forward.f_82481_, target.m_20186_());
        var bounds = shape.bounds();
        AABB area = new AABB(bounds.minX(), bounds.minY(), bounds.minZ(), bounds.maxX(), bounds.maxY(), bounds.maxZ());
        spells.meleeVisuals(shape, phase, target.m_20186_());
        // An unpolluted swing opens the perfect-guard window from this tick.
        boolean guardable = !clash.isPolluted("melee", swing);
        guardableTick = guardable ? boss.f_19797_ : Integer.MIN_VALUE;
        guardableSegment = guardable ? swing : -1;
        meleeDamage = true;
        // meleeDamage() reads true while the damage calls run, and the finally block clears it
        // even if a call throws.
        boolean hardPlayerHit = false;
        try {
            for (LivingEntity victim : boss.m_9236_().m_45976_(LivingEntity.class, area)) {
                if (stunned() || transitioning() || action != 2 || !boss.m_6084_()) break;
                AABB victimBox = victim.m_20191_();
                if (skip(victim) || !shape.intersects(victimBox.f_82288_, victimBox.f_82289_,
                        victimBox.f_82290_, victimBox.f_82291_, victimBox.f_82292_, victimBox.f_82293_)) continue;
                // Sum of the two values before the hit, compared afterwards to see whether the hit
                // took anything.
                float before = victim.m_21223_() + victim.m_6103_();
                boolean hit = victim.m_6469_(boss.m_269291_().m_269333_(boss),
                        AscianDamage.meleeAmount(swing, victim.m_21233_(), AscianKingConfig.DAMAGE_MULTIPLIER.get()));
                // A victim whose guard was recorded on this tick, as during its damage call just
                // above, gets no knockback, no phase-6 effect and no hard-mode credit.
                boolean guardedMelee = guardedHitTick == boss.f_19797_
                        && guardedPlayers.contains(victim.m_20148_());
                if (hit && before > victim.m_21223_() + victim.m_6103_() && !guardedMelee) {
                    if (victim instanceof Player) hardPlayerHit = true;
                    if (phase == 6) AscianEffects.hit(victim, 6);
                }
                if (!stunned() && !transitioning() && action == 2 && boss.m_6084_()) {
                    if (hit && !guardedMelee) victim.m_147240_(boss.m_217043_().m_188500_(), boss.m_20185_() - victim.m_20185_(), boss.m_20189_() - victim.m_20189_());
                } else break;
            }
        } finally { meleeDamage = false; }
        // In hard mode, a melee hit that hurts a player restores one point of posture.
        if (AscianKingConfig.HARD_MODE.get() && hardPlayerHit) recoverPostureFromMeleeHit();
    }

    /**
     * Any color other than yellow or purple shows the red ring.
     */
    public void warnBody(int ticks, WarningColor color) {
        if (color == WarningColor.YELLOW) VelleVoVfx.warningRing(boss, ticks, 5.5, 2.8);
        else if (color == WarningColor.PURPLE) VelleVoVfx.purpleWarningRing(boss, ticks, 5.5, 2.8);
        else VelleVoVfx.redWarningRing(boss, ticks, 5.5, 2.8);
    }

    private void face(LivingEntity target) { boss.m_21391_(target, 180.0F, 180.0F); boss.m_21563_().m_24946_(target.m_20185_(), target.m_20188_(), target.m_20189_()); }
    /**
     * Within 4 units the boss steps 10% of the distance; farther away it steps the excess over 4.
     * Steps are capped at 2, so a distance of 3 moves 0.3, 5 moves 1 and 10 moves 2. Steps of 0.02
     * or less are skipped, and the motion is zeroed and resent either way.
     */
    private void chase(LivingEntity target) { Vec3 direction = target.m_20182_().m_82546_(boss.m_20182_()).m_82542_(1.0, 0.0, 1.0); double distance = direction.m_82553_(); double advance = distance <= 4.0 ? Math.min(2.0, distance * 0.1) : Math.min(2.0, distance - 4.0); if (advance > 0.02) boss.m_6478_(MoverType.SELF, direction.m_82541_().m_82490_(advance)); boss.m_20256_(Vec3.f_82478_); syncPosition(); }
    /**
     * Places the boss the given distance from the target, on the side it already stands on, or on
     * the +x side when it is straight above. The ground search starts 4 above the higher of the
     * two heights.
     */
    private void teleportNear(LivingEntity target, double distance) { Vec3 direction = boss.m_20182_().m_82546_(target.m_20182_()).m_82542_(1.0, 0.0, 1.0); if (direction.m_82556_() < 1.0e-4) direction = new Vec3(1.0, 0.0, 0.0); Vec3 destination = target.m_20182_().m_82549_(direction.m_82541_().m_82490_(distance)); teleport(AscianEffects.ground(boss.m_9236_(), destination.f_82479_, Math.max(target.m_20186_(), boss.m_20186_()) + 4.0, destination.f_82481_), target); }
    /**
     * From 24 units away or more, the boss lands 5 units from the target. Otherwise up to 10
     * random spots at 12 to 24 units are tried, and if none passes, only the sound plays.
     */
    private void teleportAttack(LivingEntity target) {
        double distance = boss.m_20182_().m_82546_(target.m_20182_()).m_82542_(1.0, 0.0, 1.0).m_82553_();
        if (distance >= 24.0) { teleportNear(target, 5.0); return; }
        for (int index = 0; index < 10; index++) {
            // Within 6 units the angle stays on the boss's side of the target, at most a quarter
            // turn either way.
            double angle = boss.m_217043_().m_188500_() * Math.PI * 2.0; if (distance <= 6.0) angle = Math.atan2(boss.m_20189_() - target.m_20189_(), boss.m_20185_() - target.m_20185_()) + (boss.m_217043_().m_188500_() - 0.5) * Math.PI;
            double radius = 12.0 + boss.m_217043_().m_188500_() * 12.0;
            Vec3 destination = AscianEffects.ground(boss.m_9236_(), target.m_20185_() + Math.cos(angle) * radius, boss.m_20186_() + boss.m_217043_().m_188503_(48), target.m_20189_() + Math.sin(angle) * radius);
            // A spot is rejected if it lies below the boss, fails the fluid check at its block, or
            // fails the collision check for the boss's box moved there.
            if (destination.f_82480_ < boss.m_20186_() || !boss.m_9236_().m_6425_(BlockPos.m_274446_(destination)).m_76178_() || !boss.m_9236_().m_45756_(boss, boss.m_20191_().m_82383_(destination.m_82546_(boss.m_20182_())))) continue;
            teleport(destination, target); return;
        }
        teleportSound();
    }
    private void teleport(Vec3 destination, LivingEntity target) { teleportSound(); boss.m_6034_(destination.f_82479_, destination.f_82480_, destination.f_82481_); boss.m_20256_(Vec3.f_82478_); face(target); syncPosition(); teleportParticles(true); }
    private void teleportSound() { boss.m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F); }
    private void teleportParticles(boolean arrived) { VelleVoGoetyNetwork.sendAscianEffects(boss, arrived ? 10 : 9, List.of(boss.m_20182_())); }
    /**
     * Sends a teleport packet for the boss, so clients get its exact position after each
     * server-side move.
     */
    private void syncPosition() { ((ServerLevel) boss.m_9236_()).m_7726_().m_8445_(boss, new ClientboundTeleportEntityPacket(boss)); }

    /**
     * Ambience plays only outside transitions and stuns. The cooldown is decremented after the
     * test, so a cooldown of 20 runs every 21 ticks and 4 runs every 5. Phase 6 steps through
     * indices 1 to 5 instead of using the phase.
     */
    private void tickAmbience() {
        if (transitioning() || stunned()) return;
        if (ambienceCooldown-- > 0) return;
        if (players().isEmpty()) { ambienceCooldown = 20; return; }
        int sequenceIndex = phase == 6 ? 1 + ambienceSequence++ % 5 : phase;
        spells.ambience(sequenceIndex);
        ambienceCooldown = phase == 6 ? 4 : 20;
    }

    /**
     * Collects, in order and without duplicates: boss bar viewers, the target if it is a server
     * player, and server players within 64 of the boss's box. Skipped ones are then removed.
     */
    public Set<ServerPlayer> players() {
        Set<ServerPlayer> players = new LinkedHashSet<>(boss.bossBar.m_8324_());
        if (boss.m_5448_() instanceof ServerPlayer target) players.add(target);
        players.addAll(boss.m_9236_().m_45976_(ServerPlayer.class, boss.m_20191_().m_82400_(64.0)));
        players.removeIf(this::skip);
        return players;
    }

    /**
     * Runs once a second. It removes any buff configured for another phase but not the current
     * one, then applies the current buffs to the boss and the current debuffs to every listed
     * player.
     */
    private void refreshEffects() {
        Set<MobEffect> configuredTypes = new HashSet<>();
        for (AscianEffects.Effect configured : AscianEffects.parse(AscianKingConfig.BUFFS.get(phase - 1).get(), true))
            configuredTypes.add(configured.type());
        for (ForgeConfigSpec.ConfigValue<List<? extends String>> phaseBuffs : AscianKingConfig.BUFFS)
            for (AscianEffects.Effect stale : AscianEffects.parse(phaseBuffs.get(), true))
                if (!configuredTypes.contains(stale.type())) boss.m_21195_(stale.type());
        AscianEffects.apply(boss, AscianKingConfig.BUFFS.get(phase - 1).get(), true);
        for (ServerPlayer player : players()) AscianEffects.apply(player, AscianKingConfig.DEBUFFS.get(phase - 1).get(), false);
    }
    public void syncHud() {
        ensurePosture();
        PostureHudSync.sync(boss, boss.bossBar, posture, requiredGuards(), boss.m_6084_());
    }
    /**
     * Tears down the fight: the stun is released, the attack dropped, spells, warnings and fire
     * traps cleared, effect packet 0 sent with no positions, and the posture HUD hidden.
     */
    public void clear() {
        releaseStunAi();
        stun = 0; interruptAttack(); spells.clear();
        VelleVoVfx.clearWarningsForOwner(boss);
        VelleVoGoetyNetwork.clearFireTraps(boss);
        VelleVoGoetyNetwork.sendAscianEffects(boss, 0, List.of());
        PostureHudSync.hide(boss, boss.bossBar, requiredGuards());
    }

    /**
     * Only phase, transition, posture, stun and AI-lock state are stored; the current action and
     * cycle position are not, so a reloaded boss starts idle.
     */
    public void save(CompoundTag tag) {
        ensurePosture();
        tag.m_128405_("AscianPhase", phase); tag.m_128405_("AscianTransition", transitionTarget);
        tag.m_128405_("AscianTransitionAge", transitionAge);
        tag.m_128379_("AscianTransitionRear", transitionRear);
        tag.m_128405_("AscianPosture", posture); tag.m_128405_("AscianStun", stun);
        tag.m_128379_("AscianStunOwnsAi", stunOwnsAi); tag.m_128379_("AscianAiBeforeStun", aiBeforeStun);
    }

    /**
     * Values are clamped into range. Posture is read from AscianPosture, or else computed as
     * required minus AscianGuards. It is 0 while stunned, full during a transition, and a saved 0
     * without a stun is refilled.
     */
    public void load(CompoundTag tag) {
        releaseStunAi(); interruptAttack();
        phase = Math.max(1, Math.min(6, tag.m_128451_("AscianPhase")));
        transitionTarget = Math.max(0, Math.min(6, tag.m_128451_("AscianTransition")));
        transitionAge = Math.max(0, Math.min(AscianCombatTuning.TRANSITION_DURATION, tag.m_128451_("AscianTransitionAge")));
        transitionRear = tag.m_128441_("AscianTransitionRear") ? tag.m_128471_("AscianTransitionRear")
                : transitionTarget == 6 || AscianKingConfig.HARD_MODE.get();
        resetPosture();
        stun = transitioning() ? 0 : Math.max(0, tag.m_128451_("AscianStun"));
        int savedPosture = tag.m_128441_("AscianPosture")
                ? tag.m_128451_("AscianPosture")
                : requiredGuards() - Math.max(0, tag.m_128451_("AscianGuards"));
        posture = stunned() ? 0 : transitioning() ? requiredGuards() : Math.max(0, Math.min(requiredGuards(), savedPosture));
        if (posture == 0 && !stunned()) posture = requiredGuards();
        // When the saved stun held the AI, the flag from before the stun is restored first, so the
        // lock below keeps that value rather than the locked one.
        if (tag.m_128471_("AscianStunOwnsAi")) boss.m_21557_(tag.m_128471_("AscianAiBeforeStun"));
        if (stunned()) {
            // Restore through the same lock path used when posture hits zero.
            stunPositionTicks = 5;
            lockStunAi();
        }
        // forceSpell makes the first move after loading the first entry of the phase's cycle.
        forceSpell = true; syncHud();
    }

    /**
     * Health at or below a threshold's floor (the same product the health is pinned at) falls into
     * the next phase: of 1000, 900 gives 1, 850 gives 2, 250 gives 6, and 1000 gives 1.
     */
    public static int phaseFor(float health, float max) { for (int index = 1; index < 6; index++) if (health > max * THRESHOLDS[index]) return index; return 6; }
}
