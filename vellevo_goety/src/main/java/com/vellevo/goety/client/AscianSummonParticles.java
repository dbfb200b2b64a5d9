/*
 * On the client, each tick of an AscianKingEntity that is summoning spawns a ring of particles
 * that drift in toward it, at the height of the summon reveal. It does nothing when the particle
 * setting is MINIMAL, when f_91074_ is missing or farther than 96 squared by m_20280_, when the
 * level differs, or once summonAge reaches 48.
 */
package com.vellevo.goety.client;

import com.vellevo.goety.entity.AscianKingEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.ParticleStatus;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vellevo_goety", value = Dist.CLIENT)
public final class AscianSummonParticles {
    @SubscribeEvent
    public static void tick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof AscianKingEntity king)) return;
        if (!king.m_9236_().f_46443_ || !king.m_6084_() || !king.isSummoning()) return;
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null || minecraft.f_91073_ != king.m_9236_()
                || minecraft.f_91074_.m_20280_(king) > 96D * 96D) return;
        ParticleStatus status = minecraft.f_91066_.m_231929_().m_231551_();
        if (status == ParticleStatus.MINIMAL) return;
        float age = king.summonAge(0F);
        if (age >= 48F) return;
        RandomSource random = king.m_217043_();
        // Height follows reveal 12 ticks ahead of the current age, scaled to 6.3.
        double top = king.m_20186_() + 6.3D
                * AscianSummonMesh.reveal(age + 12F);
        // About 0.04 / 0.387 = 0.103. terminalSpeed times the sum of 0.96^0 through 0.96^11 equals
        // 1, so a speed that decays by 0.96 per step for 12 steps covers the whole offset.
        double terminalSpeed = 0.04D / (1D - Math.pow(0.96D, 12D));
        // DECREASED halves the count to 6.
        int count = status == ParticleStatus.DECREASED ? 6 : 12;
        for (int i = 0; i < count; i++) {
            double angle = random.m_188500_() * Math.PI * 2D;
            double radius = 2.4D + random.m_188500_() * 1.6D;
            double x = Math.cos(angle) * radius;
            double z = Math.sin(angle) * radius;
            double y = 0.2D + random.m_188500_() * 0.8D;
            Particle particle = minecraft.f_91061_.m_107370_(ParticleTypes.f_123744_,
                    king.m_20185_() + x, top + y, king.m_20189_() + z, 0D, 0D, 0D);
            // The spawn call may return null, in which case there is nothing to set.
            if (particle != null) {
                particle.m_172260_(-x * terminalSpeed, -y * terminalSpeed,
                        -z * terminalSpeed);
                particle.m_107257_(12);
            }
        }
    }

    private AscianSummonParticles() {}
}
