/* Stand-in for Minecraft's Particle (host stub). */
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.AABB;

public abstract class Particle {
    protected final ClientLevel f_107208_;
    protected double f_107209_, f_107210_, f_107211_;
    protected double f_107212_, f_107213_, f_107214_;
    protected double f_107215_, f_107216_, f_107217_;
    private AABB bb;
    protected boolean f_107218_;
    protected boolean f_107219_ = true;
    protected boolean f_107220_;
    protected float f_107221_ = 0.6F, f_107222_ = 1.8F;
    protected final RandomSource f_107223_ = RandomSource.m_216327_();
    protected int f_107224_;
    protected int f_107225_;
    protected float f_107226_;
    protected float f_107227_ = 1.0F, f_107228_ = 1.0F, f_107229_ = 1.0F, f_107230_ = 1.0F;
    protected float f_107231_, f_107204_;
    protected float f_172258_ = 0.98F;
    protected boolean f_172259_;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.f_107208_ = level;
        m_107250_(0.2F, 0.2F);
        m_107264_(x, y, z);
        this.f_107209_ = x;
        this.f_107210_ = y;
        this.f_107211_ = z;
        this.f_107225_ = (int) (4.0F / (f_107223_.m_188501_() * 0.9F + 0.1F));
    }

    public Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this(level, x, y, z);
        this.f_107215_ = xd + (Math.random() * 2.0D - 1.0D) * 0.4D;
        this.f_107216_ = yd + (Math.random() * 2.0D - 1.0D) * 0.4D;
        this.f_107217_ = zd + (Math.random() * 2.0D - 1.0D) * 0.4D;
        double speed = (Math.random() + Math.random() + 1.0D) * 0.15D;
        double length = Math.sqrt(f_107215_ * f_107215_ + f_107216_ * f_107216_ + f_107217_ * f_107217_);
        this.f_107215_ = f_107215_ / length * speed * 0.4D;
        this.f_107216_ = f_107216_ / length * speed * 0.4D + 0.1D;
        this.f_107217_ = f_107217_ / length * speed * 0.4D;
    }


    public void m_172260_(double xd, double yd, double zd) { f_107215_ = xd; f_107216_ = yd; f_107217_ = zd; }
    public Particle m_6569_(float scale) { m_107250_(0.2F * scale, 0.2F * scale); return this; }
    public void m_107253_(float r, float g, float b) { f_107227_ = r; f_107228_ = g; f_107229_ = b; }
    protected void m_107271_(float alpha) { f_107230_ = alpha; }
    public void m_107257_(int lifetime) { f_107225_ = lifetime; }
    public int m_107273_() { return f_107225_; }

    public void m_5989_() {
        f_107209_ = f_107212_;
        f_107210_ = f_107213_;
        f_107211_ = f_107214_;
        if (f_107224_++ >= f_107225_) {
            m_107274_();
            return;
        }
        f_107216_ -= 0.04D * f_107226_;
        m_6257_(f_107215_, f_107216_, f_107217_);
        if (f_172259_ && f_107213_ == f_107210_) {
            f_107215_ *= 1.1D;
            f_107217_ *= 1.1D;
        }
        f_107215_ *= f_172258_;
        f_107216_ *= f_172258_;
        f_107217_ *= f_172258_;
        if (f_107218_) {
            f_107215_ *= 0.7D;
            f_107217_ *= 0.7D;
        }
    }

    public abstract void m_5744_(VertexConsumer consumer, Camera camera, float partialTick);
    public abstract ParticleRenderType m_7556_();

    public void m_107274_() { f_107220_ = true; }
    public boolean m_107276_() { return !f_107220_; }

    protected void m_107250_(float width, float height) {
        f_107221_ = width;
        f_107222_ = height;
        if (bb != null) m_107264_(f_107212_, f_107213_, f_107214_);
    }

    public void m_107264_(double x, double y, double z) {
        f_107212_ = x;
        f_107213_ = y;
        f_107214_ = z;
        float w = f_107221_ / 2.0F;
        bb = new AABB(x - w, y, z - w, x + w, y + f_107222_, z + w);
    }

    /**
     * Moves the whole step with no block collision and sets no flags, while Minecraft's particle
     * clips the step against blocks when physics is enabled.
     */
    public void m_6257_(double dx, double dy, double dz) {
        if (dx != 0 || dy != 0 || dz != 0) m_107264_(f_107212_ + dx, f_107213_ + dy, f_107214_ + dz);
    }

    /**
     * Always this one packed value in this stub; Minecraft reads the packed light at the
     * particle's position, or 0 where its chunk is not loaded.
     */
    protected int m_6355_(float partialTick) { return 15728880; }
    @Override public String toString() { return getClass().getSimpleName() + ", Pos (" + f_107212_ + "," + f_107213_ + "," + f_107214_ + "), RGBA (" + f_107227_ + "," + f_107228_ + "," + f_107229_ + "," + f_107230_ + "), Age " + f_107224_; }
}
