/*
 * Runs a projectile for an AscianKingEntity in one of two modes, chosen by whether impact is set.
 * With no impact point, it flies straight, expires after 80 ticks (120 for style 5), and detonates
 * on the first block or eligible entity it hits. With an impact point, it ignores entity hits and
 * detonates at that stored point once its age reaches impactTicks. Detonation passes an
 * AscianDamage profile to the king's spell handler, plays a sound and effects, and removes the
 * projectile. Style is synced so clients draw a matching trail, and style, phase, age and impact
 * are kept in save data.
 */
package com.vellevo.goety.entity;

import com.vellevo.goety.combat.ascian.AscianDamage;
import com.vellevo.goety.registry.AscianKingRegistry;
import com.vellevo.library.vfx.VelleVoVfx;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public final class AscianProjectileEntity extends Projectile {
    /**
     * Synced style, clamped to 1 to 5 on load; it selects the trail particles, the damage profile
     * and the lifespan.
     */
    private static final EntityDataAccessor<Integer> STYLE = SynchedEntityData.m_135353_(
            AscianProjectileEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Phase feeds only the barrage damage profile and the style-1 flag; it is clamped to 1 to 6 on
     * load.
     */
    private int phase = 1;
    private int impactTicks;
    /**
     * When set, this is the fixed detonation point, not the projectile's position at that moment.
     */
    private Vec3 impact;

    public AscianProjectileEntity(EntityType<? extends AscianProjectileEntity> type, Level level) {
        super(type, level);
        this.m_20242_(true);
    }

    public static AscianProjectileEntity spawn(AscianKingEntity king, Vec3 origin, Vec3 velocity,
                                               int style, int phase, Vec3 impact, int impactTicks) {
        AscianProjectileEntity projectile = new AscianProjectileEntity(
                AscianKingRegistry.PROJECTILE.get(), king.m_9236_());
        projectile.m_5602_(king);
        projectile.phase = phase;
        projectile.impact = impact;
        projectile.impactTicks = impactTicks;
        projectile.f_19804_.m_135381_(STYLE, style);
        projectile.m_6034_(origin.f_82479_, origin.f_82480_, origin.f_82481_);
        projectile.m_20256_(velocity);
        king.m_9236_().m_7967_(projectile);
        return projectile;
    }

    public int style() {
        return this.f_19804_.m_135370_(STYLE);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(STYLE, 1);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Gravity is switched off again every tick, not only in the constructor.
        this.m_20242_(true);
        // The client draws the trail and then falls through to the shared movement code, so the
        // projectile also moves locally between server updates.
        if (this.m_9236_().f_46443_) clientTrail();
        if (!this.m_9236_().f_46443_) {
            if (!(this.m_19749_() instanceof AscianKingEntity king) || !king.m_6084_()) {
                this.m_146870_();
                return;
            }
            // Timed projectiles detonate at impact once their age reaches impactTicks, wherever
            // they are.
            if (impact != null && this.f_19797_ >= impactTicks) {
                detonate(king, impact);
                return;
            }
            // Untimed projectiles are discarded without detonating after their lifespan, for
            // example at age 121 for style 5.
            if (impact == null && this.f_19797_ > (style() == 5 ? 120 : 80)) {
                this.m_146870_();
                return;
            }
            if (impact == null) {
                // Checks this tick's movement for hits, with entities filtered through the
                // override below; a block hit also detonates.
                HitResult result = ProjectileUtil.m_278158_(this, this::m_5603_);
                if (result.m_6662_() != HitResult.Type.MISS) {
                    detonate(king, result.m_82450_());
                    return;
                }
            }
        }
        Vec3 vec = this.m_20184_();
        this.m_6034_(this.m_20185_() + vec.f_82479_, this.m_20186_() + vec.f_82480_,
                this.m_20189_() + vec.f_82481_);
        // Turns the rotation toward the movement direction, blending by 0.2 each tick.
        ProjectileUtil.m_37284_(this, 0.2f);
    }

    @Override
    protected boolean m_5603_(Entity entity) {
        // Entity hits apply to untimed projectiles only, against living targets the king does not
        // skip, and only after the base projectile checks.
        return impact == null && entity instanceof LivingEntity target
                && this.m_19749_() instanceof AscianKingEntity king
                && !king.combat.skip(target) && super.m_5603_(entity);
    }

    private void detonate(AscianKingEntity king, Vec3 position) {
        // Timed projectiles use the ambience profile, and untimed ones use the barrage profile for
        // their phase.
        AscianDamage.Profile profile = impact != null
                ? AscianDamage.ambience(style())
                : AscianDamage.barrage(style(), phase);
        if (impact == null) {
            // Both paths use radius 2; the flag is true only for style 1 in phase 1, and area also
            // takes an extra 0.0 argument.
            king.combat.spells.barrageArea(position, 2.0, profile, style(),
                    style() == 1 && phase == 1);
        } else {
            king.combat.spells.area(position, 2.0, profile, style(),
                    style() == 1 && phase == 1, 0.0);
        }
        king.m_9236_().m_6263_(null, position.f_82479_, position.f_82480_, position.f_82481_,
                SoundEvents.f_11913_, SoundSource.HOSTILE, 1.0f, 1.0f);
        VelleVoVfx.swordExplosion(this, position, 4.0);
        VelleVoVfx.horizontalRoarWave(this, position, 1.0, 14, 4.0);
        this.m_146870_();
    }

    private void clientTrail() {
        // Style 3 leaves no trail.
        if (style() == 3) return;
        // Style 2, styles 4 and up, and all other styles each get their own main and core
        // particle.
        SimpleParticleType mainParticle = style() == 2 ? ParticleTypes.f_175821_
                : style() >= 4 ? ParticleTypes.f_123799_ : ParticleTypes.f_123744_;
        SimpleParticleType coreParticle = style() == 2 ? ParticleTypes.f_123810_
                : style() >= 4 ? ParticleTypes.f_123760_ : ParticleTypes.f_123762_;
        // Particles drift backward at 0.18 of the velocity: three main particles jittered up to
        // ±0.11 per axis, plus one centered core particle at 0.35 of that drift.
        Vec3 vec = this.m_20184_().m_82490_(-0.18);
        for (int i = 0; i < 3; i++) {
            this.m_9236_().m_7106_(mainParticle,
                    this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 0.22,
                    this.m_20186_() + (this.f_19796_.m_188500_() - 0.5) * 0.22,
                    this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 0.22,
                    vec.f_82479_, vec.f_82480_, vec.f_82481_);
        }
        this.m_9236_().m_7106_(coreParticle, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                vec.f_82479_ * 0.35, vec.f_82480_ * 0.35, vec.f_82481_ * 0.35);
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Style", style());
        tag.m_128405_("Phase", phase);
        tag.m_128405_("ImpactTicks", impactTicks);
        tag.m_128405_("Age", this.f_19797_);
        if (impact != null) {
            tag.m_128347_("ImpactX", impact.f_82479_);
            tag.m_128347_("ImpactY", impact.f_82480_);
            tag.m_128347_("ImpactZ", impact.f_82481_);
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.f_19804_.m_135381_(STYLE, Math.max(1, Math.min(5, tag.m_128451_("Style"))));
        phase = Math.max(1, Math.min(6, tag.m_128451_("Phase")));
        impactTicks = tag.m_128451_("ImpactTicks");
        this.f_19797_ = tag.m_128451_("Age");
        // Impact is restored only when it was saved, so an untimed projectile stays untimed after
        // loading.
        if (tag.m_128441_("ImpactX")) {
            impact = new Vec3(tag.m_128459_("ImpactX"), tag.m_128459_("ImpactY"), tag.m_128459_("ImpactZ"));
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
