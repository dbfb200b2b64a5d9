package com.vellevo.goety.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.vellevo.goety.halo.client.ApostleHaloPose;
import com.vellevo.goety.halo.client.HadesHaloOrbitRenderer;
import com.vellevo.goety.halo.client.HaloYsmMount;
import com.vellevo.goety.halo.client.YsmHaloBridge;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

/**
 * Draws a worn halo on the wearer's head, on Yes Steve Model's head bones when that mod draws the
 * wearer: the halo of Hades as the orbit of the halos it holds, every other halo as its apostle's
 * halo behind the head, tilted and slowly turning.
 */
public final class HaloCurioRenderer implements ICurioRenderer {
    /** Width and height of the Hades orbit around the head, in blocks. */
    private static final float ORBIT = 1.5F;
    private final boolean hades;
    private final ResourceLocation texture;

    /** The name is the halo's registry path, e.g. halo_of_the_pyre_lord uses textures/entity/apostle/apostle_the_pyre_lord.png. */
    public HaloCurioRenderer(String name) {
        this.hades = "halo_of_hades".equals(name);
        this.texture = new ResourceLocation("vellevo_goety", "textures/entity/apostle/" + name.replace("halo_of_", "apostle_") + ".png");
    }

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext, PoseStack pose,
            RenderLayerParent<T, M> parent, MultiBufferSource buffers, int light, float limbSwing, float limbSwingAmount,
            float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        pose.m_85836_();
        HaloYsmMount.Frames frames = YsmHaloBridge.capture(parent, slotContext.entity());
        if (frames != null) {
            HaloYsmMount.apply(pose, frames, hades);
        } else if (parent.m_7200_() instanceof HumanoidModel<?> model) {
            model.f_102808_.m_104299_(pose);
            // The orbit is centred on the head: four pixels above the neck pivot.
            if (hades) pose.m_85837_(0.0D, -0.25D, 0.0D);
        }
        if (hades) {
            HadesHaloOrbitRenderer.render(stack, ageInTicks, pose, buffers, ORBIT, ORBIT);
        } else {
            ApostleHaloPose.apply(pose, ageInTicks);
            halo(pose, buffers.m_6299_(RenderType.m_234338_(texture)));
        }
        pose.m_85849_();
    }

    /** One full-bright quad of the halo's region of the apostle texture (u 0.75..1, v 0..0.125). */
    private static void halo(PoseStack pose, VertexConsumer out) {
        float half = HaloYsmMount.APOSTLE_SIZE / 2.0F;
        Matrix4f matrix = pose.m_85850_().m_252922_();
        Matrix3f normal = pose.m_85850_().m_252943_();
        vertex(out, matrix, normal, -half, -half, 0.75F, 0.0F);
        vertex(out, matrix, normal, -half, half, 0.75F, 0.125F);
        vertex(out, matrix, normal, half, half, 1.0F, 0.125F);
        vertex(out, matrix, normal, half, -half, 1.0F, 0.0F);
    }

    private static void vertex(VertexConsumer out, Matrix4f matrix, Matrix3f normal, float x, float y, float u, float v) {
        out.m_252986_(matrix, x, y, 0.0F).m_85950_(1.0F, 1.0F, 1.0F, 1.0F).m_7421_(u, v).m_86008_(OverlayTexture.f_118083_)
                .m_85969_(LightTexture.f_173040_).m_252939_(normal, 0.0F, 0.0F, -1.0F).m_5752_();
    }
}
