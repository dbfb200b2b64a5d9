/*
 * Registers the chaos meteor and the battle-focus effect entity types, the chaos meteor cast sound
 * and two focus items through three DeferredRegisters under one mod id. Nothing is registered
 * until init hands those registers to an event bus, so the RegistryObject fields resolve only
 * after registration has run. Every effect type is built by effect(), and each size matches what
 * its client renderer draws, for example 0.5 for the flower arrow.
 */
package com.vellevo.goety.magic.focus;

import com.Polarice3.Goety.common.items.magic.MagicFocus;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Entity types, sound and focus items of the battle foci and the chaos meteor. */
public final class BattleFocusContent {
    private static final String MODID = "vellevo_goety";
    private static final DeferredRegister<EntityType<?>> TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);
    private static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MODID);
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    /**
     * The meteor is a 1-by-1 MISC type built with the same chain effect() uses, and its build id
     * is the registry name with the mod prefix.
     */
    public static final RegistryObject<EntityType<ChaosMeteorEntity>> CHAOS_METEOR = TYPES.register("chaos_meteor",
            () -> EntityType.Builder.<ChaosMeteorEntity>m_20704_(ChaosMeteorEntity::new, MobCategory.MISC)
                    .m_20699_(1.0F, 1.0F).m_20719_().m_20702_(16).m_20717_(1).m_20712_(MODID + ":chaos_meteor"));
    /**
     * BattleFocusSpell spawns these with lifetimes of 20 ticks for the casting bloom and the burst
     * ribbon, 10 for each arrow and 30 for each cage.
     */
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> FLOWER_CASTING = effect("flower_casting", 2.0F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> FLOWER_ARROW = effect("flower_arrow", 0.5F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> FLOWER_BURST_RIBBON = effect("flower_burst_ribbon", 2.0F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> EVERNIGHT_CAGE = effect("evernight_cage", 1.5F);
    public static final RegistryObject<EntityType<BattleFocusEffectEntity>> FINAL_ART_EFFECT = effect("final_art_effect", 3.0F);

    public static final RegistryObject<SoundEvent> CHAOS_METEOR_CAST = SOUNDS.register("chaos_meteor_cast",
            () -> SoundEvent.m_262824_(new ResourceLocation(MODID, "chaos_meteor_cast")));

    public static final RegistryObject<Item> CHAOS_METEOR_FOCUS = ITEMS.register("chaos_meteor_focus", () -> new MagicFocus(ChaosMeteorSpell.INSTANCE));
    public static final RegistryObject<Item> EVERNIGHT_FOCUS = ITEMS.register("evernight_focus", () -> new MagicFocus(new EvernightSpell()));

    /**
     * The one size is passed as both arguments of m_20699_, and the build id is the mod id joined
     * to the registry id.
     */
    private static RegistryObject<EntityType<BattleFocusEffectEntity>> effect(String id, float size) {
        return TYPES.register(id, () -> EntityType.Builder.<BattleFocusEffectEntity>m_20704_(BattleFocusEffectEntity::new, MobCategory.MISC)
                .m_20699_(size, size).m_20719_().m_20702_(16).m_20717_(1).m_20712_(MODID + ":" + id));
    }

    /**
     * All three registers must go to the same bus so the types, the sound and the focus items are
     * registered together.
     */
    public static void init(IEventBus bus) {
        TYPES.register(bus);
        SOUNDS.register(bus);
        ITEMS.register(bus);
    }

    private BattleFocusContent() {
    }
}
