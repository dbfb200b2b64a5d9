/*
 * Runs one meteor on the server and mirrors it on clients. The spell calls spawn, which places the
 * meteor above and behind its landing point and stamps BIRTH with the game time. Each server tick
 * derives the meteor's age from BIRTH, moves it straight toward the landing point for the first
 * LAND_TICK ticks and then along the ground through ChaosMeteorPath.roll, and blasts on a fixed
 * beat. Blasts can record trap patches, which tickTraps fires once and then expires, and
 * publishTrapVisuals copies them into synced data. Clients only smooth the position, sample a
 * fading trail and hand live patches to ChaosMeteorTrapEffects.
 */
package com.vellevo.goety.magic.focus;

import com.Polarice3.Goety.client.particles.CircleExplodeParticleOption;
import com.Polarice3.Goety.client.particles.ModParticleTypes;
import com.Polarice3.Goety.client.particles.SphereExplodeParticleOption;
import com.Polarice3.Goety.utils.ColorUtil;
import com.Polarice3.Goety.utils.ModDamageSource;
import com.vellevo.goety.magic.focus.client.ChaosMeteorTrapEffects;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

/**
 * The Ascian Meteor's visible, server-driven delivery. The meteor descends to its landing point,
 * then rolls along the ground and explodes every {@value #EXPLOSION_INTERVAL} ticks. When it leaves
 * traps, each explosion also leaves a patch that blasts again at {@value #TRAP_HIT_TICK} ticks and
 * is gone after {@value #TRAP_TICKS} ticks.
 */
public final class ChaosMeteorEntity extends Entity {
    /** Descent duration: the meteor descends for this long, and the first blast follows its impact. */
    private static final int LAND_TICK = 20;
    /** Ticks between successive explosions after landing. */
    private static final int EXPLOSION_INTERVAL = 20;
    /**
     * A patch blasts when its age equals this value, 21 ticks after the explosion that laid it.
     * TRAP_TICKS removes it at age 30, so it stays visible for nine ticks after its blast.
     */
    public static final int TRAP_HIT_TICK = LAND_TICK + 1;
    public static final int TRAP_TICKS = TRAP_HIT_TICK + 9;
    /** Explosion radius and the wider trap patch radius, before radius scaling. */
    private static final double EXPLOSION_RADIUS = 3.0;
    /**
     * This is 4.5 before scaling. explode also uses it as the particle size, so the visible blast
     * is wider than the 3.0 damage radius.
     */
    private static final double TRAP_RADIUS = EXPLOSION_RADIUS * 1.5;

    /**
     * Returns without effect when the caster check fails, when the start position is not loaded,
     * or when the entity type yields no instance. The cast sound plays only if the level accepted
     * the entity and playSound is set.
     */
    static void spawn(ServerLevel level,
                      LivingEntity caster,
                      Vec3 landing,
                      float yaw,
                      int lifetime,
                      float damage,
                      double radiusScale,
                      int burningTicks,
                      boolean leavesTraps,
                      boolean playSound) {
        if (!caster.m_6084_()) {
            return;
        }
        Vec3 face = Vec3.m_82498_(0.0F, yaw);
        // The start is 5 blocks back along the facing and 10 blocks up. For example, facing
        // (0,0,1) and landing (0,64,0) give start (0,74,-5).
        Vec3 start = landing.m_82546_(face.m_82490_(5.0D)).m_82520_(0.0D, 10.0D, 0.0D);
        if (!level.m_46805_(BlockPos.m_274446_(start))) {
            return;
        }
        ChaosMeteorEntity meteor = BattleFocusContent.CHAOS_METEOR.get().m_20615_(level);
        if (meteor == null) {
            return;
        }
        meteor.ownerId = caster.m_20148_();
        meteor.landing = landing;
        meteor.start = start;
        meteor.direction = face;
        meteor.lifetime = lifetime;
        meteor.damage = damage;
        meteor.radiusScale = radiusScale;
        meteor.burningTicks = burningTicks;
        meteor.leavesTraps = leavesTraps;
        meteor.m_7678_(start.f_82479_, start.f_82480_, start.f_82481_, yaw, 0.0F);
        // BIRTH is the meteor's only timebase, since every tick computes age as now minus BIRTH.
        // It is set before the entity is added, so clients receive it with the spawn.
        meteor.f_19804_.m_135381_(BIRTH, level.m_46467_());
        if (level.m_7967_(meteor) && playSound) {
            level.m_6263_(null,
                    start.f_82479_,
                    start.f_82480_,
                    start.f_82481_,
                    BattleFocusContent.CHAOS_METEOR_CAST.get(),
                    SoundSource.PLAYERS,
                    2.0F,
                    1.0F);
        }
    }

