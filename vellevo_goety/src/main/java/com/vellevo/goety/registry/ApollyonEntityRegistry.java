/*
 * Registers the mod's Apollyon and apostle entity types through one deferred register, then
 * supplies attributes for five of them when the mod bus fires its attribute event. Most types come
 * from three helpers that fix shared settings: living for the MONSTER mobs, iceChunk for the three
 * ice chunk ids and effect for the many BattleFocusEffectEntity ids, which differ only in their
 * square size. The fields are only registry handles until init hands the register to the mod bus;
 * calling get on one before registration has run fails.
 */
package com.vellevo.goety.registry;

import com.Polarice3.Goety.common.entities.boss.Apostle;
import com.Polarice3.Goety.common.entities.projectiles.DeathArrow;
import com.vellevo.goety.entity.ApollyonFangEntity;
import com.vellevo.goety.entity.ApollyonIceChunkEntity;
import com.vellevo.goety.entity.GeoBossEntity;
import com.vellevo.goety.magic.focus.BattleFocusEffectEntity;
import com.vellevo.goety.entity.ApollyonServantEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Apollyon and apostle entity types. */
public final class ApollyonEntityRegistry {
    /**
     * Namespace of every id here; the strings passed to m_20712_ repeat it with the same id, so
     * they match the registry names.
     */
    private static final String MODID = "vellevo_goety";
    private static final DeferredRegister<EntityType<?>> TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);

    /**
     * Unlike APOSTLE_SERVANT, which living builds from the same class and size, this type is in
     * the CREATURE category.
     */
    public static final RegistryObject<EntityType<ApollyonServantEntity>> APOLLYON_SERVANT = TYPES.register("apollyon_servant",
            () -> EntityType.Builder.<ApollyonServantEntity>m_20704_(ApollyonServantEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.6F, 1.95F).m_20702_(10).m_20712_(MODID + ":apollyon_servant"));
    /**
     * Fangs pass 2 to m_20717_, a call the living helper does not make; APOSTLE_FANG below copies
     * these settings under its own id.
     */
    public static final RegistryObject<EntityType<ApollyonFangEntity>> APOLLYON_FANG = TYPES.register("apollyon_fang",
            () -> EntityType.Builder.<ApollyonFangEntity>m_20704_(ApollyonFangEntity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.8F).m_20702_(6).m_20717_(2).m_20712_(MODID + ":apollyon_fang"));
    // The types below are the ones only the client's renderer registration names; visual types use
    // the short-lived BattleFocusEffectEntity.
    public static final RegistryObject<EntityType<ApollyonFangEntity>> APOSTLE_FANG = TYPES.register("apostle_fang",
            () -> EntityType.Builder.<ApollyonFangEntity>m_20704_(ApollyonFangEntity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.8F).m_20702_(6).m_20717_(2).m_20712_(MODID + ":apostle_fang"));
    /**
     * APOSTLE and APOSTLE_ILLUSION share the Apostle class and size, so only the type given to the
     * constructor tells them apart, and each needs its own attribute entry in init.
     */
    public static final RegistryObject<EntityType<Apostle>> APOSTLE = living("apostle", Apostle::new, 0.6F, 1.95F);
    public static final RegistryObject<EntityType<Apostle>> APOSTLE_ILLUSION = living("apostle_illusion", Apostle::new, 0.6F, 1.95F);
    public static final RegistryObject<EntityType<ApollyonServantEntity>> APOSTLE_SERVANT = living("apostle_servant", ApollyonServantEntity::new, 0.6F, 1.95F);
    /**
     * The largest type here at 0.8 by 2.4; HadesEntityRegistry builds HADES from the same
     * GeoBossEntity class at 1.4 by 3.0.
     */
    public static final RegistryObject<EntityType<GeoBossEntity>> APOLLYON = living("apollyon", GeoBossEntity::new, 0.8F, 2.4F);
    /**
     * The two arrow types share the DeathArrow class and every setting, so they differ only in
     * their registered type.
     */
    public static final RegistryObject<EntityType<DeathArrow>> APOLLYON_STAR_ARROW = TYPES.register("apollyon_star_arrow",
            () -> EntityType.Builder.<DeathArrow>m_20704_(DeathArrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20702_(4).m_20717_(20).m_20712_(MODID + ":apollyon_star_arrow"));
    public static final RegistryObject<EntityType<DeathArrow>> APOLLYON_DEATH_ARROW = TYPES.register("apollyon_death_arrow",
            () -> EntityType.Builder.<DeathArrow>m_20704_(DeathArrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20702_(4).m_20717_(20).m_20712_(MODID + ":apollyon_death_arrow"));
    /**
     * Three ice chunk ids built by iceChunk from one class and one set of settings.
     */
    public static final RegistryObject<EntityType<ApollyonIceChunkEntity>> APOLLYON_ICE_CHUNK = iceChunk("apollyon_ice_chunk");
    public static final RegistryObject<EntityType<ApollyonIceChunkEntity>> APOSTLE_ICE_CHUNK = iceChunk("apostle_ice_chunk");
    public static final RegistryObject<EntityType<ApollyonIceChunkEntity>> APOLLYON_PAGEANT_ICE_CHUNK = iceChunk("apollyon_pageant_ice_chunk");
    /**
     * Visual effect types; the number is the side of the square box, from 0.5 for the thorn to 2.0
     * for wider effects such as the cleave and the halo.
     */
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> APOSTLE_METEOR = effect("apostle_meteor", 1.0F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> APOSTLE_BEAM = effect("apostle_beam", 1.0F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> APOLLYON_CASTING_LIGHTNING = effect("apollyon_casting_lightning", 1.0F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> APOLLYON_CLEAVE_EFFECT = effect("apollyon_cleave_effect", 2.0F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> HADES_CLAW_SLASH = effect("hades_claw_slash", 2.0F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> HADES_DIVE_RAY_LASER = effect("hades_dive_ray_laser", 1.0F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> APOLLYON_SECTOR_EFFECT = effect("apollyon_sector_effect", 2.0F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> APOLLYON_PAGEANT_SUMMON = effect("apollyon_pageant_summon", 1.0F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> SUMMON_APOSTLE_RISEN = effect("summon_apostle_risen", 1.0F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> SUMMON_APOSTLE_ABHORRENT = effect("summon_apostle_abhorrent", 1.0F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> SUMMON_APOSTLE_DEFILER = effect("summon_apostle_defiler", 1.0F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> SUMMON_APOSTLE_DARK = effect("summon_apostle_dark", 1.0F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> SUMMON_APOSTLE_GREAT_SHADOW = effect("summon_apostle_great_shadow", 1.0F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> SUMMON_APOSTLE_WITCH_KING = effect("summon_apostle_witch_king", 1.0F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> SUMMON_APOSTLE_PYRE_LORD = effect("summon_apostle_pyre_lord", 1.0F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> SUMMON_APOSTLE_PROFANE = effect("summon_apostle_profane", 1.0F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> SUMMON_APOSTLE_CRUEL = effect("summon_apostle_cruel", 1.0F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> SUMMON_APOSTLE_TERRIBLE = effect("summon_apostle_terrible", 1.0F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> SUMMON_APOSTLE_GLORIOUS = effect("summon_apostle_glorious", 1.0F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> SUMMON_APOSTLE_ATROCIOUS = effect("summon_apostle_atrocious", 1.0F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> APOLLYON_PAGEANT_HALO = effect("apollyon_pageant_halo", 2.0F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> APOLLYON_FAMINE_WAVE = effect("apollyon_famine_wave", 2.0F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> APOLLYON_PAGEANT_METEOR = effect("apollyon_pageant_meteor", 1.5F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> APOLLYON_PAGEANT_MAGMA = effect("apollyon_pageant_magma", 1.0F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> APOLLYON_GLORIOUS_SPHERE = effect("apollyon_glorious_sphere", 2.0F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> APOLLYON_PAGEANT_BEAM = effect("apollyon_pageant_beam", 1.0F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> APOLLYON_PAGEANT_OBSIDIAN_MONOLITH = effect("apollyon_pageant_obsidian_monolith", 2.0F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> APOLLYON_PAGEANT_BLUE_ICE = effect("apollyon_pageant_blue_ice", 1.0F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> APOLLYON_PAGEANT_THORN = effect("apollyon_pageant_thorn", 0.5F);

    /**
     * Every caller gets MONSTER and m_20702_(10); the id serves both as the registry name and,
     * prefixed with the namespace, as the string given to m_20712_, so the two cannot drift apart.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> living(String id, EntityType.EntityFactory<T> factory, float width, float height) {
        return TYPES.register(id, () -> EntityType.Builder.m_20704_(factory, MobCategory.MONSTER).m_20699_(width, height).m_20702_(10).m_20712_(MODID + ":" + id));
    }

    /**
     * A fixed 2 by 2 box; unlike the living types it also calls m_20719_ and passes 1 to m_20717_.
     */
    private static RegistryObject<EntityType<ApollyonIceChunkEntity>> iceChunk(String id) {
        return TYPES.register(id, () -> EntityType.Builder.<ApollyonIceChunkEntity>m_20704_(ApollyonIceChunkEntity::new, MobCategory.MISC)
                .m_20699_(2.0F, 2.0F).m_20719_().m_20702_(8).m_20717_(1).m_20712_(MODID + ":" + id));
    }

    /**
     * Square box of side size; these pass 16 to m_20702_, the largest value in this class, and
     * share the m_20719_ and m_20717_(1) settings of the ice chunks.
     */
    private static RegistryObject<EntityType<BattleFocusEffectEntity>> effect(String id, float size) {
        return TYPES.register(id, () -> EntityType.Builder.<BattleFocusEffectEntity>m_20704_(BattleFocusEffectEntity::new, MobCategory.MISC)
                .m_20699_(size, size).m_20719_().m_20702_(16).m_20717_(1).m_20712_(MODID + ":" + id));
    }

    /**
     * Must be given the mod event bus: the register hands its entries to that bus, and the
     * listener answers that bus's EntityAttributeCreationEvent.
     */
    public static void init(IEventBus bus) {
        TYPES.register(bus);
        bus.addListener((EntityAttributeCreationEvent event) -> {
            // Each put builds a fresh attribute set, so the servant pair and the apostle pair
            // share a source method but not an instance; a type left out of this list gets no
            // attribute entry from this class.
            event.put(APOLLYON_SERVANT.get(), ApollyonServantEntity.createAttributes().m_22265_());
            event.put(APOSTLE_SERVANT.get(), ApollyonServantEntity.createAttributes().m_22265_());
            event.put(APOSTLE.get(), Apostle.setCustomAttributes().m_22265_());
            event.put(APOSTLE_ILLUSION.get(), Apostle.setCustomAttributes().m_22265_());
            event.put(APOLLYON.get(), GeoBossEntity.createAttributes().m_22265_());
        });
    }

    private ApollyonEntityRegistry() {
    }
}
