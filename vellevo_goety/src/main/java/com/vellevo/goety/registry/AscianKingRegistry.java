/*
 * Registers four entity types through one DeferredRegister and supplies attributes for one of
 * them. init must be given the bus that fires registry and EntityAttributeCreationEvent events: it
 * attaches TYPES so each builder supplier runs during registration, and it adds a listener that
 * stores AscianKingEntity attributes for ASCIAN_KING. The RegistryObject fields hold nothing until
 * registration has run, so get() is only called inside the event. The other three types use
 * MobCategory.MISC and receive no attributes.
 */
package com.vellevo.goety.registry;

import com.vellevo.goety.entity.AscianKingEntity;
import com.vellevo.goety.entity.AscianPhantomBladeEntity;
import com.vellevo.goety.entity.AscianProjectileEntity;
import com.vellevo.goety.entity.AscianVoidRiftEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** 阿斯克 Boss 相关实体类型注册。 */
public final class AscianKingRegistry {

    /**
     * This namespace must match the "vellevo_goety:" prefix in each m_20712_ call below.
     */
    private static final DeferredRegister<EntityType<?>> TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "vellevo_goety");

    /**
     * ASCIAN_KING is the only MONSTER type and the only one with the extra m_20719_() call; it
     * also gets the larger m_20699_ pair, 2.5F and 6.3F, against 1.0F or 0.5F for the others.
     */
    public static final RegistryObject<EntityType<AscianKingEntity>> ASCIAN_KING = TYPES.register("ascian_king", () -> EntityType.Builder.m_20704_(AscianKingEntity::new, MobCategory.MONSTER).m_20699_(2.5F, 6.3F).m_20702_(16).m_20717_(1).m_20719_().m_20712_("vellevo_goety:ascian_king"));

    /** 虚空裂隙实体。 */
    public static final RegistryObject<EntityType<AscianVoidRiftEntity>> VOID_RIFT = TYPES.register("ascian_void_rift",
            () -> EntityType.Builder.m_20704_(AscianVoidRiftEntity::new, MobCategory.MISC)
                    .m_20699_(1.0F, 1.0F)
                    .m_20702_(16).m_20717_(1).m_20712_("vellevo_goety:ascian_void_rift"));

    /** 虚幻之刃实体。 */
    public static final RegistryObject<EntityType<AscianPhantomBladeEntity>> PHANTOM_BLADE = TYPES.register("ascian_phantom_blade",
            () -> EntityType.Builder.m_20704_(AscianPhantomBladeEntity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F)
                    .m_20702_(16).m_20717_(1).m_20712_("vellevo_goety:ascian_phantom_blade"));

    /** 投射物实体。 */
    public static final RegistryObject<EntityType<AscianProjectileEntity>> PROJECTILE = TYPES.register("ascian_projectile",
            () -> EntityType.Builder.m_20704_(AscianProjectileEntity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F)
                    .m_20702_(16).m_20717_(1).m_20712_("vellevo_goety:ascian_projectile"));

    /**
     * Private constructor: the class is used only through its static members.
     */
    private AscianKingRegistry() {
    }

    public static void init(IEventBus bus) {
        // Attaching TYPES to the bus is what runs the four suppliers; without it every
        // RegistryObject here stays empty.
        TYPES.register(bus);
        // The lambda's declared parameter type tells addListener which event to receive;
        // m_22265_() is applied to the result of createAttributes(), and event.put stores that
        // value for ASCIAN_KING.
        bus.addListener((EntityAttributeCreationEvent event) -> event.put(ASCIAN_KING.get(), AscianKingEntity.createAttributes().m_22265_()));
    }
}
