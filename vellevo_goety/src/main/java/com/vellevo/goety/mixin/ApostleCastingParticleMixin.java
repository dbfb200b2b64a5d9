/*
 * Redirects the particle call inside SpellCastingCultist's m_8119_ so that enhanced Apostles send
 * their own three speed values, picked by title number. Every other caster passes its original
 * arguments through unchanged.
 */
package com.vellevo.goety.mixin;

import com.Polarice3.Goety.common.entities.boss.Apostle;
import com.Polarice3.Goety.common.entities.hostile.cultists.SpellCastingCultist;
import com.vellevo.goety.combat.apostle.ApostleSpellSupport;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = SpellCastingCultist.class, remap = false)
public abstract class ApostleCastingParticleMixin {
    @Redirect(
            method = "m_8119_",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/level/Level;m_7106_(Lnet/minecraft/core/particles/ParticleOptions;DDDDDD)V"
            )
    )
    private void vellevo$goldenCasting(
            Level level,
            ParticleOptions particle,
            double x,
            double y,
            double z,
            double xSpeed,
            double ySpeed,
            double zSpeed
    ) {
        // The cast through Object is needed because the mixin class is not an Apostle at compile
        // time. Non-Apostle casters, and Apostles that ApostleSpellSupport.enhanced rejects, keep
        // their original speeds.
        if ((Object) this instanceof Apostle apostle && ApostleSpellSupport.enhanced(apostle)) {
            // Title numbers 10, 1, 5 and 4 each get their own triple. Any other title keeps the
            // original speeds.
            if (apostle.getTitleNumber() == 10) {
                xSpeed = 1.0;
                ySpeed = 0.82;
                zSpeed = 0.12;
            }
            if (apostle.getTitleNumber() == 1) {
                xSpeed = 0.65;
                ySpeed = 0.15;
                zSpeed = 0.90;
            }
            if (apostle.getTitleNumber() == 5) {
                xSpeed = 0.50;
                ySpeed = 0.50;
                zSpeed = 0.50;
            }
            if (apostle.getTitleNumber() == 4) {
                // The hue input repeats every 40 ticks of f_19797_. For example, tick 50 gives (50
                // % 40) / 40 = 0.25.
                int color = Mth.m_14169_((apostle.f_19797_ % 40) / 40.0f, 0.8f, 1.0f);
                // Splits the packed int into three 8-bit channels scaled to 0..1. For example, a
                // channel of 0xFF becomes 1.0 and 0x80 becomes about 0.5.
                xSpeed = ((color >> 16) & 0xFF) / 255.0;
                ySpeed = ((color >> 8) & 0xFF) / 255.0;
                zSpeed = (color & 0xFF) / 255.0;
            }
        }

        // The original call always runs with the original particle and position, so the spawn
        // still happens.
        level.m_7106_(particle, x, y, z, xSpeed, ySpeed, zSpeed);
    }
}
