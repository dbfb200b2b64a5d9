/* Stand-in for Minecraft's ResourceLocationException (host stub). */
package net.minecraft;

public class ResourceLocationException extends RuntimeException {
    public ResourceLocationException(String message) { super(message); }
}
