package com.vellevo.goety.combat.apostle;

/** Implemented on Goety's apostle: its synced shield points, and whether the shield is showing (shield left, not casting). */
public interface ApostleCastAccess {
    boolean vellevo$shieldVisible();

    float vellevo$shield();

    void vellevo$setShield(float shield);
}
