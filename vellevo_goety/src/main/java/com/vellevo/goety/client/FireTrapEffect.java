/*
 * Draws fire blast trap waves on the client. Network packets pass through receive or
 * receiveScaled, which add one Trap per wave center to the static ACTIVE list. The end-of-tick
 * handler then ages each trap and emits its particles until it reaches 30 ticks or its owner is
 * gone. ACTIVE is tied to currentLevel: both entry points call switchLevel first, which drops
 * every trap whenever the client level changes. batchNativeWind separately swaps Goety's own trap
 * wind particles for the gold subclass.
 */
package com.vellevo.goety.client;

import com.Polarice3.Goety.client.particles.ModParticleTypes;
import com.Polarice3.Goety.client.particles.WindParticle;
import com.Polarice3.Goety.common.entities.util.FireBlastTrap;
import com.vellevo.goety.network.ClientboundFireTrapWavePacket;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.ParticleStatus;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vellevo_goety", value = Dist.CLIENT)
public final class FireTrapEffect {
    private static final List<Trap> ACTIVE = new ArrayList<>();

    private static ClientLevel currentLevel;

    private FireTrapEffect() {
    }

    // Swaps plain wind particles of fire blast traps for the batched golden variant.
    public static Particle batchNativeWind(Particle particle) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        // The exact class comparison excludes subclasses, so a FireTrapWindParticle is never
        // wrapped a second time.
        if (level != null && particle != null && particle.getClass() == WindParticle.class
                && ((WindParticle) particle).getEntity() instanceof FireBlastTrap) {
            return new FireTrapWindParticle(level, (WindParticle) particle);
        }
        return particle;
    }

    public static void receive(ClientboundFireTrapWavePacket packet) {
        receiveScaled(packet, 1.0F);
    }

    public static void receiveScaled(ClientboundFireTrapWavePacket packet, float visualScale) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        switchLevel(level);
        // switchLevel runs before the dimension check, so even a packet for another dimension
        // still flushes traps left over from a previous level.
        if (level == null || !level.m_46472_().m_135782_().equals(packet.dimension())) {
            return;
        }
        // An empty centers list cancels that owner's traps. Each one is marked inactive so the
        // wind particles it created remove themselves, and it is dropped from the list.
        if (packet.centers().isEmpty()) {
            ACTIVE.removeIf(trap -> {
                if (!trap.owner.equals(packet.owner())) {
                    return false;
                }
                trap.active = false;
                return true;
            });
            return;
        }
        // Elapsed is clamped to 0..30, so a late packet joins mid-animation. For example, level
        // time 1005 with startTick 1000 gives 5. A startTick in the future gives 0.
        int elapsed = (int) Math.max(0L, Math.min(30L, level.m_46467_() - packet.startTick()));
        // A packet 30 or more ticks old would expire on the next tick, so it adds nothing.
        if (elapsed >= 30) {
            return;
        }
        // Seeding from the packet makes the per-center seeds, and so each trap's particle pattern,
        // follow from the packet seed.
        Random random = new Random(packet.seed());
        for (Vec3 center : packet.centers()) {
            ACTIVE.add(new Trap(packet.owner(), packet.ownerId(), center, random.nextLong(), elapsed, visualScale));
        }
    }

    private static void switchLevel(ClientLevel level) {
        if (level == currentLevel) {
            return;
        }
        // Traps are marked inactive before clearing, because particles still hold references to
        // them.
        for (Trap trap : ACTIVE) {
            trap.active = false;
        }
        ACTIVE.clear();
        currentLevel = level;
    }

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft minecraft = Minecraft.m_91087_();
        ClientLevel level = minecraft.f_91073_;
        switchLevel(level);
        // With no level or while paused, traps neither age nor emit.
        if (level == null || minecraft.m_91104_()) return;
        Iterator<Trap> iterator = ACTIVE.iterator();
        while (iterator.hasNext()) {
            Trap trap = iterator.next();
            Entity entity = level.m_6815_(trap.ownerId);
            // A null entity, such as one not loaded on this client, keeps the trap alive. It is
            // removed only when the id resolves to a different UUID or a dead entity.
            if (!trap.active || trap.age >= 30
                    || entity != null && (!entity.m_20148_().equals(trap.owner) || !entity.m_6084_())) {
                trap.active = false;
                iterator.remove();
                continue;
            }
            // Age increments before emit, so a trap received at elapsed 5 first emits at age 6.
            trap.age++;
            trap.emit(level, minecraft);
        }
    }

    /**
     * Holds one wave center's state. Random is seeded per trap, age counts ticks since the wave
     * started, and active tells its particles whether to keep living.
     */
    static final class Trap {
        final UUID owner;
        final int ownerId;
        final Vec3 base;
        final Random random;
        final float visualScale;
        int age;
        boolean active = true;

        Trap(UUID owner, int ownerId, Vec3 base, long seed, int age, float visualScale) {
            this.owner = owner;
            this.ownerId = ownerId;
            this.base = base;
            this.random = new Random(seed);
            this.age = age;
            this.visualScale = visualScale;
        }

        // Stays at the base for 20 ticks, then rises with increasing speed.
        Vec3 position() {
            // For example, age 24 gives offset 4 and a rise of 0.125 * 4 * 5 = 2.5 blocks.
            int offset = Math.max(0, age - 20);
            return base.m_82520_(0.0, 0.125 * offset * (offset + 1), 0.0);
        }

        void emit(ClientLevel level, Minecraft minecraft) {
            // Uses age - 21, so the disk lags position() by one step. At age 22 the disk sits 0.25
            // above base while position() gives 0.75.
            int offset = Math.max(0, age - 21);
            Vec3 center = base.m_82520_(0.0, 0.125 * offset * (offset + 1), 0.0);
            Entity camera = minecraft.m_91288_();
            // The limit is a squared distance, so emission stops beyond 32 blocks from the camera.
            if (camera == null || camera.m_20238_(center) > 1024.0) return;

            disk(level, ModParticleTypes.BURNING.get(), 8, 0.0, center);
            wind(level, minecraft, 0.5F + random.nextFloat() * 0.5F);
            wind(level, minecraft, 1.5F + random.nextFloat() * 0.5F);

            // The 128-particle burst and the sound happen once, at age 20. A trap that received an
            // elapsed of 20 or more never reaches this tick.
            if (age == 20) {
                disk(level, ParticleTypes.f_123744_, 128, 0.25, center);
                level.m_7785_(base.f_82479_, base.f_82480_, base.f_82481_, SoundEvents.f_11913_,
                        SoundSource.NEUTRAL, 1.0F, 0.5F, false);
            }
        }

        private void disk(ClientLevel level, ParticleOptions options, int count, double ySpeed, Vec3 center) {
            for (int n = 0; n < count; n++) {
                double angle = random.nextDouble() * Math.PI * 2.0;
                // The square root of a uniform value spreads points evenly over the disk's area,
                // out to radius 1.5 * visualScale.
                double radius = Math.sqrt(random.nextDouble()) * 1.5 * visualScale;
                level.m_7106_(options, center.f_82479_ + Math.cos(angle) * radius, center.f_82480_,
                        center.f_82481_ + Math.sin(angle) * radius, 0.0, ySpeed, 0.0);
            }
        }

        private void wind(ClientLevel level, Minecraft minecraft, float scale) {
            ParticleStatus status = minecraft.f_91066_.m_231929_().m_231551_();
            // MINIMAL emits no wind. DECREASED skips about one in three. The random draw happens
            // only in the DECREASED case.
            if (status == ParticleStatus.MINIMAL || status == ParticleStatus.DECREASED && random.nextInt(3) == 0) {
                return;
            }
            minecraft.f_91061_.m_107344_(new FireTrapWindParticle(level, this, scale * visualScale));
        }
    }
}
