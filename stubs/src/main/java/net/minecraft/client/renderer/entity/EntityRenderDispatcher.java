/* Stand-in for Minecraft's EntityRenderDispatcher (host stub). */
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    private final Minecraft minecraft;
    private final EntityModelSet entityModels = new EntityModelSet();
    private Map<EntityType<?>, EntityRenderer<?>> renderers = Map.of();
    private int providersSeen = -1;
    public Camera f_114358_;
    private Quaternionf cameraOrientation = new Quaternionf();
    public final List<Entity> rendered = new ArrayList<>();

    public EntityRenderDispatcher(Minecraft minecraft) {
        this.minecraft = minecraft;
        this.f_114358_ = minecraft.f_91063_.m_109153_();
    }


    public void m_6213_(Object resourceManager) {
        renderers = EntityRenderers.m_174049_(new EntityRendererProvider.Context(this, minecraft.m_91291_(), minecraft.m_91098_(), entityModels, minecraft.f_91062_));
        providersSeen = EntityRenderers.f_174031_.size();
    }

    public Map<EntityType<?>, EntityRenderer<?>> renderers() {
        // Rebuilds the renderers whenever the number of registered providers changes; vanilla
        // builds them only on resource reload.
        if (providersSeen != EntityRenderers.f_174031_.size()) m_6213_(null);
        return renderers;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) { return (EntityRenderer<? super T>) renderers().get(entity.m_6095_()); }


    public void m_114408_(Camera camera) { f_114358_ = camera; cameraOrientation = new Quaternionf(camera.m_253121_()); }
    public <E extends Entity> boolean m_114397_(E entity, Frustum frustum, double x, double y, double z) {
        EntityRenderer<? super E> renderer = m_114382_(entity);
        return renderer != null && renderer.m_5523_(entity, frustum, x, y, z);
    }
    /**
     * Draws just the model and records the entity in rendered; vanilla also draws shadows, fire
     * and debug hitboxes here.
     */
    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        EntityRenderer<? super E> renderer = m_114382_(entity);
        if (renderer == null) return;
        Vec3 offset = renderer.m_7860_(entity, partialTick);
        pose.m_85836_();
        pose.m_85837_(x + offset.f_82479_, y + offset.f_82480_, z + offset.f_82481_);
        renderer.m_7392_(entity, yaw, partialTick, pose, buffers, light);
        pose.m_85849_();
        rendered.add(entity);
    }
    public Quaternionf m_253208_() { return cameraOrientation; }


}