    /** Trail points older than this many ticks are dropped. */
    public static final int TRAIL_TICKS = 18;

    /**
     * Holds the game tick at spawn and is synced to clients. It stays -1 until spawn sets it, and
     * tickClient records no trail while it is negative.
     */
    private static final EntityDataAccessor<Long> BIRTH =
            SynchedEntityData.m_135353_(ChaosMeteorEntity.class, EntityDataSerializers.f_244073_);
    /** Tick from which this meteor no longer advances, or -1 while it is still flying. */
    private static final EntityDataAccessor<Long> STOPPED =
            SynchedEntityData.m_135353_(ChaosMeteorEntity.class, EntityDataSerializers.f_244073_);
    /**
     * The live set of trap patches ({@code Traps} list plus their shared {@code Scale}),
     * republished whenever a patch is added or removed.
     */
    private static final EntityDataAccessor<CompoundTag> TRAP_VISUALS =
            SynchedEntityData.m_135353_(ChaosMeteorEntity.class, EntityDataSerializers.f_135042_);

    /** One live ground patch as the client renders it. */
    public record TrapVisual(Vec3 center, long born, float scale) {}

    /**
     * This server-side state is filled only by spawn, and neither tag method stores it. A null
     * ownerId makes the first server tick remove the meteor.
     */
    private UUID ownerId;
    private Vec3 start;
    private Vec3 landing;
    private Vec3 direction;
    private int lifetime;
    private int burningTicks;
    /**
     * Holds the last age acted on. It starts at 0, so age 0 is ignored and the first tick that
     * acts must see age 1.
     */
    private int lastAge;
    private float damage;
    private double radiusScale;
    private boolean leavesTraps;
    /**
     * Server-only list of live patches. Every add or removal is mirrored into TRAP_VISUALS by
     * publishTrapVisuals.
     */
    private final List<Trap> traps = new ArrayList<>(5);
    /** Client-side trail samples; server ticks never touch it. */
    private final Deque<TrailPoint> trail = new ArrayDeque<>();
    /** Snapshot from the last TRAP_VISUALS sync, used by {@link ChaosMeteorTrapEffects}. */
    private List<TrapVisual> trapVisuals = List.of();
    /**
     * Client-only smoothing target and the number of ticks left to reach it. Both are set by the
     * position update override and used up by tickClient.
     */
    private Vec3 clientDestination;
    private int interpolationTicks;

    /**
     * A patch centre and the game tick at which it was laid. The patch's age and both of its
     * deadlines are measured from that tick.
     */
    private record Trap(Vec3 center, long born) {}

    /** A point the meteor held during the trail's visible window. */
    public record TrailPoint(Vec3 position, long tick) {}

    public ChaosMeteorEntity(EntityType<? extends ChaosMeteorEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
        this.m_20242_(true);
    }

    @Override
    protected void m_8097_() {
        // A STOPPED value of -1 means the meteor is still flying. An empty TRAP_VISUALS tag reads
        // back as an empty Traps list, so clients start with no patches.
        this.f_19804_.m_135372_(BIRTH, -1L);
        this.f_19804_.m_135372_(STOPPED, -1L);
        this.f_19804_.m_135372_(TRAP_VISUALS, new CompoundTag());
    }

    public long visualBirth() {
        return this.f_19804_.m_135370_(BIRTH);
    }

