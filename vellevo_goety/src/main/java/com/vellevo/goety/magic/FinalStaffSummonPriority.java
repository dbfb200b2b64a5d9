/*
 * Swaps a summon for the entity type that the staff's summon family prefers, as long as the new
 * entity still has the required class. apply looks the preferred id up under the goety namespace.
 * It returns original unchanged when nothing is preferred, when the type is unknown or the same as
 * original's, or when the created entity does not fit minimum.
 */
package com.vellevo.goety.magic;

import com.Polarice3.Goety.common.entities.ally.Summoned;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class FinalStaffSummonPriority {
    private FinalStaffSummonPriority() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends Summoned> T apply(FinalStaffPriority.SummonFamily family,
                                               T original, ServerLevel level, LivingEntity caster,
                                               ItemStack staff, Class<T> minimum) {
        String entityId = family.preferredEntity(staff);
        if (entityId == null) {
            return original;
        }
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("goety", entityId));
        if (type == null || type == original.m_6095_()) {
            return original;
        }
        Entity created = type.m_20615_(level);
        // isInstance is also false for a null result from m_20615_, so that case returns original
        // too.
        if (!minimum.isInstance(created)) {
            return original;
        }
        T summon = minimum.cast(created);
        // Only the owner is set on the replacement here; this method leaves original as it was and
        // does not add the new entity to the level.
        summon.setTrueOwner(caster);
        return summon;
    }
}
