/* Stand-in for Minecraft's LivingEntityRenderer (host stub). */
package net.minecraft.client.renderer.entity;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M f_115290_;
    protected final List<RenderLayer<T, M>> f_115291_ = Lists.newArrayList();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
        this.f_114477_ = shadowRadius;
    }

    @Override public M m_7200_() { return f_115290_; }

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        pose.m_85836_();
        float ageInTicks = entity.f_19797_ + partialTick;
        float headPitch = entity.m_146909_();
        m_7523_(entity, pose, ageInTicks, yaw, partialTick);
        pose.m_85841_(-1.0F, -1.0F, 1.0F);
        m_7546_(entity, pose, partialTick);
        pose.m_85837_(0.0D, -1.501D, 0.0D);
        f_115290_.m_6839_(entity, 0.0F, 0.0F, partialTick);
        // Limb swing, swing amount and head yaw are passed as zero; vanilla derives them from the
        // walk animation and the body and head rotation.
        f_115290_.m_6973_(entity, 0.0F, 0.0F, ageInTicks, 0.0F, headPitch);
        // Visibility is always true and glowing always false here; vanilla checks invisibility and
        // may pick an outline type for glowing entities.
        RenderType type = m_7225_(entity, true, false, false);
        if (type != null) f_115290_.m_7695_(pose, buffers.m_6299_(type), light, m_115338_(entity, m_6931_(entity, partialTick)), 1.0F, 1.0F, 1.0F, 1.0F);
        if (!entity.m_5833_()) {
            for (RenderLayer<T, M> layer : f_115291_) layer.m_6494_(pose, buffers, light, entity, 0.0F, 0.0F, partialTick, ageInTicks, 0.0F, headPitch);
        }
        pose.m_85849_();
        super.m_7392_(entity, yaw, partialTick, pose, buffers, light);
    }

    protected RenderType m_7225_(T entity, boolean visible, boolean translucent, boolean glowing) {
        ResourceLocation texture = m_5478_(entity);
        return translucent ? RenderType.m_110467_(texture) : visible ? f_115290_.m_103119_(texture) : null;
    }

    public static int m_115338_(LivingEntity entity, float whiteOverlay) {
        return OverlayTexture.m_118093_(OverlayTexture.m_118088_(whiteOverlay), OverlayTexture.m_118096_(entity.f_20916_ > 0 || entity.f_20919_ > 0));
    }

    protected float m_6931_(T entity, float partialTick) { return 0.0F; }
    protected void m_7546_(T entity, PoseStack pose, float partialTick) {}
    protected float m_6441_(T entity) { return 90.0F; }

    protected void m_7523_(T entity, PoseStack pose, float ageInTicks, float yaw, float partialTick) {
        pose.m_252781_(Axis.f_252436_.m_252977_(180.0F - yaw));
        if (entity.f_20919_ > 0) {
            float progress = Math.min(1.0F, (float) Math.sqrt((entity.f_20919_ + partialTick - 1.0F) / 20.0F * 1.6F));
            pose.m_252781_(Axis.f_252403_.m_252977_(progress * m_6441_(entity)));
        }
    }
}
