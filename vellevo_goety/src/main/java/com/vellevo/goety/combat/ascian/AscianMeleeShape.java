/*
 * Defines the hit area and the visual waves for the boss's four melee segments, laid out in the
 * horizontal plane from the boss position and a forward direction. Segments 0 and 1 use a 7-block
 * sector opening 75 degrees to each side of forward; segment 2 uses an 8 by 5 rectangle starting
 * at the boss; segment 3 uses a 7-block disk centred 4 blocks ahead. bounds gives a world-aligned
 * box around the area, intersects tests a box exactly, and waves lists the points to show along
 * with their delays.
 */
package com.vellevo.goety.combat.ascian;

import java.util.ArrayList;
import java.util.List;

public final class AscianMeleeShape {
    public record Point(double x, double z) {
    }

    public record Bounds(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    }

    /**
     * The compact constructor copies the points, so later changes to the caller's list do not
     * reach the wave.
     */
    public record Wave(int delay, int styleOffset, List<Point> points) {
        public Wave {
            points = List.copyOf(points);
        }
    }

    private static final double EPS = 1e-9;
    private static final double HALF_ANGLE = Math.toRadians(75);

    private final int segment;
    private final double x;
    private final double z;
    private final double fx;
    private final double fz;
    private final double minY;
    private final double maxY;

    public AscianMeleeShape(int segment, double x, double z, double forwardX, double forwardZ, double centerY) {
        if (segment < 0 || segment > 3) throw new IllegalArgumentException("Melee segment");
        this.segment = segment;
        this.x = x;
        this.z = z;
        double length = Math.hypot(forwardX, forwardZ);
        // A zero-length forward vector falls back to +Z so the basis stays a unit vector.
        this.fx = length > 1.0E-8 ? forwardX / length : 0;
        this.fz = length > 1.0E-8 ? forwardZ / length : 1;
        // Segments 0 and 1 reach 3 blocks below and 4 above the floored center height; segments 2
        // and 3 reach 2 below and 3 above.
        int vertical = segment < 2 ? 3 : 2;
        this.minY = Math.floor(centerY) - vertical;
        this.maxY = Math.floor(centerY) + 1 + vertical;
    }

    /**
     * Converts forward and side distances into world coordinates. The side axis is (fz, -fx), so
     * when facing +Z, point(4, 1) lies at x + 1, z + 4.
     */
    private Point point(double forward, double side) {
        return new Point(x + fx * forward + fz * side, z + fz * forward - fx * side);
    }

    public Bounds bounds() {
        Point center = point(segment >= 2 ? 4 : 0, 0);
        // For the rectangle, the half extents are its 4 by 2.5 half sizes projected onto the world
        // axes; the sector and the disk both fit inside a 7-block square.
        double halfX = segment == 2 ? Math.abs(fx) * 4 + Math.abs(fz) * 2.5 : 7;
        double halfZ = segment == 2 ? Math.abs(fz) * 4 + Math.abs(fx) * 2.5 : 7;
        return new Bounds(center.x - halfX, minY, center.z - halfZ, center.x + halfX, maxY, center.z + halfZ);
    }

    public boolean intersects(double minX, double y0, double minZ, double maxX, double y1, double maxZ) {
        // Uses strict comparisons, so a box that only touches the top or bottom does not count.
        if (y1 <= minY || y0 >= maxY) return false;
        if (segment == 3) {
            Point center = point(4, 0);
            return disk(minX - center.x, minZ - center.z, maxX - center.x, maxZ - center.z);
        }
        if (segment == 2) {
            // Uses a separating axis test: the box and the rectangle overlap only if their
            // projections overlap on the world X and Z axes and on the rectangle's forward and
            // side axes.
            Point center = point(4, 0);
            double cx = (minX + maxX) / 2 - center.x;
            double cz = (minZ + maxZ) / 2 - center.z;
            double hx = (maxX - minX) / 2;
            double hz = (maxZ - minZ) / 2;
            return Math.abs(cx) <= hx + Math.abs(fx) * 4 + Math.abs(fz) * 2.5 + EPS
                    && Math.abs(cz) <= hz + Math.abs(fz) * 4 + Math.abs(fx) * 2.5 + EPS
                    && Math.abs(cx * fx + cz * fz) <= 4 + hx * Math.abs(fx) + hz * Math.abs(fz) + EPS
                    && Math.abs(cx * fz - cz * fx) <= 2.5 + hx * Math.abs(fz) + hz * Math.abs(fx) + EPS;
        }
        // For the sector, coordinates are shifted so the apex sits at the origin. The box is then
        // accepted if it contains the apex, has a corner inside the sector, is crossed by either
        // straight edge, or is crossed by the arc.
        double min0X = minX - x;
        double max0X = maxX - x;
        double min0Z = minZ - z;
        double max0Z = maxZ - z;
        if (!disk(min0X, min0Z, max0X, max0Z)) return false;
        if (min0X <= 0 && max0X >= 0 && min0Z <= 0 && max0Z >= 0) return true;
        if (inside(min0X, min0Z) || inside(min0X, max0Z) || inside(max0X, min0Z) || inside(max0X, max0Z)) return true;
        for (int side : new int[] {-1, 1}) {
            // Computes the end of a straight edge on the rim, 75 degrees from forward, before
            // mapping it to world axes.
            double px = 7 * Math.cos(HALF_ANGLE);
            double pz = side * 7 * Math.sin(HALF_ANGLE);
            if (segmentBox(fx * px + fz * pz, fz * px - fx * pz, min0X, min0Z, max0X, max0Z)) return true;
        }
        return arcVertical(min0X, min0Z, max0Z)
                || arcVertical(max0X, min0Z, max0Z)
                || arcHorizontal(min0Z, min0X, max0X)
                || arcHorizontal(max0Z, min0X, max0X);
    }

