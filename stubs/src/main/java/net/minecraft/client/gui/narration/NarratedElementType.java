/* Stand-in for Minecraft's NarratedElementType (host stub). */
package net.minecraft.client.gui.narration;

public enum NarratedElementType {
    TITLE, POSITION, HINT, USAGE
}
