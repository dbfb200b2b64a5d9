/*
 * Registers eight sound events through a deferred register, all built by one helper from a bare
 * id. Each event's location is the vellevo_goety namespace plus that id, the same as its registry
 * name, so the names resolved against sounds.json follow the ids given here exactly.
 */
package com.vellevo.goety.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Sounds of the Ascian King fight and of Goety's own apostle; each id needs its sounds.json entry. */
public final class ApollyonSoundRegistry {
    private static final String MODID = "vellevo_goety";
    private static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MODID);

    public static final RegistryObject<SoundEvent> ASCIAN_KING = sound("ascian_king");
    public static final RegistryObject<SoundEvent> CHAOS_METEOR = sound("chaos_meteor");
    public static final RegistryObject<SoundEvent> FIRE_BURST = sound("fire_burst");
    public static final RegistryObject<SoundEvent> ICE_BOLT_START = sound("ice_bolt_start");
    public static final RegistryObject<SoundEvent> ICE_BOLT_HIT = sound("ice_bolt_hit");
    public static final RegistryObject<SoundEvent> ORIGINAL_APOSTLE_AMBIENT = sound("original_apostle_ambient");
    public static final RegistryObject<SoundEvent> ORIGINAL_APOSTLE_HURT = sound("original_apostle_hurt");
    public static final RegistryObject<SoundEvent> ORIGINAL_APOSTLE_DEATH = sound("original_apostle_death");

    /**
     * The registry name and the event's own location come from the same id, so they never differ;
     * m_262824_ receives only the location.
     */
    private static RegistryObject<SoundEvent> sound(String id) {
        return SOUNDS.register(id, () -> SoundEvent.m_262824_(new ResourceLocation(MODID, id)));
    }

    /**
     * Needs the mod bus; the fields stay empty until that bus fires registration.
     */
    public static void init(IEventBus bus) {
        SOUNDS.register(bus);
    }

    private ApollyonSoundRegistry() {
    }
}
