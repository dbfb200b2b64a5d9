/* Stand-in for Minecraft's ParticleStatus (host stub): the particle quality option. */
package net.minecraft.client;

public enum ParticleStatus {
    ALL, DECREASED, MINIMAL
}
