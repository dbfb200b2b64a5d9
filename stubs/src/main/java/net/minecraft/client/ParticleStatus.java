/* Stand-in for Minecraft's ParticleStatus (host stub). */
package net.minecraft.client;

public enum ParticleStatus {
    ALL, DECREASED, MINIMAL
}
