/* Stand-in for Minecraft's SkullModel (host stub). */
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

public class SkullModel extends SkullModelBase {
    private final ModelPart root;
    protected final ModelPart f_103805_;

    public SkullModel(ModelPart root) {
        this.root = root;
        this.f_103805_ = root.m_171324_("head");
    }

    public static MeshDefinition m_170945_() {
        MeshDefinition mesh = new MeshDefinition();
        mesh.m_171576_().m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.f_171404_);
        return mesh;
    }

    public static LayerDefinition m_170946_() {
        MeshDefinition mesh = m_170945_();
        mesh.m_171576_().m_171597_("head").m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.25F)), PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    public static LayerDefinition m_170947_() { return LayerDefinition.m_171565_(m_170945_(), 64, 32); }

    @Override
    public void m_6251_(float mouthAnimation, float yRot, float xRot) {
        f_103805_.f_104204_ = yRot * ((float) Math.PI / 180F);
        f_103805_.f_104203_ = xRot * ((float) Math.PI / 180F);
    }

    @Override
    public void m_7695_(PoseStack pose, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        root.m_104306_(pose, consumer, light, overlay, r, g, b, a);
    }
}
