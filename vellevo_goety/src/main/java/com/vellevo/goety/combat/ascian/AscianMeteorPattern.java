/*
 * Builds and evaluates the five-lane meteor fan used by the Ascian spell. create samples five
 * ground points along each of five directions fanned around the caster-to-target line, and wraps
 * each lane in a Path. Path.position turns a tick since cast into a point: first a descent onto
 * the first sample, then a walk through the remaining samples. The public timing and radius
 * constants are shared with the code that schedules explosions and traps.
 */
package com.vellevo.goety.combat.ascian;

import java.util.ArrayList;
import java.util.List;
import java.util.function.LongSupplier;

import net.minecraft.world.phys.Vec3;

public final class AscianMeteorPattern {
    public static final int WARNING_TICKS = 20, METEOR_TICKS = 85, TRAP_DAMAGE_TICKS = 21, TRAP_TICKS = 30;
    public static final double RADIUS = 3, TRAP_RADIUS = 4.5, ROLL_SPEED = 0.4;
    public static final float TRAP_VISUAL_SCALE = 2.25f, METEOR_VISUAL_SIZE = 4.5f;
    public static final List<Integer> EXPLOSIONS = List.of(20, 40, 60, 80);
    private static final int[] ANGLES = {-30, -15, 0, 15, 30};
    /**
     * The points are copied, and exactly five are required, because position indexes points 0 to 4
     * directly.
     */
    public record Path(long id, long startTick, List<Vec3> points) { public Path { points = List.copyOf(points); if (points.size() != 5) throw new IllegalArgumentException("Five ground samples required"); }
        /**
         * The tick is clamped to 0..85. Before tick 20 the meteor drops from 10 blocks up and 5/8
         * of the first gap back, landing on point 0 at tick 20. From tick 20 to 80 it crosses one
         * 20-tick segment per gap. From tick 80 it takes only 5 ticks to reach point 4. For
         * example, tick 50 gives segment 1 with local 0.5, the midpoint of points 1 and 2.
         */
        public Vec3 position(double tick) { double t = Math.max(0, Math.min(METEOR_TICKS, tick)); if (t < WARNING_TICKS) { Vec3 a = points.get(0), b = points.get(1); double dx = (b.f_82479_ - a.f_82479_) / 8, dz = (b.f_82481_ - a.f_82481_) / 8, p = 1 - t / WARNING_TICKS; return a.m_82520_(-dx * 5 * p, 10 * p, -dz * 5 * p); } int segment = t < 80 ? Math.min(2, (int) ((t - 20) / 20)) : 3; double local = segment == 3 ? (t - 80) / 5 : (t - 20 - segment * 20) / 20; Vec3 a = points.get(segment), b = points.get(segment + 1); return new Vec3(a.f_82479_ + (b.f_82479_ - a.f_82479_) * local, a.f_82480_ + (b.f_82480_ - a.f_82480_) * local, a.f_82481_ + (b.f_82481_ - a.f_82481_) * local); }
        /**
         * The angle is in radians, taken with atan2 of x over z, the same convention create uses.
         */
        public float yaw() { Vec3 a = points.get(0), b = points.get(1); return (float) Math.atan2(b.f_82479_ - a.f_82479_, b.f_82481_ - a.f_82481_); } }
    public record Trap(long id, long startTick, Vec3 center) { }
    @FunctionalInterface public interface Ground { Vec3 at(double x, double z); }
    /**
     * The horizontal distance is clamped to 5..35. A target under the caster falls back to the
     * look vector, and then to +z. With a target 20 blocks away, each lane samples at 20, 28, 36,
     * 44 and 46 blocks. ids is drawn once per lane, in angle order from -30 to 30 degrees.
     */
    public static List<Path> create(Vec3 origin, Vec3 target, Vec3 look, long startTick, LongSupplier ids, Ground ground) { double dx = target.f_82479_ - origin.f_82479_, dz = target.f_82481_ - origin.f_82481_; double rawDistance = Math.hypot(dx, dz), distance = Math.max(5, Math.min(35, rawDistance)); if (rawDistance < 1e-6) { dx = look.f_82479_; dz = look.f_82481_; if (Math.hypot(dx, dz) < 1e-6) { dx = 0; dz = 1; } } double yaw = Math.atan2(dx, dz); List<Path> result = new ArrayList<>(5); for (int spread : ANGLES) { double direction = yaw + Math.toRadians(spread), sx = Math.sin(direction), sz = Math.cos(direction); List<Vec3> points = new ArrayList<>(5); for (double step : new double[] {0, 8, 16, 24, 26}) points.add(ground.at(origin.f_82479_ + sx * (distance + step), origin.f_82481_ + sz * (distance + step))); result.add(new Path(ids.getAsLong(), startTick, points)); } return List.copyOf(result); }
    private AscianMeteorPattern() { }
}
