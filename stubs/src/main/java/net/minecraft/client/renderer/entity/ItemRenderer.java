/* Stand-in for Minecraft's ItemRenderer (host stub): records the stacks it is asked to draw and runs an item's custom renderer. */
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

public class ItemRenderer {
    /** Every stack drawn, in order. */
    public final List<ItemStack> rendered = new ArrayList<>();
    private final BlockEntityWithoutLevelRenderer blockEntityRenderer = new BlockEntityWithoutLevelRenderer(new BlockEntityRenderDispatcher(), new EntityModelSet());

    public BlockEntityWithoutLevelRenderer getBlockEntityRenderer() { return blockEntityRenderer; }

    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack pose, MultiBufferSource buffers, Level level, int seed) {
        if (stack.m_41619_()) return;
        rendered.add(stack);
        IClientItemExtensions.of(stack).getCustomRenderer().m_108829_(stack, context, pose, buffers, light, overlay);
    }
}
