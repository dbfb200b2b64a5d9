/* Stand-in for the base mod's ModSounds. */
package com.Polarice3.Goety.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "goety");
    public static final RegistryObject<SoundEvent> APOSTLE_AMBIENT = sound("apostle_ambient");
    public static final RegistryObject<SoundEvent> APOSTLE_HURT = sound("apostle_hurt");
    public static final RegistryObject<SoundEvent> APOSTLE_DEATH = sound("apostle_death");
    public static final RegistryObject<SoundEvent> THUNDER_STRIKE_FAST = sound("thunder_strike_fast");
    public static final RegistryObject<SoundEvent> VOID_RIFT = sound("void_rift");
    public static final RegistryObject<SoundEvent> VOID_RIFT_OPEN = sound("void_rift_open");

    private ModSounds() {}

    public static void register(IEventBus modBus) { SOUNDS.register(modBus); }

    private static RegistryObject<SoundEvent> sound(String id) {
        return SOUNDS.register(id, () -> SoundEvent.m_262824_(new ResourceLocation("goety", id)));
    }
}
