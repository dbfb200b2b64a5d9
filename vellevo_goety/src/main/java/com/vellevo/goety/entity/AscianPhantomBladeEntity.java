/*
 * Runs a short-lived flying blade cast by an AscianKingEntity. Each server tick it sweeps a thin,
 * rolled box forward and reports every living target it overlaps to the king's spell handler, once
 * per target. spawn aims the blade at the target, stores the king's current spell epoch and roll,
 * and adds it to the world. The tick method then checks the blade's age and owner, tests nearby
 * candidates, and moves the blade by its velocity. Because valid compares epochs, raising the
 * king's spell epoch cancels blades from earlier casts, and clients only replay positions sent by
 * the server.
 */
package com.vellevo.goety.entity;

import com.vellevo.goety.registry.AscianKingRegistry;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.network.NetworkHooks;

public final class AscianPhantomBladeEntity extends Projectile implements IEntityAdditionalSpawnData {
    public static final int LIFETIME = 30;
    public static final int COLOR = 0xAA55FF;
    public static final double SPEED = 2.0;
    /**
     * Synced roll in degrees around the flight direction, 45 by default; it tilts the blade's wide
     * side away from horizontal for the hit test, and clients can read it through roll().
     */
    private static final EntityDataAccessor<Float> ROLL = SynchedEntityData.m_135353_(
            AscianPhantomBladeEntity.class, EntityDataSerializers.f_135029_);
    /**
     * UUIDs of targets already struck, so a target that stays inside the sweep over several ticks
     * is reported once.
     */
    private final Set<UUID> hit = new HashSet<>();
    private long spellEpoch;
    /**
     * Position received from the server, applied on the next client tick instead of being
     * interpolated.
     */
    private Vec3 clientTarget;

    public AscianPhantomBladeEntity(EntityType<? extends AscianPhantomBladeEntity> type, Level level) {
        super(type, level);
        // No physics and no gravity: the blade moves only through the explicit position update at
        // the end of tick.
        this.f_19794_ = true;
        this.m_20242_(true);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(ROLL, 45.0F);
    }

    public float roll() {
        return this.f_19804_.m_135370_(ROLL);
    }

    public static AscianPhantomBladeEntity spawn(AscianKingEntity king, Vec3 origin, LivingEntity target, float roll) {
        AscianPhantomBladeEntity blade = new AscianPhantomBladeEntity(AscianKingRegistry.PHANTOM_BLADE.get(), king.m_9236_());
        // Aims at the target's box center raised 0.4 blocks; if that point coincides with the
        // origin (squared length below 1e-10), the king's look direction is used so a zero vector
        // is never normalized.
        Vec3 direction = target.m_20191_().m_82399_().m_82520_(0.0, 0.4, 0.0).m_82546_(origin).m_82541_();
        if (direction.m_82556_() < 1.0E-10) direction = king.m_20154_().m_82541_();
        blade.m_5602_(king);
        blade.spellEpoch = king.combat.spells.epoch();
        blade.f_19804_.m_135381_(ROLL, roll);
        blade.m_6034_(origin.f_82479_, origin.f_82480_, origin.f_82481_);
        blade.m_20256_(direction.m_82490_(SPEED));
        blade.face();
        // Copying the rotation into the previous-tick fields stops the first rendered frame from
        // interpolating from zero.
        blade.f_19859_ = blade.m_146908_();
        blade.f_19860_ = blade.m_146909_();
        king.m_9236_().m_7967_(blade);
        return blade;
    }

    private void face() {
        Vec3 vec = this.m_20184_();
        // Yaw is atan2(x, z) and pitch is atan2(y, horizontal length); for example, velocity (2,
        // 0, 0) gives yaw 90 and pitch 0.
        this.m_146922_((float) Math.toDegrees(Math.atan2(vec.f_82479_, vec.f_82481_)));
        this.m_146926_((float) Math.toDegrees(Math.atan2(vec.f_82480_,
                Math.hypot(vec.f_82479_, vec.f_82481_))));
    }

