/*
 * Runs a rift that hovers HEIGHT blocks above its AscianKingEntity owner and pulls nearby entities
 * toward itself. Each server tick it re-checks the owner, follows him and applies the pull until
 * its duration ends, the king dies or changes level, or the king's spell epoch changes. On the
 * server the owner is found by UUID; on clients it is found by the synced entity id. The pull
 * skips friendly, allied or owned entities, entities the king skips, his own projectiles and his
 * other rifts, and it weakens with distance and knockback resistance. On the client the only work
 * is starting the renderer's sound once.
 */
package com.vellevo.goety.entity;

import com.Polarice3.Goety.init.ModSounds;
import com.Polarice3.Goety.utils.MobUtil;
import com.vellevo.goety.client.AscianVoidRiftRenderer;
import com.vellevo.goety.registry.AscianKingRegistry;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.network.NetworkHooks;

public final class AscianVoidRiftEntity extends Entity implements IEntityAdditionalSpawnData {
    public static final double RADIUS = 16.0;
    public static final double HEIGHT = 10.0;
    /**
     * Synced network id of the owner, -1 until set; it is not saved, so after loading it stays -1
     * until the first server tick resets it.
     */
    private static final EntityDataAccessor<Integer> OWNER_ID = SynchedEntityData.m_135353_(
            AscianVoidRiftEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synced lifetime in ticks, 80 by default; spawn and load both raise it to at least 1.
     */
    private static final EntityDataAccessor<Integer> DURATION = SynchedEntityData.m_135353_(
            AscianVoidRiftEntity.class, EntityDataSerializers.f_135028_);
    /**
     * The UUID is what persists the owner across saves; it is the server-side key for owner().
     */
    private UUID ownerUuid;
    private long spellEpoch;
    private boolean clientSound;

    public AscianVoidRiftEntity(EntityType<? extends AscianVoidRiftEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
        this.m_20242_(true);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(OWNER_ID, -1);
        this.f_19804_.m_135372_(DURATION, 80);
    }

    public int getDuration() {
        return this.f_19804_.m_135370_(DURATION);
    }

    public AscianKingEntity owner() {
        // The server looks the owner up by UUID, and the client by synced id; if the result is not
        // a king, owner() returns null.
        Entity owner = this.m_9236_() instanceof ServerLevel level && ownerUuid != null
                ? level.m_8791_(ownerUuid)
                : this.m_9236_().m_6815_(this.f_19804_.m_135370_(OWNER_ID));
        return owner instanceof AscianKingEntity king ? king : null;
    }

    public static AscianVoidRiftEntity spawn(AscianKingEntity king, int duration) {
        AscianVoidRiftEntity rift = new AscianVoidRiftEntity(AscianKingRegistry.VOID_RIFT.get(), king.m_9236_());
        rift.ownerUuid = king.m_20148_();
        rift.spellEpoch = king.combat.spells.epoch();
        rift.f_19804_.m_135381_(OWNER_ID, king.m_19879_());
        rift.f_19804_.m_135381_(DURATION, Math.max(1, duration));
        rift.m_6034_(king.m_20185_(), king.m_20186_() + HEIGHT, king.m_20189_());
        king.m_9236_().m_7967_(rift);
        rift.m_5496_(ModSounds.VOID_RIFT_OPEN.get(), 5.0F, 1.0F);
        return rift;
    }

    public void followOwner() {
        AscianKingEntity king = owner();
        if (king != null) this.m_6034_(king.m_20185_(), king.m_20186_() + HEIGHT, king.m_20189_());
    }

    private boolean valid(AscianKingEntity entity) {
        // Accepts null, so callers can pass owner() straight in.
        return !this.m_213877_() && entity != null && entity.m_6084_()
                && entity.m_9236_() == this.m_9236_()
                && entity.combat.spells.epoch() == spellEpoch;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            if (!clientSound) {
                clientSound = true;
                AscianVoidRiftRenderer.startSound(this);
            }
            return;
        }
        AscianKingEntity king = owner();
        if (!valid(king) || this.f_19797_ > getDuration()) {
            this.m_146870_();
            return;
        }
        // Re-syncs the id when it differs from the king's current id, for example the -1 left
        // after loading from save.
        if (this.f_19804_.m_135370_(OWNER_ID) != king.m_19879_()) this.f_19804_.m_135381_(OWNER_ID, king.m_19879_());
        followOwner();
        Vec3 vec = this.m_20182_();
        // The query box is a cube of half-size RADIUS; the distance check below narrows it to a
        // sphere.
        for (Entity other : this.m_9236_().m_45976_(Entity.class, new AABB(vec, vec).m_82400_(RADIUS))) {
            // Earlier iterations cannot change the epoch here, but the rift may have been removed,
            // so the loop stops once it is invalid.
            if (!valid(king)) return;
            if (other == this || other == king || other.m_213877_() || king.combat.friendly(other)) continue;
            if (other instanceof AscianVoidRiftEntity rift && rift.owner() == king) continue;
            if (other instanceof Projectile projectile && projectile.m_19749_() == king) continue;
            if (MobUtil.areAllies(king, other) || MobUtil.getOwner(other) == king) continue;
            if (other instanceof LivingEntity living && king.combat.skip(living)) continue;
            Vec3 offset = vec.m_82546_(other.m_20182_());
            double distanceSq = offset.m_82556_();
            // Skips entities outside the sphere and ones at the center, where dividing by the
            // distance would fail.
            if (distanceSq > RADIUS * RADIUS || distanceSq <= 1.0E-12) continue;
            double distance = Math.sqrt(distanceSq);
            // Pull weakens linearly with distance and is reduced by knockback resistance
            double pull = 0.25 * Math.max(0.0, 1.0 - distance / RADIUS);
            // Example: at distance 8 the pull is 0.25 × 0.5 = 0.125; knockback resistance 0.4
            // scales it by 0.8 to 0.1, and resistance 2 or more cancels it.
            if (other instanceof LivingEntity living && living.m_21051_(Attributes.f_22278_) != null) {
                pull *= Math.max(0.0, 1.0 - living.m_21133_(Attributes.f_22278_) * 0.5);
            }
            if (pull <= 0) continue;
            // offset / distance is the unit direction toward the rift, so pull is the speed added
            // toward it.
            other.m_20256_(other.m_20184_().m_82549_(offset.m_82490_(pull / distance)));
            // Flags the velocity change; players are also marked as hurt so the new motion is sent
            // to them, and they are set off the ground.
            other.f_19812_ = true;
            if (other instanceof Player) {
                other.f_19864_ = true;
                other.m_6853_(false);
            }
        }
        // Discards the rift on the tick its age reaches the duration, after that tick's pull.
        if (this.f_19797_ >= getDuration()) this.m_146870_();
    }

    @Override
    public AABB m_6921_() {
        // Culling box inflated by 4.
        return this.m_20191_().m_82400_(4.0);
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Owner UUID, epoch, age and duration are saved; the synced owner id is not.
        if (ownerUuid != null) tag.m_128362_("RiftOwner", ownerUuid);
        tag.m_128356_("SpellEpoch", spellEpoch);
        tag.m_128405_("RiftAge", this.f_19797_);
        tag.m_128405_("RiftDuration", getDuration());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("RiftOwner")) ownerUuid = tag.m_128342_("RiftOwner");
        spellEpoch = tag.m_128454_("SpellEpoch");
        this.f_19797_ = tag.m_128451_("RiftAge");
        this.f_19804_.m_135381_(DURATION, Math.max(1, tag.m_128451_("RiftDuration")));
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
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