    public long stoppedAt() {
        return this.f_19804_.m_135370_(STOPPED);
    }

    /**
     * Returns the live deque itself rather than a copy. It changes every client tick.
     */
    public Iterable<TrailPoint> trail() {
        return this.trail;
    }

    public List<TrapVisual> trapVisuals() {
        return this.trapVisuals;
    }

    /**
     * Runs only on the client, and only for TRAP_VISUALS. It rebuilds the patch list from the
     * snapshot, giving every entry the snapshot's single Scale. The result is an unmodifiable
     * copy, so a previously returned trapVisuals list is never changed in place.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);
        if (this.m_9236_().f_46443_ && TRAP_VISUALS.equals(key)) {
            CompoundTag data = this.f_19804_.m_135370_(TRAP_VISUALS);
            // 10 is the compound tag type
            ListTag entries = data.m_128437_("Traps", 10);
            List<TrapVisual> visuals = new ArrayList<>(entries.size());
            float scale = data.m_128457_("Scale");
            for (Tag entry : entries) {
                // The cast holds because the entries were read as type 10, which is the only type
                // publishTrapVisuals writes.
                CompoundTag trap = (CompoundTag) entry;
                Vec3 center = new Vec3(trap.m_128459_("X"), trap.m_128459_("Y"), trap.m_128459_("Z"));
                visuals.add(new TrapVisual(center, trap.m_128454_("Born"), scale));
            }
            this.trapVisuals = List.copyOf(visuals);
        }
    }

    /**
     * Client ticks branch off at once. A server tick first removes the meteor if the owner cannot
     * be found, fails the caster checks, or the meteor's block is not loaded. Only then does it
     * advance the flight, fire traps and check for retirement.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        long now = this.m_9236_().m_46467_();
        if (this.m_9236_().f_46443_) {
            tickClient(now);
            return;
        }
        ServerLevel level = (ServerLevel) this.m_9236_();
        Entity owner = this.ownerId == null ? null : level.m_8791_(this.ownerId);
        if (!(owner instanceof LivingEntity caster) || !caster.m_6084_() || caster.m_213877_()
                || caster.m_5833_() || !level.m_46805_(this.m_20183_())) {
            this.m_146870_();
            return;
        }

        long age = now - this.visualBirth();
        // Advance at most once per game tick; a skipped tick retires the meteor.
        if (age <= this.lastAge) {
            return;
        }
        // For example, if lastAge is 5 and this tick sees age 7, the meteor is removed rather than
        // jumping ahead.
        if (age > this.lastAge + 1) {
            this.m_146870_();
            return;
        }
        this.lastAge = (int) age;
        // Movement and blasts happen only while STOPPED is unset. Once stamped, it is never
        // cleared, but traps keep ticking afterwards.
        if (this.stoppedAt() < 0L) {
            Vec3 planned;
            // Lifetime ends the flight. With a lifetime of 45, the meteor stops at age 45.
            if (age >= this.lifetime) {
                planned = null;
            } else if (age <= LAND_TICK) {
                // This is a straight interpolation from start to landing. Age 10 gives the
                // midpoint, and age 20 lands exactly on the landing point.
                planned = this.start.m_165921_(this.landing, age / (double) LAND_TICK);
            } else {
                planned = ChaosMeteorPath.roll(level, caster, this.m_20182_(), this.direction);
            }
            // A null or unloaded position stops the meteor where it is.
            if (planned != null && level.m_46805_(BlockPos.m_274446_(planned))) {
                this.m_146884_(planned);
                // Blasts fall on ages 20, 40, 60 and so on while the meteor keeps moving. A
                // lifetime of 45 gives blasts at 20 and 40 only.
                if (age >= LAND_TICK && (age - LAND_TICK) % EXPLOSION_INTERVAL == 0L) {
                    explode(level, caster, now);
                }
            } else {
                this.f_19804_.m_135381_(STOPPED, now);
            }
        }
        // The state is checked again because the explosion's damage pass may have changed the
        // meteor or the caster.
        if (this.m_213877_() || !caster.m_6084_() || caster.m_213877_() || caster.m_9236_() != level) {
            this.m_146870_();
            return;
        }
        tickTraps(level, caster, now);

        // Retire once stopped, the trail has faded and no trap remains.
        if (this.stoppedAt() >= 0L && now - this.stoppedAt() >= TRAIL_TICKS && this.traps.isEmpty()) {
            this.m_146870_();
        }
    }

    /**
     * Draws fire and ember particles and plays the blast sound at the meteor's current position.
     * It then damages targets within 3.0 times radiusScale. A patch is recorded only if the meteor
     * is still present after the damage pass.
     */
    private void explode(ServerLevel level, LivingEntity caster, long now) {
        Vec3 center = this.m_20182_();
        float visualSize = (float) (TRAP_RADIUS * this.radiusScale);
        ColorUtil fire = new ColorUtil(0xFF8905);
        level.m_8767_(new CircleExplodeParticleOption(fire.red, fire.green, fire.blue, visualSize, 1), center.f_82479_, center.f_82480_,
                center.f_82481_, 0, 0.0, 0.0, 0.0, 0.0);
        level.m_8767_(new SphereExplodeParticleOption(fire, visualSize, 1), center.f_82479_, center.f_82480_,
                center.f_82481_, 0, 0.0, 0.0, 0.0, 0.0);
        ColorUtil embers = new ColorUtil(0xAC9B8F);
        for (int i = 0; i < 8; ++i) {
            level.m_8767_(ModParticleTypes.BIG_CULT_SPELL.get(), center.f_82479_ + this.f_19796_.m_188500_() - 0.5D,
                    center.f_82480_ + this.f_19796_.m_188500_(), center.f_82481_ + this.f_19796_.m_188500_() - 0.5D, 0,
                    embers.red, embers.green, embers.blue, 1.0);
        }
        level.m_8767_(ModParticleTypes.BIG_FIRE_GROUND.get(), center.f_82479_, center.f_82480_, center.f_82481_,
                8, 0.25, 0.0, 0.25, 0.0);
        level.m_6263_(null, center.f_82479_, center.f_82480_, center.f_82481_, SoundEvents.f_11913_,
                SoundSource.PLAYERS, 3.0F, 0.7F * (0.8F + this.f_19796_.m_188501_() * 0.4F));
        hit(level, caster, center, EXPLOSION_RADIUS * this.radiusScale);
        if (this.leavesTraps && !this.m_213877_()) {
            this.traps.add(new Trap(center, now));
            publishTrapVisuals();
        }
    }

