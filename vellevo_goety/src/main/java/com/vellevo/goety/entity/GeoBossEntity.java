/*
 * A hostile GeckoLib monster. It has fixed base attributes (300, 0.3, 12, 10, 48) layered over
 * Monster.m_33035_(), a melee attack goal and a target goal for the nearest player. Its one
 * controller loops idle whatever the entity is doing, so attacks play no separate animation.
 */
package com.vellevo.goety.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/** The plain animated boss body of Apollyon and Hades: a hostile melee monster that loops its idle animation. */
public class GeoBossEntity extends Monster implements GeoEntity {
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public GeoBossEntity(EntityType<? extends GeoBossEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The numbers are constants rather than config, so every boss using this class gets the
        // same stats.
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 300.0D).m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 12.0D).m_22268_(Attributes.f_22284_, 10.0D).m_22268_(Attributes.f_22277_, 48.0D);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // The attack goal sits at priority 2 in the goal selector. Its true flag keeps it chasing
        // a target that is out of sight.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, true));
        // The target goal sits at priority 1. Its true flag means a player must be visible before
        // it is chosen.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A 5-tick transition blends into the idle loop, where the servants switch with 0.
        controllers.add(new AnimationController<>(this, "main", 5, state -> state.setAndContinue(IDLE)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
