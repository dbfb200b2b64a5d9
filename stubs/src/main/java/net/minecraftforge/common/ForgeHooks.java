/* Stand-in for Forge's ForgeHooks: attribute defaults map filled by EntityAttributeCreationEvent, living-event
   posting helpers the host's entities call, and loot table load. */
package net.minecraftforge.common;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.entity.living.*;

public class ForgeHooks {
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> FORGE_ATTRIBUTES = new LinkedHashMap<>();

    public static Map<EntityType<? extends LivingEntity>, AttributeSupplier> getAttributesView() { return Collections.unmodifiableMap(FORGE_ATTRIBUTES); }
    public static Map<EntityType<? extends LivingEntity>, AttributeSupplier> modifiableAttributes() { return FORGE_ATTRIBUTES; }

    /**
     * Posts the event for players too, unlike Forge, which returns true for any Player without
     * posting.
     */
    public static boolean onLivingAttack(LivingEntity entity, DamageSource src, float amount) { return !MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(entity, src, amount)); }
    public static float onLivingHurt(LivingEntity entity, DamageSource src, float amount) {
        LivingHurtEvent e = new LivingHurtEvent(entity, src, amount);
        return MinecraftForge.EVENT_BUS.post(e) ? 0 : e.getAmount();
    }
    public static float onLivingDamage(LivingEntity entity, DamageSource src, float amount) {
        LivingDamageEvent e = new LivingDamageEvent(entity, src, amount);
        return MinecraftForge.EVENT_BUS.post(e) ? 0 : e.getAmount();
    }
    public static boolean onLivingDeath(LivingEntity entity, DamageSource src) { return MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(entity, src)); }
    public static boolean onLivingDrops(LivingEntity entity, DamageSource source, Collection<ItemEntity> drops, int lootingLevel, boolean recentlyHit) {
        return MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(entity, source, drops, lootingLevel, recentlyHit));
    }
    public static boolean onLivingTick(LivingEntity entity) { return MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(entity)); }
}