    /** Removes expired or unloaded trap patches and fires each patch's delayed blast. */
    private void tickTraps(ServerLevel level, LivingEntity caster, long now) {
        // A patch laid at tick 40 blasts at tick 61 and is removed at tick 70. A patch whose
        // centre becomes unloaded is removed early.
        double radius = TRAP_RADIUS * this.radiusScale;
        boolean changed = false;
        Iterator<Trap> iterator = this.traps.iterator();
        while (iterator.hasNext()) {
            Trap trap = iterator.next();
            Vec3 center = trap.center();
            long age = now - trap.born();
            if (age >= TRAP_TICKS || !level.m_46805_(BlockPos.m_274446_(center))) {
                iterator.remove();
                changed = true;
                continue;
            }
            if (age == TRAP_HIT_TICK) {
                level.m_6263_(null, center.f_82479_, center.f_82480_, center.f_82481_, SoundEvents.f_11913_,
                        SoundSource.PLAYERS, 1.0F, 0.5F);
                hit(level, caster, center, radius);
                if (this.m_213877_() || !caster.m_6084_() || caster.m_213877_() || caster.m_9236_() != level) {
                    // Leaves the loop at once if the blast changed the meteor or the caster. This
                    // also skips the publish below for this tick.
                    return;
                }
            }
        }
        if (changed) {
            publishTrapVisuals();
        }
    }

