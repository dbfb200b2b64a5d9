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
        if (providersSeen != EntityRenderers.f_174031_.size()) m_6213_(null);
        return renderers;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) { return (EntityRenderer<? super T>) renderers().get(entity.m_6095_()); }


    public Quaternionf m_253208_() { return cameraOrientation; }


}
