/*
 * Holds one shared float constant and cannot be instantiated.
 */
package com.vellevo.goety.client;

final class AscianKingVisualConstants {
    static final float HEM_Y = 4.67828F;

    private AscianKingVisualConstants() {
    }
}
