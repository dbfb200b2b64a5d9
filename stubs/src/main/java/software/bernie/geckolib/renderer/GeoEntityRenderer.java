/* Stand-in for GeckoLib's GeoEntityRenderer (host stub). */
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import org.joml.Matrix4f;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    protected final GeoModel<T> model;
    protected T animatable;
    protected float scaleWidth = 1, scaleHeight = 1;
    protected Matrix4f entityRenderTranslations = new Matrix4f();
    protected Matrix4f modelRenderTranslations = new Matrix4f();

    public GeoEntityRenderer(EntityRendererProvider.Context renderManager, GeoModel<T> model) {
        super(renderManager);
        this.model = model;
    }

    @Override public GeoModel<T> getGeoModel() { return model; }
    @Override public T getAnimatable() { return animatable; }
    @Override public long getInstanceId(T animatable) { return animatable.m_19879_(); }
    @Override public List<GeoRenderLayer<T>> getRenderLayers() { return renderLayers; }
    @Override public ResourceLocation m_5478_(T animatable) { return GeoRenderer.super.getTextureLocation(animatable); }
    @Override public ResourceLocation getTextureLocation(T animatable) { return m_5478_(animatable); }

    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
        renderLayers.add(renderLayer);
        return this;
    }


    @Override
    public void preRender(PoseStack poseStack, T animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.animatable = animatable;
        this.entityRenderTranslations = new Matrix4f(poseStack.m_85850_().m_252922_());
        if (scaleWidth != 1 || scaleHeight != 1) poseStack.m_85841_(scaleWidth, scaleHeight, scaleWidth);
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        this.animatable = entity;
        defaultRender(poseStack, entity, bufferSource, null, null, entityYaw, partialTick, packedLight);
    }

    /**
     * Limb swing values reach AnimationState as 0 and the yaw read is not interpolated by
     * partialTick; GeckoLib feeds limb swing from the living entity and interpolates body and head
     * rotation.
     */
    @Override
    public void actuallyRender(PoseStack poseStack, T animatable, BakedGeoModel model, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        poseStack.m_85836_();
        float bodyRot = animatable.m_146908_();
        float ageInTicks = animatable.f_19797_ + partialTick;
        applyRotations(animatable, poseStack, ageInTicks, bodyRot, partialTick);
        if (!isReRender) {
            AnimationState<T> state = new AnimationState<>(animatable, 0, 0, partialTick, animatable.m_20184_().m_82556_() > 1.0E-6D);
            this.model.handleAnimations(animatable, getInstanceId(animatable), state);
        }
        poseStack.m_252880_(0, 0.01f, 0);
        this.modelRenderTranslations = new Matrix4f(poseStack.m_85850_().m_252922_());
        GeoRenderer.super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
        poseStack.m_85849_();
    }

    /**
     * Stores model and local matrices for every bone and leaves world space untouched; GeckoLib
     * computes matrices only for bones that track them, world space included.
     */
    @Override
    public void renderRecursively(PoseStack poseStack, T animatable, GeoBone bone, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        poseStack.m_85836_();
        software.bernie.geckolib.util.RenderUtils.prepMatrixForBone(poseStack, bone);
        Matrix4f pose = new Matrix4f(poseStack.m_85850_().m_252922_());
        bone.setModelSpaceMatrix(new Matrix4f(modelRenderTranslations).invert().mul(pose));
        bone.setLocalSpaceMatrix(new Matrix4f(entityRenderTranslations).invert().mul(pose));
        renderCubesOfBone(poseStack, bone, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        if (!isReRender) applyRenderLayersForBone(poseStack, animatable, bone, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);
        renderChildBones(poseStack, animatable, bone, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
        poseStack.m_85849_();
    }

    /**
     * Runs only the base entity render; GeckoLib also draws a mob's leash here.
     */
    @Override
    public void renderFinal(PoseStack poseStack, T animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        super.m_7392_(animatable, 0, partialTick, poseStack, bufferSource, packedLight);
    }

    /**
     * Applies only yaw and the death tilt; GeckoLib also handles sleeping, spin attacks and
     * upside-down names, and skips the yaw turn while sleeping.
     */
    protected void applyRotations(T animatable, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTick) {
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180f - rotationYaw));
        if (animatable instanceof LivingEntity living && living.f_20919_ > 0) {
            float deathRotation = (living.f_20919_ + partialTick - 1f) / 20f * 1.6f;
            poseStack.m_252781_(Axis.f_252403_.m_252977_(Math.min((float) Math.sqrt(deathRotation), 1) * getDeathMaxRotation(animatable)));
        }
    }

    protected float getDeathMaxRotation(T animatable) { return 90f; }

    @Override
    public int getPackedOverlay(T animatable, float u) {
        if (!(animatable instanceof LivingEntity entity)) return OverlayTexture.f_118083_;
        return OverlayTexture.m_118093_(OverlayTexture.m_118088_(u), OverlayTexture.m_118096_(entity.f_20916_ > 0 || entity.f_20919_ > 0));
    }
}
