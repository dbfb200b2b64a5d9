/*
 * Draws an ice chunk model for LocalIceChunkEntity in one of two modes chosen by isStarting().
 * While starting, the chunk grows with the entity's hovering value, uses the _spawn texture,
 * full-bright light and 0.15 alpha, and its "chunk" part follows the tick counter. Once settled,
 * it keeps a fixed scale of 2 with the entity's light and full alpha through
 * LocalIceMaterials.body. m_7392_ works out the scale, animation value and texture, then either
 * draws at once or hands the same draw to VelleVoTranslucentWorldRenderer to run later.
 */
package com.vellevo.goety.client;

import com.Polarice3.Goety.client.render.ModModelLayer;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.vellevo.goety.entity.LocalIceChunkEntity;
import com.vellevo.library.vfx.client.VelleVoShaderCompat;
import com.vellevo.library.vfx.client.VelleVoTranslucentWorldRenderer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class LocalIceChunkRenderer<T extends LocalIceChunkEntity> extends EntityRenderer<T> {
    private final ModelPart root;
    /**
     * Multiplier applied to every computed scale; the public constructor passes 1.0F.
     */
    private final float size;

    public LocalIceChunkRenderer(EntityRendererProvider.Context context) {
        this(context, 1.0F);
    }

    protected LocalIceChunkRenderer(EntityRendererProvider.Context context, float size) {
        super(context);
        this.size = size;
        this.root = context.m_174023_(ModModelLayer.ICE_CHUNK);
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return new ResourceLocation("goety", "textures/entity/projectiles/ice_chunk" + (entity.isStarting() ? "_spawn" : "") + ".png");
    }

    @Override
    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack stack, MultiBufferSource source, int packedLight) {
        // During a shader shadow pass nothing is drawn, and super is not called either.
        if (VelleVoShaderCompat.isRenderingShaderShadowPass()) {
            return;
        }
        boolean starting = entity.isStarting();
        // Example: hovering 5 gives 0.5 × size while starting; after that the chunk stays at 2 ×
        // size.
        float scale = (starting ? entity.hovering / 10.0F : 2.0F) * this.size;
        float ticks = starting ? entity.f_19797_ + partialTicks : 0.0F;
        ResourceLocation location = this.m_5478_(entity);
        if (VelleVoTranslucentWorldRenderer.shouldDefer()) {
            // The anchor 1.45 × scale above the entity is where draw's -1.45 shift lands once y is
            // scaled by -scale (2.9 for scale 2). Every value is captured into locals here, so the
            // later callback uses only them.
            VelleVoTranslucentWorldRenderer.defer(stack, 0.0F, 1.45F * scale, 0.0F, (deferredStack, deferredSource) -> {
                this.draw(starting, scale, ticks, location, yaw, deferredStack, deferredSource, true, packedLight);
            });
        } else {
            this.draw(starting, scale, ticks, location, yaw, stack, source, true, packedLight);
        }
        super.m_7392_(entity, yaw, partialTicks, stack, source, packedLight);
    }

    private void draw(boolean starting, float scale, float ticks, ResourceLocation location, float yaw, PoseStack stack, MultiBufferSource source, boolean useBody, int packedLight) {
        // Push and pop keep the rotation, mirroring and shift from leaking into super's call.
        stack.m_85836_();
        stack.m_252781_(Axis.f_252436_.m_252977_(90.0F - yaw));
        stack.m_85841_(-scale, -scale, scale);
        stack.m_85837_(0.0, -1.45, 0.0);
        // The model part is shared by every entity this renderer draws, so it is written on each
        // draw; settled chunks reset it to 0.
        this.root.m_171324_("chunk").f_104204_ = ticks;
        RenderType type = starting
                ? RenderType.m_110488_(location)
                : (useBody ? LocalIceMaterials.body(location) : RenderType.m_110452_(location));
        this.root.m_104306_(stack, source.m_6299_(type), starting ? LightTexture.f_173040_ : packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, !starting && useBody ? 1.0F : 0.15F);
        stack.m_85849_();
    }
}