    private static boolean disk(double minX, double minZ, double maxX, double maxZ) {
        // Clamping the origin into the box gives the box point nearest the origin, which is then
        // compared against radius 7 squared.
        double nx = Math.max(minX, Math.min(0, maxX));
        double nz = Math.max(minZ, Math.min(0, maxZ));
        return nx * nx + nz * nz <= 49 + EPS;
    }

    private boolean inside(double px, double pz) {
        double distance2 = px * px + pz * pz;
        return distance2 <= 49 + EPS
                && px * fx + pz * fz >= Math.sqrt(distance2) * Math.cos(HALF_ANGLE) - EPS;
    }

    /**
     * Finds where the circle meets the vertical line x = px, checks that the point lies within the
     * edge's span, then checks that it lies on the sector's arc.
     */
    private boolean arcVertical(double px, double minZ, double maxZ) {
        if (Math.abs(px) > 7) return false;
        double root = Math.sqrt(Math.max(0, 49 - px * px));
        return root >= minZ - EPS && root <= maxZ + EPS && inside(px, root)
                || -root >= minZ - EPS && -root <= maxZ + EPS && inside(px, -root);
    }

    private boolean arcHorizontal(double pz, double minX, double maxX) {
        if (Math.abs(pz) > 7) return false;
        double root = Math.sqrt(Math.max(0, 49 - pz * pz));
        return root >= minX - EPS && root <= maxX + EPS && inside(root, pz)
                || -root >= minX - EPS && -root <= maxX + EPS && inside(-root, pz);
    }

    /**
     * Clips the segment from the origin to (sx, sz) against each slab. On each axis, t = bound /
     * direction gives the entry and exit points; an axis with no direction instead requires the
     * origin to lie inside the slab. The segment overlaps the box while entry does not pass exit.
     */
    private static boolean segmentBox(double sx, double sz, double minX, double minZ, double maxX, double maxZ) {
        double enter = 0;
        double exit = 1;
        double[] start = {sx, sz};
        double[] lower = {minX, minZ};
        double[] upper = {maxX, maxZ};
        for (int axis = 0; axis < 2; axis++) {
            if (Math.abs(start[axis]) < EPS) {
                if (lower[axis] > 0 || upper[axis] < 0) return false;
            } else {
                double first = lower[axis] / start[axis];
                double second = upper[axis] / start[axis];
                enter = Math.max(enter, Math.min(first, second));
                exit = Math.min(exit, Math.max(first, second));
            }
        }
        return enter <= exit + EPS;
    }

    public List<Wave> waves() {
        List<Wave> result = new ArrayList<>();
        // Segments 0 and 1 sweep five single points at radius 6, from +60 to -60 degrees for
        // segment 0 and the reverse for segment 1, one tick and one style step apart.
        if (segment < 2) {
            for (int i = 0; i < 5; i++) {
                double angle = Math.toRadians((segment == 0 ? 1 : -1) * (60 - i * 30));
                result.add(new Wave(i, i, List.of(point(6 * Math.cos(angle), 6 * Math.sin(angle)))));
            }
        } else if (segment == 2) {
            // Places a line of points 3 to 7 blocks ahead, one per tick.
            for (int i = 0; i < 5; i++) result.add(new Wave(i, i, List.of(point(3 + i, 0))));
        } else {
            Point center = point(4, 0);
            // Draws two rings around the disk center: 5 points at radius 3 at once, then 10 points
            // at radius 5 four ticks later.
            for (int wave = 0; wave < 2; wave++) {
                int count = wave == 0 ? 5 : 10;
                double radius = wave == 0 ? 3 : 5;
                List<Point> points = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    double angle = i * Math.PI * 2 / count;
                    double localX = radius * Math.cos(angle);
                    double localZ = radius * Math.sin(angle);
                    points.add(new Point(center.x + localX * fx + localZ * fz, center.z + localX * fz - localZ * fx));
                }
                result.add(new Wave(wave * 4, 0, points));
            }
        }
        return List.copyOf(result);
    }
}
