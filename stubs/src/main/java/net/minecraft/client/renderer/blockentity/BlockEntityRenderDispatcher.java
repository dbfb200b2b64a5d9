/* Stand-in for Minecraft's BlockEntityRenderDispatcher (host stub). */
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRenderDispatcher {
}
