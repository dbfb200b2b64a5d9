/*
 * Plays the Ascian boss's final blast on the server: an explosion, particles and a sound at the
 * centre of the boss's box, then a network message built from the value 5 and the boss's position.
 */
package com.vellevo.goety.combat;

import com.vellevo.goety.network.VelleVoGoetyNetwork;
import com.vellevo.goety.registry.ApollyonParticleRegistry;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** The closing blast when a boss's death animation ends. */
public final class ApollyonDeathEffects {
    private ApollyonDeathEffects() {
    }

    public static void explodeAscian(LivingEntity boss) {
        // On a client level nothing happens.
        if (!(boss.m_9236_() instanceof ServerLevel level)) return;
        // This is the position raised by half of m_20206_. For example, a value of 3.0 lifts it by
        // 1.5.
        Vec3 center = boss.m_20182_().m_82520_(0.0D, boss.m_20206_() * 0.5D, 0.0D);
        // Breaks no blocks but hurts what stands close.
        level.m_254849_(boss, center.f_82479_, center.f_82480_, center.f_82481_, 4.0F, Level.ExplosionInteraction.NONE);
        // One particle with zero spread, exactly at the centre.
        level.m_8767_(ParticleTypes.f_123812_, center.f_82479_, center.f_82480_, center.f_82481_, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        // 96 particles spread by half of m_20205_ horizontally and 0.4 of m_20206_ vertically,
        // with speed 0.05.
        level.m_8767_(ApollyonParticleRegistry.ASCIAN_PURPLE_FLAME.get(), center.f_82479_, center.f_82480_, center.f_82481_,
                96, boss.m_20205_() * 0.5D, boss.m_20206_() * 0.4D, boss.m_20205_() * 0.5D, 0.05D);
        // Volume 4.0 and pitch 0.6.
        level.m_6263_(null, center.f_82479_, center.f_82480_, center.f_82481_, SoundEvents.f_11913_, SoundSource.HOSTILE, 4.0F, 0.6F);
        // Passes the boss's own position, not the raised centre used above.
        VelleVoGoetyNetwork.sendAscianEffects(boss, 5, List.of(boss.m_20182_()));
    }
}
