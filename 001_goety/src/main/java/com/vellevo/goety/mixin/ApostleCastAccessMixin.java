package com.vellevo.goety.mixin;

import com.Polarice3.Goety.common.entities.boss.Apostle;
import com.vellevo.goety.combat.apostle.ApostleCastAccess;
import com.vellevo.goety.combat.apostle.ApostleShield;

import org.spongepowered.asm.mixin.Mixin;

/** Gives Goety's apostle the shield visibility ApostleShieldRenderer reads: shield points left and not casting. */
@Mixin(value = Apostle.class, remap = false)
public abstract class ApostleCastAccessMixin implements ApostleCastAccess {
    @Override
    public boolean vellevo$shieldVisible() {
        Apostle apostle = (Apostle) (Object) this;
        return ApostleShield.get(apostle) > 0.0F && !apostle.isCasting();
    }
}
