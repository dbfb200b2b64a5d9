/* Stand-in for Minecraft's EntityDataAccessor (host stub). */
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int f_135010_, EntityDataSerializer<T> f_135011_) {
    public int m_135015_() { return f_135010_; }
    public EntityDataSerializer<T> m_135016_() { return f_135011_; }
    public boolean equals(Object o) { return o instanceof EntityDataAccessor<?> a && a.f_135010_ == f_135010_; }
    public int hashCode() { return f_135010_; }
}
