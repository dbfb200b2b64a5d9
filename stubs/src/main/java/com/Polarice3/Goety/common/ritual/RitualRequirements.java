/* Stand-in for the base mod's RitualRequirements. */
package com.Polarice3.Goety.common.ritual;

import com.Polarice3.Goety.common.entities.neutral.Owned;
import com.Polarice3.Goety.config.MainConfig;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class RitualRequirements {
    private RitualRequirements() {}

    public static boolean canSummon(Level level, Player player, EntityType<?> type) {
        if (player == null || type == null) return false;
        if (!(level instanceof ServerLevel server)) return true;
        return countServants(server, player) < MainConfig.MaxServants.get();
    }

    public static int countServants(ServerLevel level, Player player) {
        int count = 0;
        for (ServerLevel each : level.m_7654_().m_129785_())
            for (Entity entity : each.m_8583_())
                if (entity instanceof Owned owned && owned.m_6084_() && player.m_20148_().equals(owned.getOwnerId())) count++;
        return count;
    }
}
