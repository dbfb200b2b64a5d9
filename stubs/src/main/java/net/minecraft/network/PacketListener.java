/* Stand-in for Minecraft's PacketListener (host stub): something that handles packets. */
package net.minecraft.network;

public interface PacketListener {
}
