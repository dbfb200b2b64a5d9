/*
 * A summoned ally animated by GeckoLib. It has five fixed base attribute values (100, 0.3, 10, 8,
 * 32) and adds a melee goal on top of whatever goals its Summoned base registers. Its single
 * animation controller loops idle at all times, so movement and attacks have no animation of their
 * own.
 */
package com.vellevo.goety.entity;

import com.Polarice3.Goety.common.entities.ally.Summoned;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/** A servant of Apollyon owned by a player (setTrueOwner); fights its owner's enemies in melee. */
public class ApollyonServantEntity extends Summoned implements GeoEntity {
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public ApollyonServantEntity(EntityType<? extends ApollyonServantEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Mob.m_21552_() and overrides five attributes with constants, so these stats
        // cannot be changed by config.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 100.0D).m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 10.0D).m_22268_(Attributes.f_22284_, 8.0D).m_22268_(Attributes.f_22277_, 32.0D);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Runs at priority 2 among the goals; the true flag keeps the goal pursuing a target it
        // can no longer see.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, true));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A transition of 0 ticks switches animations instantly, and setAndContinue keeps IDLE
        // running.
        controllers.add(new AnimationController<>(this, "body", 0, state -> state.setAndContinue(IDLE)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        // Returns the same cache each time, since GeckoLib keeps this entity's animation state in
        // it.
        return cache;
    }
}
