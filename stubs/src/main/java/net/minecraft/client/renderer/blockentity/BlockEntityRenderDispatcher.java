/* Stand-in for Minecraft's BlockEntityRenderDispatcher (host stub): placeholder dispatcher handed to item renderers. */
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRenderDispatcher {
}
