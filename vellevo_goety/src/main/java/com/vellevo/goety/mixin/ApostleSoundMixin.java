/*
 * Replaces three of Goety's Apostle sound lookups at their start. Each handler names one of this
 * mod's ORIGINAL_APOSTLE sounds, and when ApostleSpellSupport.original holds for this apostle,
 * that sound becomes the return value and Goety's own code for the lookup is skipped. Otherwise
 * the callback is left untouched and Goety's sound is used.
 */
package com.vellevo.goety.mixin;

import com.Polarice3.Goety.common.entities.boss.Apostle;
import com.vellevo.goety.combat.apostle.ApostleSpellSupport;
import com.vellevo.goety.registry.ApollyonSoundRegistry;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraftforge.registries.RegistryObject;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Goety's own apostle plays this mod's original_apostle sounds, which ApostleSoundEvents may swap on the client. */
@Mixin(value = Apostle.class, remap = false)
public abstract class ApostleSoundMixin {
    @Inject(method = "m_7515_", at = @At("HEAD"), cancellable = true)
    private void vellevo$ambient(CallbackInfoReturnable<SoundEvent> callback) {
        vellevo$original(callback, ApollyonSoundRegistry.ORIGINAL_APOSTLE_AMBIENT);
    }

    @Inject(method = "m_7975_", at = @At("HEAD"), cancellable = true)
    private void vellevo$hurt(DamageSource source, CallbackInfoReturnable<SoundEvent> callback) {
        // The damage source is ignored, so every hurt returns the same sound.
        vellevo$original(callback, ApollyonSoundRegistry.ORIGINAL_APOSTLE_HURT);
    }

    @Inject(method = "m_5592_", at = @At("HEAD"), cancellable = true)
    private void vellevo$death(CallbackInfoReturnable<SoundEvent> callback) {
        vellevo$original(callback, ApollyonSoundRegistry.ORIGINAL_APOSTLE_DEATH);
    }

    @Unique
    private void vellevo$original(CallbackInfoReturnable<SoundEvent> callback, RegistryObject<SoundEvent> sound) {
        // sound.get() is resolved on each call, so the sound must be registered before any apostle
        // asks for one.
        if (ApostleSpellSupport.original((Apostle) (Object) this)) callback.setReturnValue(sound.get());
    }
}
