/* Stand-in for Minecraft's ItemRenderer (host stub). */
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * Has no render methods, unlike vanilla's ItemRenderer.
 */
public class ItemRenderer {
    public final List<ItemStack> rendered = new ArrayList<>();
    private final BlockEntityWithoutLevelRenderer blockEntityRenderer = new BlockEntityWithoutLevelRenderer(new BlockEntityRenderDispatcher(), new EntityModelSet());


}
