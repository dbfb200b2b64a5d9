/*
 * Handles each client PlaySoundEvent and, when ApostleConfig.ENABLE_APOSTLE_MOE is on, rewrites
 * the three original Apostle sounds: ambient and death are dropped and hurt is swapped for a
 * MoeHurtSound. The wrapper keeps the original's source, position, attenuation and flags but
 * reports the id apostle_moe_hurt. It builds a SimpleSoundInstance only when the sound manager
 * resolves it.
 */
package com.vellevo.goety.client.apostle;

import com.vellevo.goety.config.ApostleConfig;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.client.sounds.WeighedSoundEvents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vellevo_goety", value = Dist.CLIENT)
public final class ApostleSoundEvents {
    private static final ResourceLocation AMBIENT = ApostleResources.id("original_apostle_ambient");
    private static final ResourceLocation HURT = ApostleResources.id("original_apostle_hurt");
    private static final ResourceLocation DEATH = ApostleResources.id("original_apostle_death");

    private ApostleSoundEvents() {
    }

    @SubscribeEvent
    public static void chooseAppearanceSound(PlaySoundEvent event) {
        SoundInstance sound = event.getSound();
        if (sound == null) {
            return;
        }

        // Ids are matched before the config is read, so unrelated sounds return without touching
        // it.
        ResourceLocation id = sound.m_7904_();
        boolean hurt = HURT.equals(id);
        if (!hurt && !AMBIENT.equals(id) && !DEATH.equals(id)) {
            return;
        }

        boolean moe = ApostleConfig.ENABLE_APOSTLE_MOE.get();
        if (!moe) {
            return;
        }

        if (moe && !hurt) {
            // Setting a null sound makes the event play nothing for ambient and death.
            event.setSound(null);
        } else {
            event.setSound(new MoeHurtSound(sound));
        }
    }

    private static final class MoeHurtSound implements SoundInstance {
        private final SoundInstance original;
        /**
         * Null until m_6775_ finds events for the original; m_5891_ and m_7769_ read it, so they
         * depend on that call having succeeded first.
         */
        private SimpleSoundInstance resolved;

        private MoeHurtSound(SoundInstance original) {
            this.original = original;
        }

        @Override
        public ResourceLocation m_7904_() {
            return ApostleResources.id("apostle_moe_hurt");
        }

        @Override
        public WeighedSoundEvents m_6775_(SoundManager soundManager) {
            // The original is resolved first, so the replacement is built only when the sound
            // manager knows the original id; otherwise null is returned and resolved stays unset.
            WeighedSoundEvents originalEvents = this.original.m_6775_(soundManager);
            if (originalEvents == null) {
                return null;
            }
            // The original's m_7769_ value and 1.0F fill the two float slots, with a fresh random
            // source. The other arguments come from this wrapper's getters, which forward to the
            // original.
            this.resolved = new SimpleSoundInstance(this.m_7904_(), this.m_8070_(), this.original.m_7769_(), 1.0F, RandomSource.m_216327_(), this.m_7775_(), this.m_7766_(), this.m_7438_(), this.m_7772_(), this.m_7780_(), this.m_7778_(), this.m_7796_());
            return this.resolved.m_6775_(soundManager);
        }

        public Sound m_5891_() {
            return this.resolved.m_5891_();
        }

        @Override
        public SoundSource m_8070_() {
            return this.original.m_8070_();
        }

        @Override
        public boolean m_7775_() {
            return this.original.m_7775_();
        }

        @Override
        public boolean m_7796_() {
            return this.original.m_7796_();
        }

        @Override
        public int m_7766_() {
            return this.original.m_7766_();
        }

        @Override
        public float m_7769_() {
            return this.resolved.m_7769_();
        }

        public float m_7783_() {
            // Fixed at 1.0F instead of being forwarded to the original.
            return 1.0F;
        }

        @Override
        public double m_7772_() {
            return this.original.m_7772_();
        }

        @Override
        public double m_7780_() {
            return this.original.m_7780_();
        }

        @Override
        public double m_7778_() {
            return this.original.m_7778_();
        }

        @Override
        public SoundInstance.Attenuation m_7438_() {
            return this.original.m_7438_();
        }

        @Override
        public boolean m_7784_() {
            return this.original.m_7784_();
        }

        @Override
        public boolean m_7767_() {
            return this.original.m_7767_();
        }
    }
}
