/*
 * A purely visual entity: spawn places it on the server with a position, a per-tick motion and a
 * lifetime, and the lifetime sits in synced entity data so clients read the same value. Each tick
 * adds the motion to the position, and the server discards the entity once its age reaches the
 * lifetime. The lifetime is also saved and loaded under the "Lifetime" key.
 */
package com.vellevo.goety.magic.focus;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

/** A short-lived visual of a battle focus: drifts by its motion and is gone after its lifetime. */
public class BattleFocusEffectEntity extends Entity {
    private static final EntityDataAccessor<Integer> LIFETIME =
            SynchedEntityData.m_135353_(BattleFocusEffectEntity.class, EntityDataSerializers.f_135028_);

    public BattleFocusEffectEntity(EntityType<? extends BattleFocusEffectEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
        this.m_20242_(true);
    }

    public static BattleFocusEffectEntity spawn(EntityType<BattleFocusEffectEntity> type, ServerLevel level, Vec3 position, Vec3 motion, int lifetime) {
        BattleFocusEffectEntity effect = new BattleFocusEffectEntity(type, level);
        effect.m_146884_(position);
        effect.m_20256_(motion);
        // A lifetime of 0 or less is raised to 1, so the removal check in m_8119_ still ends the
        // effect.
        effect.f_19804_.m_135381_(LIFETIME, Math.max(1, lifetime));
        level.m_7967_(effect);
        return effect;
    }

    public int lifetime() {
        return this.f_19804_.m_135370_(LIFETIME);
    }

    @Override
    protected void m_8097_() {
        // This default of 20 holds for effects created without spawn until m_7378_ loads a stored
        // lifetime.
        this.f_19804_.m_135372_(LIFETIME, 20);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The position moves by the full motion vector every tick on both sides; a zero motion, as
        // for the cage, keeps the effect in place.
        this.m_146884_(this.m_20182_().m_82549_(this.m_20184_()));
        if (!this.m_9236_().f_46443_ && this.f_19797_ >= lifetime()) this.m_146870_();
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        this.f_19804_.m_135381_(LIFETIME, Math.max(1, tag.m_128451_("Lifetime")));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Lifetime", lifetime());
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
