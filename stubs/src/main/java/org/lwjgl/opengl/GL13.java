/* Stand-in for LWJGL's GL13 (host stub). */
package org.lwjgl.opengl;

public class GL13 extends GL11 {
}
