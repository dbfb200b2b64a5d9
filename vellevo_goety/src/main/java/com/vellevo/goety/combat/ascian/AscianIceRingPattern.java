/*
 * Describes the shape of the ice ring attack over time. Each Ring record knows its size, shard
 * count, timing and where each shard sits at a given age, using the shared timing constants
 * declared below it.
 */
package com.vellevo.goety.combat.ascian;

import java.util.UUID;

import net.minecraft.world.phys.Vec3;

public final class AscianIceRingPattern {
    public record Ring(long id, UUID target, int targetId, long startTick, int index, boolean hard, Vec3 center, boolean frozen) {
        public Ring {
            // Index 0 is the only ring outside hard mode; index 1 is the second, larger ring.
            if (index < 0 || index > 1 || index == 1 && !hard) throw new IllegalArgumentException("Invalid ice ring");
        }

        public double radius() { return index == 0 ? 8 : 12; }
        public int count() { return index == 0 ? 10 : 16; }
        public int warningTicks() { return index == 0 ? 22 : 23; }
        /**
         * Matches the moment the shards reach the center. Ring 0 shrinks from radius 8 at 4 blocks
         * per tick after LAUNCH and reaches zero at tick 102, which is 80 + 22; ring 1 shrinks
         * from radius 12 and reaches zero at tick 103.
         */
        public int damageAge() { return ORBIT_END + warningTicks(); }
        public double damageScale() { return index == 0 ? 1 : 1.5; }
        public Ring at(Vec3 nextCenter, boolean nextFrozen) { return new Ring(id, target, targetId, startTick, index, hard, nextCenter, nextFrozen); }

        /**
         * Spins at pi/60 per tick until ORBIT_END, then the squared term slows the spin to a stop
         * at LAUNCH. Age 60 gives a half turn; age 100 gives 100 - 400/40 = 90 steps, or 1.5 pi.
         * Ring 1 spins the other way.
         */
        public double angle(double age) {
            double active = Math.max(0, Math.min(LAUNCH, age));
            double released = Math.max(0, active - ORBIT_END);
            return (active - released * released / 40) * Math.PI / 60 * (index == 0 ? 1 : -1);
        }

        public Vec3 position(int slot, double age, Vec3 groundCenter) {
            // The radius grows linearly over the first EXPAND ticks, holds until LAUNCH, then
            // closes inward at SPEED per tick, passing through the center if the age keeps
            // growing.
            double currentRadius = age < EXPAND ? radius() * Math.max(0, age) / EXPAND
                    : age < LAUNCH ? radius()
                    : radius() - SPEED * (age - LAUNCH);
            double theta = slot * Math.PI * 2 / count() + angle(age);
            return groundCenter.m_82520_(Math.cos(theta) * currentRadius, 0.38, Math.sin(theta) * currentRadius);
        }
    }

    public static final int EXPAND = 20;
    public static final int ORBIT_END = 80;
    public static final int LAUNCH = 100;
    public static final int FLIGHT = 20;
    public static final int STUN = 40;
    public static final double SPEED = 4;
    public static final double HIT_HEIGHT = 0.15;

    private AscianIceRingPattern() {
    }
}
