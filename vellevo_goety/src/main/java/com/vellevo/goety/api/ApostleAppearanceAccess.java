/*
 * Declares one int-returning accessor for implementers to supply.
 */
package com.vellevo.goety.api;

public interface ApostleAppearanceAccess {
    int vellevo$visualTitle();
}
