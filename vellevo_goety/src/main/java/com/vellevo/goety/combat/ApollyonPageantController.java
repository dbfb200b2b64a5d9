/*
 * Spawns the visuals and sound of a pyroclast blast on a server level. A fire-coloured ring and
 * sphere are sized by visualSize, and ground fire is scattered over the given radius. Hitting
 * anything is left to the caller, which chooses the radius.
 */
package com.vellevo.goety.combat;

import com.Polarice3.Goety.client.particles.CircleExplodeParticleOption;
import com.Polarice3.Goety.client.particles.ModParticleTypes;
import com.Polarice3.Goety.client.particles.SphereExplodeParticleOption;
import com.Polarice3.Goety.utils.ColorUtil;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;

/** Shared visuals of the pageant spells; damage is dealt by the caller. */
public final class ApollyonPageantController {
    private ApollyonPageantController() {
    }

    /** A fiery ring and sphere sized visualSize, ground fire over the radius, and the blast sound. */
    public static void playPyroclastExplosion(ServerLevel level, Vec3 center, float visualSize, float radius) {
        // ColorUtil splits 0xFF8905 into the red, green and blue parts used by the ring.
        ColorUtil fire = new ColorUtil(0xFF8905);
        // Count 0 sends one particle at the centre, with the zero offsets read as its motion.
        level.m_8767_(new CircleExplodeParticleOption(fire.red, fire.green, fire.blue, visualSize, 1), center.f_82479_, center.f_82480_,
                center.f_82481_, 0, 0.0D, 0.0D, 0.0D, 0.0D);
        level.m_8767_(new SphereExplodeParticleOption(fire, visualSize, 1), center.f_82479_, center.f_82480_,
                center.f_82481_, 0, 0.0D, 0.0D, 0.0D, 0.0D);
        // Count is radius times four, but at least 4. For example, radius 3 gives 12 and radius
        // 0.5 gives 4. The spread is a quarter of the radius on x and z only.
        level.m_8767_(ModParticleTypes.BIG_FIRE_GROUND.get(), center.f_82479_, center.f_82480_, center.f_82481_,
                Math.max(4, Math.round(radius * 4.0F)), radius * 0.25D, 0.0D, radius * 0.25D, 0.0D);
        // Passing no player makes the sound play for all nearby listeners.
        level.m_6263_(null, center.f_82479_, center.f_82480_, center.f_82481_, SoundEvents.f_11913_,
                SoundSource.HOSTILE, 3.0F, 0.7F);
    }
}
