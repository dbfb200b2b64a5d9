/*
 * Declares one no-argument void method that implementers provide.
 */
package com.vellevo.goety.api;

public interface HitCooldownAccess {
    void vellevo$clearHitCooldown();
}
