/* Stand-in for LWJGL's GL13 (host stub): keeps GL14's real superclass chain. */
package org.lwjgl.opengl;

public class GL13 extends GL11 {
}