    @Override
    public void m_6453_(double x, double y, double z, float yRot, float xRot, int steps, boolean teleport) {
        // On the first tick or a teleport it snaps as usual; otherwise it stores the target and
        // applies it directly next tick, so a blade moving 2 blocks per tick does not trail behind
        // its server position.
        if (teleport || this.f_19797_ == 0) {
            super.m_6453_(x, y, z, yRot, xRot, steps, teleport);
            clientTarget = null;
        } else {
            clientTarget = new Vec3(x, y, z);
        }
        this.m_146922_(yRot);
        this.m_146926_(xRot);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            if (clientTarget != null) {
                this.m_6034_(clientTarget.f_82479_, clientTarget.f_82480_, clientTarget.f_82481_);
                clientTarget = null;
            }
            return;
        }
        // The check at the end of tick already discards the blade at exactly LIFETIME, so this
        // catches larger ages, such as one restored from save data.
        if (this.f_19797_ > LIFETIME) {
            this.m_146870_();
            return;
        }
        if (!(this.m_19749_() instanceof AscianKingEntity king) || !valid(king)) {
            this.m_146870_();
            return;
        }
        Vec3 origin = this.m_20182_();
        Vec3 velocity = this.m_20184_();
        Vec3 end = origin.m_82549_(velocity);
        Vec3 dir = velocity.m_82541_();
        // Horizontal perpendicular (z, 0, -x) of the flight direction; for straight vertical
        // flight it is zero, so side falls back to +x.
        Vec3 perp = new Vec3(dir.f_82481_, 0, -dir.f_82479_);
        Vec3 side = perp.m_82556_() < 1.0E-10 ? new Vec3(1, 0, 0) : perp.m_82541_();
        // The cross product gives the third axis, so dir, side and axis form the blade's frame
        // before roll.
        Vec3 axis = dir.m_82537_(side);
        double radians = Math.toRadians(roll());
        // Rotates side and axis by the roll within their plane: roll 0 leaves the width horizontal
        // along side, and roll 90 turns it onto axis.
        Vec3 rollSide = side.m_82490_(Math.cos(radians)).m_82549_(axis.m_82490_(Math.sin(radians)));
        Vec3 rollUp = side.m_82490_(-Math.sin(radians)).m_82549_(axis.m_82490_(Math.cos(radians)));
        // The swept segment inflated by 7 blocks contains the 5.85 reach beyond the end point and
        // the 4.41 half-width tested below.
        for (LivingEntity target : this.m_9236_().m_45976_(LivingEntity.class, new AABB(origin, end).m_82400_(7.0))) {
            // The hit callback can kill the king or change the epoch, so the loop stops as soon as
            // the blade is no longer valid.
            if (!valid(king)) return;
            if (king.combat.skip(target) || hit.contains(target.m_20148_())) continue;
            AABB aabb = target.m_20191_();
            Vec3 offset = aabb.m_82399_().m_82546_(origin);
            // At speed 2, a target counts when its center lies between -p and 7.85+p along the
            // flight, within 4.41 sideways and within 0.2 up, where p is its box's half-extent
            // projected on that axis.
            double along = offset.m_82526_(dir);
            double sideways = offset.m_82526_(rollSide);
            double upward = offset.m_82526_(rollUp);
            double padding = padding(aabb, dir);
            // Test the target against the rolled blade's oriented box along the swept path
            if (along < -padding || along > velocity.m_82553_() + 5.85 + padding
                    || Math.abs(sideways) > 4.41 + padding(aabb, rollSide)
                    || Math.abs(upward) > 0.2 + padding(aabb, rollUp)) continue;
            // The UUID is recorded before the callback, so nothing the callback triggers can
            // report the same target twice.
            hit.add(target.m_20148_());
            king.combat.spells.phantomBladeHit(target, this);
        }
        if (!valid(king)) return;
        // The blade moves by its velocity with no block collision, because it has no physics.
        this.m_6034_(end.f_82479_, end.f_82480_, end.f_82481_);
        if (this.f_19797_ >= LIFETIME) this.m_146870_();
    }

    private boolean valid(AscianKingEntity entity) {
        return !this.m_213877_() && entity.m_6084_() && entity.combat.spells.epoch() == spellEpoch;
    }

    // Half the extent of the box projected onto the given axis
    private static double padding(AABB aabb, Vec3 vec) {
        // Example: a 0.6×1.8×0.6 box gives 0.3 on axis (1, 0, 0) and 0.9 on axis (0, 1, 0).
        return (Math.abs(vec.f_82479_) * (aabb.f_82291_ - aabb.f_82288_)
                + Math.abs(vec.f_82480_) * (aabb.f_82292_ - aabb.f_82289_)
                + Math.abs(vec.f_82481_) * (aabb.f_82293_ - aabb.f_82290_)) * 0.5;
    }

    @Override
    public AABB m_6921_() {
        // The culling box is inflated by 15 so the wide blade is still drawn when its small entity
        // box is off-screen.
        return this.m_20191_().m_82400_(15.0);
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128356_("SpellEpoch", spellEpoch);
        tag.m_128405_("Age", this.f_19797_);
        tag.m_128350_("Roll", roll());
        CompoundTag hits = new CompoundTag();
        // Hit targets are saved as boolean entries keyed by UUID string.
        for (UUID uuid : hit) hits.m_128379_(uuid.toString(), true);
        tag.m_128365_("HitTargets", hits);
    }

    @Override
    public void writeSpawnData(FriendlyByteBuf buf) {
        // Sends the age so the client's tick count starts in step with the server's.
        buf.writeInt(this.f_19797_);
    }

    @Override
    public void readSpawnData(FriendlyByteBuf buf) {
        this.f_19797_ = buf.readInt();
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        spellEpoch = tag.m_128454_("SpellEpoch");
        this.f_19797_ = tag.m_128451_("Age");
        this.f_19804_.m_135381_(ROLL, tag.m_128457_("Roll"));
        hit.clear();
        // Keys that do not parse as UUIDs are dropped.
        for (String uuidString : tag.m_128469_("HitTargets").m_128431_()) {
            try {
                hit.add(UUID.fromString(uuidString));
            } catch (IllegalArgumentException ignored) {}
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // The Forge spawn packet carries the additional spawn data written above.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
