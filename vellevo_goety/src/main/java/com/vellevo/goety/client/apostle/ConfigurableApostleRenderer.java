/*
 * Renders Goety's apostle boss through the shared quad renderer. It picks the texture each frame
 * from the config flag, then draws the spell shield over the quad.
 */
package com.vellevo.goety.client.apostle;

import com.Polarice3.Goety.common.entities.boss.Apostle;
import com.mojang.blaze3d.vertex.PoseStack;
import com.vellevo.goety.client.ApostleShieldRenderer;
import com.vellevo.goety.client.EffectQuadRenderer;
import com.vellevo.goety.config.ApostleConfig;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * The apostle as configured: the moe appearance when ENABLE_APOSTLE_MOE is on, Goety's own texture
 * otherwise, with the spell shield drawn around it.
 */
public class ConfigurableApostleRenderer extends EffectQuadRenderer<Apostle> {
    /**
     * Public so other client code can use the moe texture id.
     */
    public static final ResourceLocation MOE = ApostleResources.id("textures/entity/apostle/apostle_moe.png");
    private static final ResourceLocation GOETY = new ResourceLocation("goety", "textures/entity/cultist/apostle.png");

    public ConfigurableApostleRenderer(EntityRendererProvider.Context context) {
        // The name passed here sets only the parent's texture field, which the override below
        // replaces. Size 2.0 makes a two-block quad.
        super(context, "apostle/apostle_moe", 2.0F);
    }

    @Override
    public ResourceLocation m_5478_(Apostle apostle) {
        // The config is read on every call, so toggling it changes the texture on the next frame.
        return ApostleConfig.ENABLE_APOSTLE_MOE.get() ? MOE : GOETY;
    }

    @Override
    public void m_7392_(Apostle apostle, float yaw, float partialTicks, PoseStack pose, MultiBufferSource buffers, int light) {
        // The quad is drawn first. The parent restores the pose it pushed, so the shield's zero
        // offsets place it at the pose origin the renderer was given.
        super.m_7392_(apostle, yaw, partialTicks, pose, buffers, light);
        ApostleShieldRenderer.render(apostle, 0.0D, 0.0D, 0.0D, partialTicks, pose, buffers);
    }
}