    /** Syncs the current trap patches to clients through TRAP_VISUALS. */
    private void publishTrapVisuals() {
        ListTag entries = new ListTag();
        for (Trap trap : this.traps) {
            CompoundTag entry = new CompoundTag();
            entry.m_128347_("X", trap.center().f_82479_);
            entry.m_128347_("Y", trap.center().f_82480_);
            entry.m_128347_("Z", trap.center().f_82481_);
            entry.m_128356_("Born", trap.born());
            entries.add(entry);
        }
        CompoundTag snapshot = new CompoundTag();
        // For example, a radiusScale of 1.2 sends a Scale of 2.7.
        snapshot.m_128350_("Scale", (float) (2.25D * this.radiusScale));
        snapshot.m_128365_("Traps", entries);
        this.f_19804_.m_135381_(TRAP_VISUALS, snapshot);
    }

    /**
     * The hellfire source names both the meteor and the caster. The caster checks are repeated
     * before every target, so a change during the loop stops the remaining hits.
     */
    private void hit(ServerLevel level, LivingEntity caster, Vec3 center, double radius) {
        if (this.damage <= 0.0F) {
            // No damage configured: the blast is particles and sound only.
            return;
        }
        DamageSource source = ModDamageSource.hellfire(this, caster);
        for (LivingEntity target : BattleFocusCombat.sphereTargets(level, caster, center, radius)) {
            if (this.m_213877_() || !caster.m_6084_() || caster.m_213877_() || caster.m_9236_() != level) {
                return;
            }
            // Burning is applied only when the hit registers, burningTicks is positive, and the
            // target is still alive and passes the immunity check.
            if (target.m_6084_() && BattleFocusCombat.hurtSegment(target, source, this.damage)
                    && this.burningTicks > 0 && target.m_6084_() && !target.m_5825_()) {
                // Math.max keeps a longer existing burn from being shortened.
                target.m_7311_(Math.max(target.m_20094_(), this.burningTicks));
            }
        }
    }

    @Override
    public void m_6453_(double x, double y, double z, float yaw, float pitch, int interpolation, boolean teleport) {
        // Blend toward the server position over a few client ticks in tickClient.
        this.clientDestination = new Vec3(x, y, z);
        // A teleport snaps in one tick, and any other update blends over three ticks.
        this.interpolationTicks = teleport ? 1 : 3;
    }

    private void tickClient(long now) {
        if (this.interpolationTicks > 0) {
            // The fraction grows as ticks run out, 1/3, then 1/2, then 1, so the third step lands
            // exactly on the destination.
            this.m_146884_(this.m_20182_().m_165921_(this.clientDestination, 1.0D / this.interpolationTicks--));
        }
        // Samples are taken only after BIRTH has arrived and before the stop tick, so the trail
        // stops growing once the meteor stops.
        if (this.visualBirth() >= 0L && (this.stoppedAt() < 0L || now < this.stoppedAt())) {
            this.trail.addLast(new TrailPoint(this.m_20182_(), now));
        }
        // A point taken at tick t is dropped once now reaches t + 18, which keeps the trail within
        // the last TRAIL_TICKS ticks.
        while (!this.trail.isEmpty() && this.trail.getFirst().tick() <= now - TRAIL_TICKS) {
            this.trail.removeFirst();
        }
        if (!this.trapVisuals.isEmpty()) {
            ChaosMeteorTrapEffects.emit(this, now);
        }
    }

    @Override
    public AABB m_6921_() {
        // Expands the entity box by 9, 12 and 9 blocks, so the meteor and its effects around it
        // are not culled while the small box itself is out of view.
        return this.m_20191_().m_82377_(9.0, 12.0, 9.0);
    }

    @Override
    public boolean m_6783_(double distance) {
        // Visible up to 256 blocks away.
        return distance < 256.0D * 256.0D;
    }

    /**
     * Empty, so no meteor state is read from tags.
     */
    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    /**
     * Empty, so no meteor state is written to tags.
     */
    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Uses Forge's spawning packet so the client builds its copy through this entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
