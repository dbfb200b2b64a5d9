/*
 * A rideable summoned ally that moves only on its owner's input. m_6071_ mounts the owner and
 * m_6688_ returns the owner as the controller. acceptRiderInput and tryRiderAttack take movement
 * and strikes from their caller. Each server update turns the stored strafe, vertical and forward
 * values into a velocity, rotated by the current yaw, before the base update runs. When it dies
 * with an owner, it drops the halo that FadedHaloItem.capture makes of it, and prepareRevival
 * readies such a recreated copy.
 */
package com.vellevo.goety.entity;

import com.Polarice3.Goety.common.entities.ally.Summoned;
import com.vellevo.goety.item.FadedHaloItem;

import javax.annotation.Nullable;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Hades' servant steed: owned by a player who can ride it, steer it and strike with it. When it
 * dies it leaves a faded halo carrying its data, from which the revival ritual brings it back.
 */
public class HadesServantEntity extends Summoned implements GeoEntity {
    public static final int ATTACK_COOLDOWN = 20;
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("attack");
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Rider input, each value kept between -1 and 1 and cleared whenever no owner is steering.
     */
    private float strafe, vertical, forward;
    /**
     * Counts down on both sides every update, but only the server checks it, in tryRiderAttack.
     */
    private int attackCooldown;

    public HadesServantEntity(EntityType<? extends HadesServantEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 200.0D).m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22281_, 12.0D).m_22268_(Attributes.f_22284_, 10.0D).m_22268_(Attributes.f_22277_, 32.0D);
    }

    /** The owner mounts by using the servant with an empty hand. */
    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Mounting needs the owner and an empty hand. A null owner id never equals the player's
        // UUID, and any failed condition, including m_6144_ or m_20160_, hands the interaction to
        // the base class.
        if (!player.m_20148_().equals(getOwnerId()) || player.m_6144_() || m_20160_() || !player.m_21120_(hand).m_41619_()) {
            return super.m_6071_(player, hand);
        }
        // The rider is attached only on the server, and the result depends on which side is
        // running.
        if (!m_9236_().f_46443_) player.m_20329_(this);
        return InteractionResult.m_19078_(m_9236_().f_46443_);
    }

    /** Only the owner steers. */
    @Nullable
    @Override
    public LivingEntity m_6688_() {
        // Yields null when the m_146895_ passenger is not a player or is not the owner, so nobody
        // else can drive it.
        return m_146895_() instanceof Player rider && rider.m_20148_().equals(getOwnerId()) ? rider : null;
    }

    /** Takes the steering rider's movement input and facing; anyone else is ignored. */
    public boolean acceptRiderInput(Player rider, float strafe, float vertical, float forward, float yaw) {
        // Comparing against m_6688_ rejects non-owners and anyone who is not the current
        // passenger.
        if (rider == null || rider != m_6688_()) return false;
        // clamp turns NaN or infinite values into 0 and caps the rest, so 3.5 becomes 1 while -0.2
        // stays -0.2.
        this.strafe = clamp(strafe);
        this.vertical = clamp(vertical);
        this.forward = clamp(forward);
        face(yaw);
        return true;
    }

    /** A bite in front of the servant for its attack damage, at most once per ATTACK_COOLDOWN ticks. */
    public boolean tryRiderAttack(Player rider, float yaw) {
        // Strikes only on the server, for a living servant steered by this rider, with the
        // cooldown at 0.
        if (m_9236_().f_46443_ || !m_6084_() || rider == null || rider != m_6688_() || attackCooldown > 0) return false;
        face(yaw);
        // The cooldown is set before the hit, so the next 20 calls, while it falls from 20 to 1,
        // return false.
        attackCooldown = ATTACK_COOLDOWN;
        m_6674_(InteractionHand.MAIN_HAND);
        // reach is a vector of length 2 built from the yaw. The hit box is the servant's box
        // shifted by it and grown by 1 on each side.
        Vec3 reach = Vec3.m_82498_(0.0F, yaw).m_82490_(2.0D);
        AABB area = m_20191_().m_82383_(reach).m_82400_(1.0D);
        float damage = (float) m_21133_(Attributes.f_22281_);
        for (LivingEntity target : m_9236_().m_6443_(LivingEntity.class, area,
                e -> e != this && e != rider && e.m_6084_() && !m_7307_(e) && !e.m_7307_(rider))) {
            // Damage is the servant's current attribute value, so modifiers on that attribute
            // change the bite; with no modifiers it is 12.
            target.m_6469_(m_269291_().m_269333_(this), damage);
        }
        return true;
    }

    /** Readies a servant recreated from its saved data (dead, burning, effects) to live again. */
    public void prepareRevival() {
        // Clears what the saved copy carried over and refills health to m_21233_(). It also zeroes
        // the timers and fall distance, stops motion, and resets this class's cooldown and input.
        m_21219_();
        m_20095_();
        m_21153_(m_21233_());
        this.f_20919_ = 0;
        this.f_20916_ = 0;
        this.f_19789_ = 0.0F;
        m_20256_(Vec3.f_82478_);
        attackCooldown = 0;
        strafe = vertical = forward = 0.0F;
    }

    @Override
    public void m_8119_() {
        // Lowered before the base update runs, on client and server alike.
        if (attackCooldown > 0) attackCooldown--;
        if (!m_9236_().f_46443_) {
            // Input is dropped once the owner stops steering, so a later remount does not resume
            // old motion.
            if (m_6688_() == null) {
                strafe = vertical = forward = 0.0F;
            } else if (strafe != 0.0F || vertical != 0.0F || forward != 0.0F) {
                // At yaw 0 (sin 0, cos 1), forward 1 gives velocity (0, 0, speed) and strafe 1
                // gives (speed, 0, 0). At yaw 90, forward 1 gives (-speed, 0, 0).
                double speed = m_21133_(Attributes.f_22279_), yaw = Math.toRadians(m_146908_());
                double sin = Math.sin(yaw), cos = Math.cos(yaw);
                m_20256_(new Vec3((strafe * cos - forward * sin) * speed, vertical * speed, (strafe * sin + forward * cos) * speed));
            }
        }
        // The velocity is set before this call, so the base update already sees it.
        super.m_8119_();
    }

    @Override
    public void m_6667_(DamageSource source) {
        // f_20890_ is read before super runs, and a later call that finds it already set drops no
        // second halo.
        boolean first = !this.f_20890_;
        super.m_6667_(source);
        // No halo drops on the client or for a servant without an owner id.
        if (first && !m_9236_().f_46443_ && getOwnerId() != null) m_19983_(FadedHaloItem.capture(this));
    }

    private void face(float yaw) {
        m_146922_(yaw);
        // The same yaw goes through m_146922_ and into f_20883_ and f_20885_, so all three agree
        // at once.
        this.f_20883_ = yaw;
        this.f_20885_ = yaw;
    }

    private static float clamp(float value) {
        return Float.isFinite(value) ? Math.max(-1.0F, Math.min(1.0F, value)) : 0.0F;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "body", 0,
                state -> state.setAndContinue(this.f_20911_ ? ATTACK : IDLE)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
