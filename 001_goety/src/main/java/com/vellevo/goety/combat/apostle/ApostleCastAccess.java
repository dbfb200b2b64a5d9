package com.vellevo.goety.combat.apostle;

/** Implemented on Goety's apostle: whether its spell shield is showing (shield left, not casting). */
public interface ApostleCastAccess {
    boolean vellevo$shieldVisible();
}
