/*
 * Abstract base for ice-chunk entities that remembers an owner and a target by UUID and keeps a
 * hovering counter alongside its age. The same tag writer and reader serve both saving and the
 * extra spawn data sent with the spawn packet built here, so both sides get the same fields.
 * Subclasses supply isStarting, which gates the formation effect; impact passes damage to the
 * network helper.
 */
package com.vellevo.goety.entity;

import com.vellevo.goety.client.IceChunkEffect;
import com.vellevo.goety.network.VelleVoGoetyNetwork;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.network.NetworkHooks;

public abstract class LocalIceChunkEntity extends Entity implements IEntityAdditionalSpawnData {
    /**
     * Kept as UUIDs rather than references so they can be written to the tag and looked up again
     * on every getter call.
     */
    private UUID ownerUuid;
    private UUID targetUuid;
    public int hovering;

    protected LocalIceChunkEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
        this.m_20242_(true);
    }

    public void setOwner(LivingEntity owner) {
        this.ownerUuid = owner == null ? null : owner.m_20148_();
    }

    public void setTarget(LivingEntity target) {
        this.targetUuid = target == null ? null : target.m_20148_();
    }

    public LivingEntity m_269323_() {
        return resolve(this.ownerUuid);
    }

    public LivingEntity getTarget() {
        return resolve(this.targetUuid);
    }

    public void setExtraDamage(float damage) {
    }

    /**
     * Returns null when the UUID is unset, when the level is not a ServerLevel, or when the entity
     * found is missing or not living, so getters must be null-checked.
     */
    private LivingEntity resolve(UUID uuid) {
        if (uuid == null || !(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return null;
        }

        return serverLevel.m_8791_(uuid) instanceof LivingEntity living ? living : null;
    }

    public abstract boolean isStarting();

    public void damageTargets(LivingEntity attacker) {
    }

    protected void clientFormation() {
        if (this.m_9236_().f_46443_ && this.isStarting()) {
            IceChunkEffect.formation(this);
        }
    }

    /**
     * Hands this entity and the damage value to the network helper.
     */
    protected void impact(float damage) {
        VelleVoGoetyNetwork.sendIceImpact(this, damage);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public boolean m_6783_(double distance) {
        // True for any distance below 65536, so 70000.0 returns false.
        return distance < 65536.0D;
    }

    /**
     * Absent UUID keys leave the current value untouched rather than clearing it.
     */
    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("IceOwner")) {
            this.ownerUuid = tag.m_128342_("IceOwner");
        }

        if (tag.m_128403_("IceTarget")) {
            this.targetUuid = tag.m_128342_("IceTarget");
        }

        this.hovering = tag.m_128451_("LocalHovering");
        this.f_19797_ = tag.m_128451_("LocalAge");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (this.ownerUuid != null) {
            tag.m_128362_("IceOwner", this.ownerUuid);
        }

        if (this.targetUuid != null) {
            tag.m_128362_("IceTarget", this.targetUuid);
        }

        tag.m_128405_("LocalHovering", this.hovering);
        tag.m_128405_("LocalAge", this.f_19797_);
    }

    /**
     * Reuses the save writer so the spawning side receives owner, target, hovering and age.
     */
    @Override
    public void writeSpawnData(FriendlyByteBuf buffer) {
        CompoundTag tag = new CompoundTag();
        this.m_7380_(tag);
        buffer.m_130079_(tag);
    }

    @Override
    public void readSpawnData(FriendlyByteBuf additionalData) {
        // A null tag skips reading, leaving fields as constructed.
        CompoundTag tag = additionalData.m_130260_();
        if (tag != null) {
            this.m_7378_(tag);
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
