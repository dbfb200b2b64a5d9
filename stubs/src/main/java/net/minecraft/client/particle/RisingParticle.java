/* Stand-in for Minecraft's RisingParticle (host stub). */
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class RisingParticle extends TextureSheetParticle {
    protected RisingParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
        this.f_172258_ = 0.96F;
        this.f_107215_ = f_107215_ * 0.01D + xd;
        this.f_107216_ = f_107216_ * 0.01D + yd;
        this.f_107217_ = f_107217_ * 0.01D + zd;
        m_107264_(x + (f_107223_.m_188501_() - f_107223_.m_188501_()) * 0.05F, y + (f_107223_.m_188501_() - f_107223_.m_188501_()) * 0.05F,
                z + (f_107223_.m_188501_() - f_107223_.m_188501_()) * 0.05F);
        this.f_107209_ = f_107212_;
        this.f_107210_ = f_107213_;
        this.f_107211_ = f_107214_;
        this.f_107225_ = (int) (8.0D / (Math.random() * 0.8D + 0.2D)) + 4;
    }
}
