/* Stand-in for the base mod's ModEntityType. */
package com.Polarice3.Goety.common.entities;

import com.Polarice3.Goety.common.entities.ally.Summoned;
import com.Polarice3.Goety.common.entities.ally.undead.skeleton.SkeletonServant;
import com.Polarice3.Goety.common.entities.ally.undead.zombie.ZombieServant;
import com.Polarice3.Goety.common.entities.boss.Apostle;
import com.Polarice3.Goety.common.entities.projectiles.DeathArrow;
import com.Polarice3.Goety.common.entities.util.FireBlastTrap;
import com.Polarice3.Goety.common.entities.util.SummonCircle;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEntityType {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "goety");
    private static final List<RegistryObject<? extends EntityType<? extends Summoned>>> SERVANTS = new ArrayList<>();

    public static final RegistryObject<EntityType<Apostle>> APOSTLE = ENTITY_TYPES.register("apostle",
            () -> EntityType.Builder.<Apostle>m_20704_(Apostle::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("goety:apostle"));
    public static final RegistryObject<EntityType<DeathArrow>> DEATH_ARROW = ENTITY_TYPES.register("death_arrow",
            () -> EntityType.Builder.<DeathArrow>m_20704_(DeathArrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("goety:death_arrow"));
    public static final RegistryObject<EntityType<SummonCircle>> SUMMON_CIRCLE = ENTITY_TYPES.register("summon_circle",
            () -> EntityType.Builder.<SummonCircle>m_20704_(SummonCircle::new, MobCategory.MISC).m_20699_(1.0F, 0.1F).m_20712_("goety:summon_circle"));
    public static final RegistryObject<EntityType<FireBlastTrap>> FIRE_BLAST_TRAP = ENTITY_TYPES.register("fire_blast_trap",
            () -> EntityType.Builder.<FireBlastTrap>m_20704_(FireBlastTrap::new, MobCategory.MISC).m_20699_(2.0F, 0.5F).m_20712_("goety:fire_blast_trap"));

    public static final RegistryObject<EntityType<ZombieServant>> ZOMBIE_SERVANT = servant("zombie_servant", ZombieServant::new);
    public static final RegistryObject<EntityType<SkeletonServant>> SKELETON_SERVANT = servant("skeleton_servant", SkeletonServant::new);

    static {
        for (String id : new String[]{"blaze_servant", "ice_golem", "blackguard_servant", "watchling_servant", "reaper_servant", "inferno",
                "zpiglin_servant", "frozen_zombie_servant", "jungle_zombie_servant", "drowned_servant", "husk_servant"}) servant(id, Summoned::new);
        for (String id : new String[]{"wither_skeleton_servant", "stray_servant", "mossy_skeleton_servant", "sunken_skeleton_servant"}) servant(id, SkeletonServant::new);
    }

    private static <T extends Summoned> RegistryObject<EntityType<T>> servant(String id, EntityType.EntityFactory<T> factory) {
        RegistryObject<EntityType<T>> type = ENTITY_TYPES.register(id, () -> EntityType.Builder.m_20704_(factory, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("goety:" + id));
        SERVANTS.add(type);
        return type;
    }

    private ModEntityType() {}

    public static void register(IEventBus modBus) {
        ENTITY_TYPES.register(modBus);
        modBus.addListener(ModEntityType::attributes);
    }

    private static void attributes(EntityAttributeCreationEvent event) {
        event.put(APOSTLE.get(), Apostle.setCustomAttributes().m_22265_());
        for (RegistryObject<? extends EntityType<? extends Summoned>> servant : SERVANTS) event.put(servant.get(), Summoned.createAttributes().m_22265_());
    }
}
