/*
 * Registers the two Hades entity types and, when the mod bus fires its attribute event, gives each
 * one an attribute set. The boss type reuses GeoBossEntity, the class ApollyonEntityRegistry also
 * builds APOLLYON from, with a larger 1.4 by 3.0 box.
 */
package com.vellevo.goety.registry;

import com.vellevo.goety.entity.GeoBossEntity;
import com.vellevo.goety.entity.HadesServantEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Hades entity types. */
public final class HadesEntityRegistry {
    private static final String MODID = "vellevo_goety";
    private static final DeferredRegister<EntityType<?>> TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);

    /**
     * The servant is a CREATURE with the same 1.4 width as HADES but lower, at 1.6.
     */
    public static final RegistryObject<EntityType<HadesServantEntity>> HADES_SERVANT = TYPES.register("hades_servant",
            () -> EntityType.Builder.<HadesServantEntity>m_20704_(HadesServantEntity::new, MobCategory.CREATURE)
                    .m_20699_(1.4F, 1.6F).m_20702_(10).m_20712_(MODID + ":hades_servant"));
    public static final RegistryObject<EntityType<GeoBossEntity>> HADES = TYPES.register("hades",
            () -> EntityType.Builder.<GeoBossEntity>m_20704_(GeoBossEntity::new, MobCategory.MONSTER)
                    .m_20699_(1.4F, 3.0F).m_20702_(10).m_20712_(MODID + ":hades"));

    /**
     * Both entries must stay in this listener; a type registered above without one here gets no
     * attribute set from this class.
     */
    public static void init(IEventBus bus) {
        TYPES.register(bus);
        bus.addListener((EntityAttributeCreationEvent event) -> {
            event.put(HADES_SERVANT.get(), HadesServantEntity.createAttributes().m_22265_());
            event.put(HADES.get(), GeoBossEntity.createAttributes().m_22265_());
        });
    }

    private HadesEntityRegistry() {
    }
}
