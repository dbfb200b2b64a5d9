/* Stand-in for Minecraft's AABB (host stub). */
package net.minecraft.world.phys;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class AABB {
    public final double f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        f_82288_ = Math.min(x1, x2); f_82289_ = Math.min(y1, y2); f_82290_ = Math.min(z1, z2);
        f_82291_ = Math.max(x1, x2); f_82292_ = Math.max(y1, y2); f_82293_ = Math.max(z1, z2);
    }
    public AABB(BlockPos p) { this(p.m_123341_(), p.m_123342_(), p.m_123343_(), p.m_123341_() + 1, p.m_123342_() + 1, p.m_123343_() + 1); }
    public AABB(BlockPos a, BlockPos b) { this(a.m_123341_(), a.m_123342_(), a.m_123343_(), b.m_123341_(), b.m_123342_(), b.m_123343_()); }
    public AABB(Vec3 a, Vec3 b) { this(a.f_82479_, a.f_82480_, a.f_82481_, b.f_82479_, b.f_82480_, b.f_82481_); }

    public double m_82362_() { return f_82291_ - f_82288_; }
    public double m_82376_() { return f_82292_ - f_82289_; }
    public double m_82385_() { return f_82293_ - f_82290_; }
    public double m_82309_() { return (m_82362_() + m_82376_() + m_82385_()) / 3.0; }
    public AABB m_82369_(Vec3 v) { return m_82363_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public AABB m_82363_(double x, double y, double z) {
        return new AABB(f_82288_ + Math.min(0, x), f_82289_ + Math.min(0, y), f_82290_ + Math.min(0, z), f_82291_ + Math.max(0, x), f_82292_ + Math.max(0, y), f_82293_ + Math.max(0, z));
    }
    public AABB m_82377_(double x, double y, double z) { return new AABB(f_82288_ - x, f_82289_ - y, f_82290_ - z, f_82291_ + x, f_82292_ + y, f_82293_ + z); }
    public AABB m_82400_(double d) { return m_82377_(d, d, d); }
    public AABB m_82386_(double x, double y, double z) { return new AABB(f_82288_ + x, f_82289_ + y, f_82290_ + z, f_82291_ + x, f_82292_ + y, f_82293_ + z); }
    public AABB m_82338_(BlockPos p) { return m_82386_(p.m_123341_(), p.m_123342_(), p.m_123343_()); }
    public AABB m_82383_(Vec3 v) { return m_82386_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public AABB m_82367_(AABB o) { return new AABB(Math.min(f_82288_, o.f_82288_), Math.min(f_82289_, o.f_82289_), Math.min(f_82290_, o.f_82290_), Math.max(f_82291_, o.f_82291_), Math.max(f_82292_, o.f_82292_), Math.max(f_82293_, o.f_82293_)); }
    public boolean m_82381_(AABB o) { return m_82314_(o.f_82288_, o.f_82289_, o.f_82290_, o.f_82291_, o.f_82292_, o.f_82293_); }
    public boolean m_82314_(double x1, double y1, double z1, double x2, double y2, double z2) { return f_82288_ < x2 && f_82291_ > x1 && f_82289_ < y2 && f_82292_ > y1 && f_82290_ < z2 && f_82293_ > z1; }
    public boolean m_82390_(Vec3 v) { return m_82393_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public boolean m_82393_(double x, double y, double z) { return x >= f_82288_ && x < f_82291_ && y >= f_82289_ && y < f_82292_ && z >= f_82290_ && z < f_82293_; }
    public Vec3 m_82399_() { return new Vec3((f_82288_ + f_82291_) / 2, (f_82289_ + f_82292_) / 2, (f_82290_ + f_82293_) / 2); }

    private double[] trace(Vec3 a, Vec3 b) {
        double[] lo = {f_82288_, f_82289_, f_82290_}, hi = {f_82291_, f_82292_, f_82293_};
        double[] s = {a.f_82479_, a.f_82480_, a.f_82481_}, d = {b.f_82479_ - a.f_82479_, b.f_82480_ - a.f_82480_, b.f_82481_ - a.f_82481_};
        double tmin = 0, tmax = 1; int face = -1;
        int[][] faces = {{4, 5}, {0, 1}, {2, 3}};
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-12) { if (s[i] < lo[i] || s[i] > hi[i]) return null; continue; }
            double t1 = (lo[i] - s[i]) / d[i], t2 = (hi[i] - s[i]) / d[i];
            int f = d[i] > 0 ? faces[i][0] : faces[i][1];
            if (t1 > t2) { double t = t1; t1 = t2; t2 = t; }
            if (t1 > tmin) { tmin = t1; face = f; }
            tmax = Math.min(tmax, t2);
            if (tmin > tmax) return null;
        }
        return face < 0 ? null : new double[]{tmin, face};
    }
    public Optional<Vec3> m_82371_(Vec3 a, Vec3 b) {
        // A start inside the box returns the start itself here, while Minecraft's clip gives empty
        // for it; Minecraft also never reports a hit exactly at the end point, which this trace
        // can.
        if (m_82390_(a)) return Optional.of(a);
        double[] r = trace(a, b);
        return r == null ? Optional.empty() : Optional.of(a.m_165921_(b, r[0]));
    }
    public static BlockHitResult m_82342_(Iterable<AABB> boxes, Vec3 a, Vec3 b, BlockPos pos) {
        double best = 1; int face = -1; // a touch exactly at the ray end is not a hit, as in the real clip
        for (AABB box : boxes) {
            double[] r = box.m_82338_(pos).trace(a, b);
            if (r != null && r[0] < best) { best = r[0]; face = (int) r[1]; }
        }
        if (face < 0) return null;
        return new BlockHitResult(a.m_165921_(b, best), Direction.values()[face], pos, false);
    }
    /**
     * Compares with ==, whereas Minecraft uses Double.compare, so here 0.0 equals -0.0 and a box
     * with a NaN bound equals nothing, not even itself.
     */
    public boolean equals(Object o) { return o instanceof AABB x && x.f_82288_ == f_82288_ && x.f_82289_ == f_82289_ && x.f_82290_ == f_82290_ && x.f_82291_ == f_82291_ && x.f_82292_ == f_82292_ && x.f_82293_ == f_82293_; }
    public int hashCode() { return java.util.Objects.hash(f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_); }
    public String toString() { return "AABB[" + f_82288_ + ", " + f_82289_ + ", " + f_82290_ + "] -> [" + f_82291_ + ", " + f_82292_ + ", " + f_82293_ + "]"; }
}
