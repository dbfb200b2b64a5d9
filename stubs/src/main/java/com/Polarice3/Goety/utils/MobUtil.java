/* Stand-in for the base mod's MobUtil. */
package com.Polarice3.Goety.utils;

import com.Polarice3.Goety.common.entities.neutral.Owned;
import net.minecraft.world.entity.Entity;

public final class MobUtil {
    private MobUtil() {}

    public static Entity getOwner(Entity entity) {
        return entity instanceof Owned owned ? owned.getTrueOwner() : null;
    }

    public static boolean areAllies(Entity a, Entity b) {
        if (a == null || b == null) return false;
        Entity ownerA = getOwner(a), ownerB = getOwner(b);
        return ownerA == b || ownerB == a || ownerA != null && ownerA == ownerB;
    }
}
