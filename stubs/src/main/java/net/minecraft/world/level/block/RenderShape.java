/* Stand-in for Minecraft's RenderShape (host stub). */
package net.minecraft.world.level.block;

public enum RenderShape { INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL }
