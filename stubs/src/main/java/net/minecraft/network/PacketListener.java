/* Stand-in for Minecraft's PacketListener (host stub). */
package net.minecraft.network;

public interface PacketListener {
}
