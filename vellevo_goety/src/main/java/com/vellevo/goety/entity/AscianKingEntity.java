/*
 * Defines a boss mob that delegates its fight logic to an AscianCombatController and adds a timed
 * summon intro, config-driven stats, a slow death sequence and GeckoLib animations. On the server,
 * each tick runs the summon countdown or the controller's tick, then copies the controller's phase
 * and stun flag into synced entity data and updates the boss bar. The client reads those synced
 * values, plus an action id and an action serial, to pick and restart animations. Damage passes
 * through ApollyonDamageRules and a shared CombatHealthProtection, which also brackets every
 * deliberate health write with beginRestore and endRestore.
 */
package com.vellevo.goety.entity;

import com.Polarice3.Goety.common.effects.GoetyEffects;
import com.mojang.logging.LogUtils;
import com.vellevo.goety.combat.ApollyonDamageRules;
import com.vellevo.goety.combat.ApollyonDeathEffects;
import com.vellevo.goety.combat.ascian.AscianCombatController;
import com.vellevo.goety.config.AscianKingConfig;
import com.vellevo.library.combat.CombatHealthEntity;
import com.vellevo.library.combat.CombatHealthProtection;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetEntityDataPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public final class AscianKingEntity
extends PathfinderMob
implements Enemy,
GeoEntity,
CombatHealthEntity {
    /**
     * Synced values, all registered with defaults in m_8097_. ACTION holds the current animation
     * id. ACTION_SERIAL is bumped on every action() call so the client can see a repeat of the
     * same id.
     */
    private static final EntityDataAccessor<Integer> ACTION = SynchedEntityData.m_135353_(AscianKingEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ACTION_SERIAL = SynchedEntityData.m_135353_(AscianKingEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> VISUAL_PHASE = SynchedEntityData.m_135353_(AscianKingEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> STUNNED = SynchedEntityData.m_135353_(AscianKingEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> SUMMON_TICKS = SynchedEntityData.m_135353_(AscianKingEntity.class, EntityDataSerializers.f_135028_);
    /**
     * These three remember the AI and gravity flags that were in place before the summon locked
     * them. They are saved to NBT so a reload mid-summon can restore them.
     */
    private boolean summonOwnsControl;
    private boolean summonPreviousAi;
    private boolean summonPreviousGravity;
    public static final int SUMMON_DURATION = 60;
    /**
     * Client-only bookkeeping: the last action serial seen and the tick count when it changed,
     * which visualActionAge measures from.
     */
    private int clientActionSerial = -1;
    private int clientActionTick;
    private final CombatHealthProtection healthProtection = new CombatHealthProtection();
    public final ServerBossEvent bossBar = new ServerBossEvent(Component.m_237113_("\u65e0\u5f71\u4e4b\u738b"), BossEvent.BossBarColor.YELLOW, BossEvent.BossBarOverlay.NOTCHED_10);
    public final AscianCombatController combat = new AscianCombatController(this);
    private boolean initialized;
    /**
     * This is -1 until applyConfig first writes max health. It is reset to -1 on load, so the next
     * applyConfig call always re-applies the configured value.
     */
    private double configuredHealth = -1.0;
    /**
     * Kept apart from clientActionSerial because the animation controller's callback tracks serial
     * changes on its own.
     */
    private int clientAnimationSerial = -1;
    private static final EntityDataAccessor<Boolean> WINGS = SynchedEntityData.m_135353_(AscianKingEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Float> WING_SCALE = SynchedEntityData.m_135353_(AscianKingEntity.class, EntityDataSerializers.f_135029_);
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation DEATH = RawAnimation.begin().thenPlayAndHold("death");
    public static final int DEATH_TICKS = 80;
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public AscianKingEntity(EntityType<? extends AscianKingEntity> type, Level level) {
        super(type, level);
        this.m_21530_();
        this.healthProtection.enable();
    }

    public boolean m_6785_(double distance) {
        return false;
    }

    public boolean m_8023_() {
        return true;
    }

    /**
     * The check runs only on the server and only for a DISCARDED removal of an entity that is
     * still alive. The log holds up to eight stack frames joined with " <- ".
     */
    public void m_142687_(Entity.RemovalReason reason) {
        // Logs the callers when a living king is discarded, to trace unexpected despawns.
        if (!this.m_9236_().f_46443_ && reason == Entity.RemovalReason.DISCARDED && this.m_6084_()) {
            LogUtils.getLogger().warn("Ascian King discarded alive: uuid={}, position={}, persistent={}, callers={}", this.m_20148_(), this.m_20182_(), this.m_21532_(), StackWalker.getInstance().walk(frames -> frames.limit(8L).map(frame -> frame.getClassName() + "." + frame.getMethodName()).collect(Collectors.joining(" <- "))));
        }
        super.m_142687_(reason);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Default attributes. applyConfig later overwrites the first attribute with
        // AscianKingConfig.HEALTH and the last two with AscianKingConfig.ARMOR.
        return PathfinderMob.m_21552_().m_22268_(Attributes.f_22276_, 600.0).m_22268_(Attributes.f_22279_, 0.15).m_22268_(Attributes.f_22278_, 1.0).m_22268_(Attributes.f_22277_, 60.0).m_22268_(Attributes.f_22281_, 20.0).m_22268_(Attributes.f_22284_, 10.0).m_22268_(Attributes.f_22285_, 10.0);
    }

    protected void m_8099_() {
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
    }

    /**
     * The order matters here. The summon lock and combat.beforeEntityTick run before the
     * superclass tick, so frozen AI and zero velocity hold for this tick. The client only records
     * when the action serial changes and then returns early.
     */
    public void m_8119_() {
        if (!this.m_9236_().f_46443_ && this.isSummoning()) {
            this.lockSummonControl();
        }
        if (!this.m_9236_().f_46443_ && this.m_6084_()) {
            this.combat.beforeEntityTick();
        }
        super.m_8119_();
        this.m_20095_();
        if (this.m_9236_().f_46443_) {
            if (this.clientActionSerial != this.visualSerial()) {
                this.clientActionSerial = this.visualSerial();
                this.clientActionTick = this.f_19797_;
            }
            return;
        }
        this.healthProtection.tick();
        // Config is applied once on the first server tick and then every 20 ticks, so config edits
        // reach a live boss within a second. Passing !initialized means only the very first
        // application forces full health.
        if (this.m_6084_() && (!this.initialized || this.f_19797_ % 20 == 0)) {
            this.applyConfig(!this.initialized);
        }
        this.initialized = true;
        if (this.m_6084_()) {
            // While summoning, motion is zeroed and SUMMON_TICKS counts down. The tick on which it
            // reaches 0 gives control back, and combat.tick only starts on the next tick.
            if (this.isSummoning()) {
                this.m_20256_(Vec3.f_82478_);
                this.f_19804_.m_135381_(SUMMON_TICKS, this.summonTicks() - 1);
                if (!this.isSummoning()) {
                    this.releaseSummonControl();
                }
            } else {
                this.combat.tick();
            }
        }
        this.f_19804_.m_135381_(VISUAL_PHASE, this.combat.phase());
        this.f_19804_.m_135381_(STUNNED, this.combat.stunned());
        this.bossBar.m_142711_(this.m_21223_() / this.m_21233_());
    }

    /**
     * Health is rescaled only when the configured value differs from the last one applied. For
     * example, at 300 of 600 with a new config of 200, health is clamped to 200. At 600 of 600
     * with a new config of 1000, health becomes 1000. At 300 of 600 with a new config of 1000,
     * health stays at 300.
     */
    private void applyConfig(boolean resetHealth) {
        this.healthProtection.beginRestore();
        try {
            double configuredMax = AscianKingConfig.HEALTH.get();
            float oldMax = this.m_21233_();
            float oldHealth = this.m_21223_();
            if (this.configuredHealth != configuredMax) {
                this.m_21051_(Attributes.f_22276_).m_22100_(configuredMax);
                this.configuredHealth = configuredMax;
                if (resetHealth || oldHealth >= oldMax) {
                    this.m_21153_(this.m_21233_());
                } else if (oldHealth > this.m_21233_()) {
                    this.m_21153_(this.m_21233_());
                }
            }
            this.m_21051_(Attributes.f_22284_).m_22100_(AscianKingConfig.ARMOR.get());
            this.m_21051_(Attributes.f_22285_).m_22100_(AscianKingConfig.ARMOR.get());
            this.f_21364_ = AscianKingConfig.EXPERIENCE.get();
        }
        finally {
            this.healthProtection.endRestore();
        }
    }

    /**
     * Bumping the serial on every call lets the client restart an animation even when the same id
     * is set twice in a row.
     */
    public void action(int id) {
        this.f_19804_.m_135381_(ACTION, id);
        this.f_19804_.m_135381_(ACTION_SERIAL, this.f_19804_.m_135370_(ACTION_SERIAL) + 1);
    }

    /**
     * Packs the entity data and, when the result is non-null on a server level, sends it at once
     * as a set-entity-data packet through the level's chunk source, instead of waiting for the
     * regular sync.
     */
    public void syncAction() {
        List packedData;
        if (this.m_9236_() instanceof ServerLevel && (packedData = this.f_19804_.m_135378_()) != null) {
            ((ServerLevel)this.m_9236_()).m_7726_().m_8445_(this, new ClientboundSetEntityDataPacket(this.m_19879_(), packedData));
        }
    }

    public int visualAction() {
        return this.f_19804_.m_135370_(ACTION);
    }

    public int visualSerial() {
        return this.f_19804_.m_135370_(ACTION_SERIAL);
    }

    public int visualPhase() {
        return this.f_19804_.m_135370_(VISUAL_PHASE);
    }

    public boolean visualStunned() {
        return this.f_19804_.m_135370_(STUNNED);
    }

    public int summonTicks() {
        return this.f_19804_.m_135370_(SUMMON_TICKS);
    }

    public boolean isSummoning() {
        return this.summonTicks() > 0;
    }

    /**
     * Counts up from partialTick at the start of a summon to SUMMON_DURATION. For example,
     * SUMMON_TICKS 60 gives partialTick, SUMMON_TICKS 30 with partialTick 0.5 gives 30.5, and 0
     * gives 60.
     */
    public float summonAge(float partialTick) {
        return Math.min(SUMMON_DURATION, SUMMON_DURATION - this.summonTicks() + partialTick);
    }

    // Freezes AI and gravity during the summon, remembering the prior state once.
    private void lockSummonControl() {
        if (!this.summonOwnsControl) {
            this.summonPreviousAi = this.m_21525_();
            this.summonPreviousGravity = this.m_20068_();
            this.summonOwnsControl = true;
        }
        this.m_21557_(true);
        this.m_20242_(true);
        this.m_21573_().m_26573_();
        this.m_20256_(Vec3.f_82478_);
    }

    /**
     * Does nothing unless a lock is held, so calling it twice cannot restore stale flags.
     */
    private void releaseSummonControl() {
        if (this.summonOwnsControl) {
            this.m_21557_(this.summonPreviousAi);
            this.m_20242_(this.summonPreviousGravity);
            this.summonOwnsControl = false;
        }
    }

    /**
     * Clamped at 0 so a tick count that runs behind clientActionTick cannot give a negative age.
     */
    public float visualActionAge(float partialTick) {
        return Math.max(0.0f, this.f_19797_ - this.clientActionTick + partialTick);
    }

    /**
     * A command kill skips every guard: it clears combat, hides the boss bar and removes the
     * entity. Otherwise the hit is refused during the summon, during a phase transition, while
     * healthProtection's hit immunity lasts, or when the routed attacker counts as friendly.
     * f_19802_ is cleared before delegating, so hit spacing is gated by the protection counter
     * above.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (ApollyonDamageRules.commandKill(source, amount)) {
            this.combat.clear();
            this.bossBar.m_8321_(false);
            this.m_146870_();
            return true;
        }
        if (this.isSummoning()) {
            return false;
        }
        DamageSource routedSource = ApollyonDamageRules.ordinaryKill(this, source, amount);
        if (this.combat.transitioning() || this.healthProtection.invulnerabilityTicks() > 0 || this.combat.friendly(routedSource.m_7639_())) {
            return false;
        }
        this.f_19802_ = 0;
        return super.m_6469_(routedSource, amount);
    }

    /**
     * Repeats the guards from the damage entry point, so a path that reaches this method directly
     * is still blocked during the summon, transitions, immunity or friendly hits.
     */
    protected void m_6475_(DamageSource source, float amount) {
        if (this.isSummoning()) {
            return;
        }
        if (this.combat.friendly(source.m_7639_())) {
            return;
        }
        if (this.combat.transitioning() || this.healthProtection.invulnerabilityTicks() > 0) {
            return;
        }
        super.m_6475_(ApollyonDamageRules.ordinaryKill(this, source, amount), amount);
    }

    public boolean m_5825_() {
        return true;
    }

    public boolean m_213824_() {
        return false;
    }

    public boolean m_21222_() {
        return true;
    }

    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    public boolean m_142535_(float distance, float damageMutliplier, DamageSource source) {
        return false;
    }

    /**
     * Rejects BURN_HEX, one further vanilla effect and every HARMFUL-category effect before asking
     * the superclass.
     */
    public boolean m_7301_(MobEffectInstance effect) {
        return effect.m_19544_() != GoetyEffects.BURN_HEX.get() && effect.m_19544_() != MobEffects.f_19615_ && effect.m_19544_().m_19483_() != MobEffectCategory.HARMFUL && super.m_7301_(effect);
    }

    /**
     * An effect is accepted only when the source entity is the king itself or m_19486_ holds for
     * the effect, and the superclass also allows it.
     */
    public boolean m_147207_(MobEffectInstance effect, @Nullable Entity entity) {
        return (entity == this || effect.m_19544_().m_19486_()) && super.m_147207_(effect, entity);
    }

    public CombatHealthProtection combatHealthProtection() {
        return this.healthProtection;
    }

    public double combatDamageCap() {
        return AscianKingConfig.DAMAGE_CAP.get();
    }

    public int combatHitInvulnerabilityTicks() {
        return AscianKingConfig.INVULNERABILITY.get();
    }

    /**
     * Health is locked for the whole summon and for each phase transition. These are the same two
     * windows in which the damage methods refuse hits.
     */
    public boolean combatHealthLocked() {
        return this.isSummoning() || this.combat.transitioning();
    }

    public boolean handleCombatHealthLoss(float amount) {
        return this.combat.interceptHealthLoss(amount);
    }

    /**
     * Writes health inside the restore bracket so a phase-driven health change is not handled as
     * combat damage.
     */
    public void setPhaseHealth(float health) {
        this.healthProtection.beginRestore();
        try {
            this.m_21153_(health);
        }
        finally {
            this.healthProtection.endRestore();
        }
    }

    /**
     * Adding a player to the boss bar also calls combat.syncHud, so a player who arrives mid-fight
     * gets the current HUD state.
     */
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        this.bossBar.m_6543_(player);
        this.combat.syncHud();
    }

    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossBar.m_6539_(player);
    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ACTION, 0);
        this.f_19804_.m_135372_(ACTION_SERIAL, 0);
        this.f_19804_.m_135372_(VISUAL_PHASE, 1);
        this.f_19804_.m_135372_(STUNNED, false);
        this.f_19804_.m_135372_(SUMMON_TICKS, 0);
        this.f_19804_.m_135372_(WINGS, true);
        this.f_19804_.m_135372_(WING_SCALE, 1.5f);
    }

    public boolean wingsVisible() {
        return this.f_19804_.m_135370_(WINGS);
    }

    public float wingScale() {
        return this.f_19804_.m_135370_(WING_SCALE);
    }

    public void setWingsVisible(boolean visible) {
        this.f_19804_.m_135381_(WINGS, visible);
    }

    public void setWingScale(float scale) {
        // Non-finite input falls back to 1.5, and other values are clamped to 0.6–2.0. For
        // example, 3.0 becomes 2.0, 0.1 becomes 0.6 and NaN becomes 1.5.
        this.f_19804_.m_135381_(WING_SCALE, Float.isFinite(scale) ? Math.max(0.6f, Math.min(2.0f, scale)) : 1.5f);
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("AscianWings", this.wingsVisible());
        tag.m_128350_("AscianWingScale", this.wingScale());
        this.combat.save(tag);
        tag.m_128379_("AscianInitialized", this.initialized);
        tag.m_128405_("AscianHitImmunity", this.healthProtection.invulnerabilityTicks());
        tag.m_128405_("AscianSummonTicks", this.summonTicks());
        tag.m_128379_("AscianSummonOwnsControl", this.summonOwnsControl);
        tag.m_128379_("AscianSummonPreviousAi", this.summonPreviousAi);
        tag.m_128379_("AscianSummonPreviousGravity", this.summonPreviousGravity);
    }

    /**
     * The superclass load runs inside the restore bracket because it sets health from the tag.
     * Wing keys are applied only when present, so older tags keep the 1.5 and visible defaults.
     */
    public void m_7378_(CompoundTag tag) {
        this.healthProtection.beginRestore();
        try {
            super.m_7378_(tag);
        }
        finally {
            this.healthProtection.endRestore();
        }
        this.m_21530_();
        if (tag.m_128441_("AscianWings")) {
            this.setWingsVisible(tag.m_128471_("AscianWings"));
        }
        if (tag.m_128441_("AscianWingScale")) {
            this.setWingScale(tag.m_128457_("AscianWingScale"));
        }
        this.initialized = tag.m_128471_("AscianInitialized");
        this.configuredHealth = -1.0;
        this.healthProtection.setInvulnerabilityTicks(tag.m_128451_("AscianHitImmunity"));
        this.combat.load(tag);
        // The saved summon counter is clamped to 0–SUMMON_DURATION, so a corrupt value cannot make
        // the intro endless or negative.
        this.f_19804_.m_135381_(SUMMON_TICKS, Math.max(0, Math.min(SUMMON_DURATION, tag.m_128451_("AscianSummonTicks"))));
        // If the save was taken while the summon held control, the remembered flags are put back
        // first. Ownership is then cleared so that lockSummonControl captures those real flags,
        // not the locked ones, when a summon is still running.
        if (tag.m_128471_("AscianSummonOwnsControl")) {
            this.m_21557_(tag.m_128471_("AscianSummonPreviousAi"));
            this.m_20242_(tag.m_128471_("AscianSummonPreviousGravity"));
        }
        this.summonOwnsControl = false;
        if (this.isSummoning()) {
            this.lockSummonControl();
        }
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // On each change of ACTION_SERIAL the controller is force-reset so the chosen clip starts
        // from frame zero. Action ids 2 and 10 both map to attack1, and any unmapped id falls back
        // to idle.
        controllers.add(new AnimationController(this, "body", 0, state -> {
            int serial = this.f_19804_.m_135370_(ACTION_SERIAL);
            if (serial != this.clientAnimationSerial) {
                state.getController().forceAnimationReset();
                this.clientAnimationSerial = serial;
            }
            String animation = switch (this.f_19804_.m_135370_(ACTION)) {
                case 2, 10 -> "attack1";
                case 1 -> "teleport";
                case 4 -> "barrage";
                case 3 -> "lightning_call";
                case 5 -> "shoot";
                case 11 -> "attack2";
                case 12 -> "attack3";
                case 13 -> "attack4";
                default -> "idle";
            };
            // Death overrides every action with a clip that plays and holds. Idle loops, while
            // every other clip plays once.
            return state.setAndContinue(this.m_21224_() ? DEATH : (animation.equals("idle") ? IDLE : RawAnimation.begin().thenPlay(animation)));
        }));
    }

    /**
     * The combat state and the boss bar are cleared before the superclass death handling runs.
     */
    public void m_6667_(DamageSource source) {
        this.combat.clear();
        this.bossBar.m_8321_(false);
        super.m_6667_(source);
    }

    /**
     * Runs each tick while dying. On the first server tick it clears combat and hides the boss
     * bar, and when the counter first reaches 1 it plays a hostile sound. On every tick navigation
     * is stopped and motion zeroed.
     */
    protected void m_6153_() {
        if (this.f_20919_ == 0 && !this.m_9236_().f_46443_) {
            this.combat.clear();
            this.bossBar.m_8321_(false);
        }
        ++this.f_20919_;
        if (this.f_20919_ == 1 && !this.m_9236_().f_46443_) {
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12556_, SoundSource.HOSTILE, 1.0f, 1.0f);
        }
        this.m_21573_().m_26573_();
        this.m_20256_(Vec3.f_82478_);
        // The explosion and removal happen when the counter reaches DEATH_TICKS.
        if (this.f_20919_ >= DEATH_TICKS && !this.m_9236_().f_46443_) {
            ApollyonDeathEffects.explodeAscian(this);
            this.m_9236_().m_7605_(this, (byte)60);
            // Removal uses KILLED, not DISCARDED, so the alive-discard log in m_142687_ is not
            // triggered here.
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }

    public float effectOpacity(float partialTick) {
        // Fades over the last 20 death ticks. For example, a counter of 70 with partialTick 0
        // gives (80−70)/20 = 0.5, and a counter of 60 or lower gives 1. While alive the result is
        // always 1.
        return this.m_21224_() ? Math.max(0.0f, Math.min(1.0f, (DEATH_TICKS - this.f_20919_ - partialTick) / 20.0f)) : 1.0f;
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
