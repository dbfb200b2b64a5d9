/* Stand-in for the base mod's WindParticle. */
package com.Polarice3.Goety.client.particles;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class WindParticle extends Particle {
    private static final int TRAIL = 64;
    private final Vec3 origin;
    private final Vec3[] trail = new Vec3[TRAIL];
    public final float width, height;
    public final int ownerId;
    public float initYRot;
    public int rotateAge;
    public int trailPointer = -1;
    public float trailA = 1.0F;

    public WindParticle(ClientLevel level, double x, double y, double z, float red, float green, float blue,
                        float width, float height, int lifetime, int ownerId) {
        super(level, x, y, z);
        this.origin = new Vec3(x, y, z);
        this.width = width; this.height = height; this.ownerId = ownerId;
        this.initYRot = f_107223_.m_188501_() * 360.0F;
        this.f_107225_ = lifetime > 0 ? lifetime : 20;
        this.f_107215_ = this.f_107216_ = this.f_107217_ = 0.0;
        m_107253_(red, green, blue);
    }

    public Entity getEntity() { return ownerId < 0 ? null : f_107208_.m_6815_(ownerId); }

    public Vec3 getPosition() {
        Entity owner = getEntity();
        return owner != null ? owner.m_20182_() : origin;
    }

    public Vec3 getOrbitPosition() {
        double angle = Math.toRadians(initYRot + rotateAge * 18.0F);
        return getPosition().m_82520_(Math.cos(angle) * width, height, Math.sin(angle) * width);
    }

    public float getTrailHeight() { return 0.1F + width * 0.1F; }

    public float getCameraRot(Camera camera) { return -camera.m_90590_() * 0.017453292F; }

    public int sampleSize() { return Math.min(8, Math.max(0, trailPointer)); }

    public int sampleStep() { return 1; }

    public Vec3 getTrailPosition(int back, float partialTick) {
        if (trailPointer < 0) return new Vec3(f_107212_, f_107213_, f_107214_);
        Vec3 newer = trail[Math.floorMod(trailPointer - back, TRAIL)];
        Vec3 older = trail[Math.floorMod(trailPointer - back - 1, TRAIL)];
        if (newer == null) newer = trail[Math.floorMod(trailPointer, TRAIL)];
        if (older == null) older = newer;
        return older.m_165921_(newer, partialTick);
    }

    @Override
    public void m_5989_() {
        f_107209_ = f_107212_; f_107210_ = f_107213_; f_107211_ = f_107214_;
        if (f_107224_++ >= f_107225_) { m_107274_(); return; }
        rotateAge++;
        Vec3 at = getOrbitPosition();
        m_107264_(at.f_82479_, at.f_82480_, at.f_82481_);
        trailPointer++;
        trail[trailPointer % TRAIL] = at;
        trailA = 1.0F - (float) f_107224_ / f_107225_;
    }

    @Override
    public void m_5744_(VertexConsumer consumer, Camera camera, float partialTick) {
        if (trailPointer < 0) return;
        Vec3 cam = camera.m_90583_();
        Vec3 side = new Vec3(0.0, getTrailHeight() * 0.5, 0.0).m_82535_(getCameraRot(camera));
        for (int i = 0; i < sampleSize(); i++) {
            Vec3 a = getTrailPosition(i * sampleStep(), partialTick), b = getTrailPosition((i + 1) * sampleStep(), partialTick);
            for (Vec3 p : new Vec3[]{a.m_82546_(side), b.m_82546_(side), b.m_82549_(side), a.m_82549_(side)})
                consumer.m_5483_(p.f_82479_ - cam.f_82479_, p.f_82480_ - cam.f_82480_, p.f_82481_ - cam.f_82481_)
                        .m_7421_(0.0F, 0.0F).m_85950_(f_107227_, f_107228_, f_107229_, trailA).m_85969_(240).m_5752_();
        }
    }

    @Override
    public ParticleRenderType m_7556_() { return ParticleRenderType.f_107431_; }
}
