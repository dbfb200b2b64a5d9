/*
 * Draws a phantom blade as a ribbon mesh rather than a model. The pose matrix is turned by the
 * blade's interpolated angles and roll, and DriveRibbonMeshRenderer then fills a slash-ribbon
 * buffer through that matrix. The renderer's texture is the ribbon texture.
 */
package com.vellevo.goety.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.vellevo.goety.entity.AscianPhantomBladeEntity;
import com.vellevo.library.vfx.client.blade.DriveRibbonGeometry;
import com.vellevo.library.vfx.client.blade.DriveRibbonMeshRenderer;
import com.vellevo.library.vfx.client.blade.SwordEffectRenderTypes;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Matrix4f;

public final class AscianPhantomBladeRenderer extends EntityRenderer<AscianPhantomBladeEntity> {
    private final DriveRibbonMeshRenderer mesh = new DriveRibbonMeshRenderer();

    public AscianPhantomBladeRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(AscianPhantomBladeEntity blade, float yaw, float partialTicks, PoseStack pose, MultiBufferSource buffers, int light) {
        // Tick count plus partial tick, passed twice below to drive the ribbon animation.
        float animationTick = blade.f_19797_ + partialTicks;
        // The push and pop keep whatever applyTransform does to transform out of the caller's
        // pose.
        pose.m_85836_();
        Matrix4f transform = pose.m_85850_().m_252922_();
        DriveRibbonGeometry.applyTransform(transform, Mth.m_14189_(partialTicks, blade.f_19859_, blade.m_146908_()),
                Mth.m_14179_(partialTicks, blade.f_19860_, blade.m_146909_()), blade.roll(), 3F);
        // The flag is true when m_20238_ against the position from f_114476_.f_114358_ is below
        // 1024. The phase term spreads blades apart by id: ids 1, 2 and 3 give 0.618, 0.236 and
        // 0.854.
        mesh.render(buffers.m_6299_(SwordEffectRenderTypes.slashRibbon(DriveRibbonMeshRenderer.TEXTURE)),
                transform, 0xAA55FF, blade.m_20238_(f_114476_.f_114358_.m_90583_()) < 1024,
                animationTick, 30F, (blade.m_19879_() * 0.618034F) % 1F, 1F, 1F, animationTick);
        pose.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(AscianPhantomBladeEntity entity) {
        return DriveRibbonMeshRenderer.TEXTURE;
    }
}
