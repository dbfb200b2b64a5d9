/*
 * A fang entity driven by the server. spawn places it and records the owner's UUID. The server
 * counts warmupDelay down, bites once, sends entity event 4 to clients and discards the fang after
 * LIFE more updates. Clients only animate: event 4 starts a fresh LIFE countdown, which
 * getAnimationProgress turns into a rise from 0 to 1. Warm-up, owner and damage are saved with the
 * entity, and the owner is looked up by UUID at bite time, so it may be missing.
 */
package com.vellevo.goety.entity;

import com.Polarice3.Goety.common.entities.neutral.Owned;
import com.vellevo.goety.registry.ApollyonEntityRegistry;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

/** A fang that rises after its warm-up, bites what stands on it once, and sinks again. */
public class ApollyonFangEntity extends Entity {
    /**
     * Serves as both the server's lifetime after warm-up and the client's animation window.
     */
    public static final int LIFE = 22;
    private int warmupDelay;
    private int lifeTicks = LIFE;
    private boolean bitten;
    private boolean clientSideAttackStarted;
    private float damage = 6.0F;
    @Nullable private UUID ownerUuid;

    public ApollyonFangEntity(EntityType<? extends ApollyonFangEntity> type, Level level) {
        super(type, level);
    }

    /** Spawns an owned fang at position; null off the server or when the level refuses it. */
    @Nullable
    public static ApollyonFangEntity spawn(LivingEntity owner, Vec3 position, float yaw) {
        if (!(owner.m_9236_() instanceof ServerLevel level)) return null;
        ApollyonFangEntity fang = ApollyonEntityRegistry.APOLLYON_FANG.get().m_20615_(level);
        if (fang == null) return null;
        fang.m_7678_(position.f_82479_, position.f_82480_, position.f_82481_, yaw, 0.0F);
        // Only the UUID is kept, so the owner need not stay loaded; getOwner resolves it when
        // needed.
        fang.ownerUuid = owner.m_20148_();
        return level.m_7967_(fang) ? fang : null;
    }

    public void setDamage(float damage) { this.damage = damage; }
    public void setWarmupDelay(int delay) { this.warmupDelay = delay; }

    @Nullable
    public LivingEntity getOwner() {
        return ownerUuid != null && m_9236_() instanceof ServerLevel level
                && level.m_8791_(ownerUuid) instanceof LivingEntity living ? living : null;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) {
            if (clientSideAttackStarted && --lifeTicks < 0) clientSideAttackStarted = false;
            return;
        }
        // Each server update lowers warmupDelay first and returns while it is still 0 or more.
        // With a delay of 5, the update that reaches -1 sends event 4, the one that reaches -8
        // bites seven updates later, and the one that reaches -23 uses up lifeTicks and discards
        // the fang.
        if (--warmupDelay >= 0) return;
        if (warmupDelay == -8 && !bitten) {
            bitten = true;
            LivingEntity owner = getOwner();
            // The fang's box is widened by 0.2 horizontally only. Anything living that friendly()
            // rejects is hit.
            for (LivingEntity target : m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82377_(0.2D, 0.0D, 0.2D), e -> e.m_6084_() && !friendly(owner, e))) {
                // With no resolvable owner, the damage source is built without it; otherwise the
                // source names both the fang and the owner.
                target.m_6469_(owner == null ? m_269291_().m_269425_() : m_269291_().m_269104_(this, owner), damage);
            }
        }
        if (warmupDelay == -1) m_9236_().m_7605_(this, (byte) 4);
        // lifeTicks is not saved, so a reloaded fang counts a full LIFE again.
        if (--lifeTicks < 0) m_146870_();
    }

    private static boolean friendly(@Nullable LivingEntity owner, LivingEntity target) {
        if (owner == null) return false;
        // Spared are the owner itself, anything whose true owner is the owner, and whatever the
        // owner's m_7307_ accepts. With no owner, nothing is spared.
        return target == owner || target instanceof Owned owned && owned.getTrueOwner() == owner || owner.m_7307_(target);
    }

    @Override
    public void m_7822_(byte id) {
        super.m_7822_(id);
        if (id == 4) {
            clientSideAttackStarted = true;
            // The client keeps its own countdown: it restarts at 22 when the event arrives and
            // ends the animation once it drops below 0.
            lifeTicks = LIFE;
        }
    }

    /** 0 while warming up, then rising to 1 and back as the bite plays; for the renderer. */
    public float getAnimationProgress(float partialTick) {
        if (!clientSideAttackStarted) return 0.0F;
        int left = lifeTicks - 2;
        // left falls from 20 as lifeTicks falls from 22. For example, lifeTicks 12 with
        // partialTick 0.5 gives 1 - (10 - 0.5) / 20 = 0.525. From lifeTicks 2 down, the value
        // holds at 1.
        return left <= 0 ? 1.0F : 1.0F - (left - partialTick) / 20.0F;
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Warmup is read even when absent, while Owner and Damage keep their current values if the
        // tag lacks them.
        warmupDelay = tag.m_128451_("Warmup");
        if (tag.m_128403_("Owner")) ownerUuid = tag.m_128342_("Owner");
        if (tag.m_128441_("Damage")) damage = tag.m_128457_("Damage");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Warmup", warmupDelay);
        if (ownerUuid != null) tag.m_128362_("Owner", ownerUuid);
        tag.m_128350_("Damage", damage);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Forge's spawning packet carries this modded entity to clients.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
