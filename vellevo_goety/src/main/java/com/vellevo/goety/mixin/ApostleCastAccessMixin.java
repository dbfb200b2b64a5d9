/*
 * Adds a synced shield value to Goety's Apostle through ApostleCastAccess. The value is defined as
 * 0 along with the entity's other synced data, restored on load from the apostle's persistent data
 * under ApostleShield.KEY, and clamped at zero on every write. Its visibility depends on both that
 * value and the apostle's casting state.
 */
package com.vellevo.goety.mixin;

import com.Polarice3.Goety.common.entities.boss.Apostle;
import com.vellevo.goety.combat.apostle.ApostleCastAccess;
import com.vellevo.goety.combat.apostle.ApostleShield;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Gives Goety's apostle synced shield points, loaded from its persistent data, and the visibility ApostleShieldRenderer reads. */
@Mixin(value = Apostle.class, remap = false)
public abstract class ApostleCastAccessMixin implements ApostleCastAccess {
    @Unique
    private static final EntityDataAccessor<Float> VELLEVO$SHIELD = SynchedEntityData.m_135353_(Apostle.class, EntityDataSerializers.f_135029_);

    @Inject(method = "m_8097_", at = @At("TAIL"))
    private void vellevo$defineShield(CallbackInfo callback) {
        ((Apostle) (Object) this).m_20088_().m_135372_(VELLEVO$SHIELD, 0.0F);
    }

    /**
     * This reads persistent data rather than the tag that was passed in, so the shield comes back
     * from whatever is stored under ApostleShield.KEY; this file never writes that key itself.
     */
    @Inject(method = "m_7378_", at = @At("TAIL"))
    private void vellevo$loadShield(CompoundTag tag, CallbackInfo callback) {
        vellevo$setShield(((Apostle) (Object) this).getPersistentData().m_128457_(ApostleShield.KEY));
    }

    @Override
    public float vellevo$shield() {
        return ((Apostle) (Object) this).m_20088_().m_135370_(VELLEVO$SHIELD);
    }

    @Override
    public void vellevo$setShield(float shield) {
        ((Apostle) (Object) this).m_20088_().m_135381_(VELLEVO$SHIELD, Math.max(0.0F, shield));
    }

    /**
     * A shield of 3 is hidden while isCasting is true and shown again once casting ends; a shield
     * of 0 is never shown.
     */
    @Override
    public boolean vellevo$shieldVisible() {
        return vellevo$shield() > 0.0F && !((Apostle) (Object) this).isCasting();
    }
}
