/* Stand-in for the base mod's Owned. */
package com.Polarice3.Goety.common.entities.neutral;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class Owned extends Monster {
    private UUID ownerUUID;
    private LivingEntity ownerCache;

    public Owned(EntityType<? extends Owned> type, Level level) { super(type, level); }

    public UUID getOwnerId() { return ownerUUID; }

    public void setOwnerId(UUID id) { ownerUUID = id; ownerCache = null; }

    public LivingEntity getTrueOwner() {
        if (ownerUUID == null) return null;
        if (ownerCache != null && !ownerCache.m_213877_() && ownerUUID.equals(ownerCache.m_20148_())) return ownerCache;
        ownerCache = null;
        if (m_9236_() instanceof ServerLevel level) {
            for (ServerLevel each : level.m_7654_().m_129785_())
                if (each.m_8791_(ownerUUID) instanceof LivingEntity living) return ownerCache = living;
        }
        return null;
    }

    public void setTrueOwner(LivingEntity owner) {
        ownerCache = owner;
        ownerUUID = owner == null ? null : owner.m_20148_();
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        setOwnerId(tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null);
    }
}
