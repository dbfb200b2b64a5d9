package com.vellevo.goety.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.vellevo.goety.entity.AscianKingEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.RandomSource;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** Light rays bursting from a dying boss, more and longer as its death runs, fading at the end. */
public final class ApollyonDeathLight {
    private ApollyonDeathLight() {
    }

    /** Draws the Ascian King's death rays while it is dying; nothing otherwise. */
    public static void renderAscian(AscianKingEntity king, float partialTicks, PoseStack pose, MultiBufferSource buffers) {
        if (!king.m_21224_() || king.f_20919_ <= 0) return;
        float progress = Math.min(1.0F, (king.f_20919_ + partialTicks) / AscianKingEntity.DEATH_TICKS);
        float fade = progress > 0.8F ? (1.0F - progress) / 0.2F : 1.0F;
        // The seed is fixed per king, so each ray keeps its direction from frame to frame.
        RandomSource random = RandomSource.m_216335_(king.m_19879_() * 432L);
        VertexConsumer out = buffers.m_6299_(RenderType.m_110502_());
        int rays = (int) ((progress + progress * progress) / 2.0F * 60.0F);
        pose.m_85836_();
        pose.m_85837_(0.0D, king.m_20206_() / 2.0D, 0.0D);
        for (int i = 0; i < rays; i++) {
            pose.m_85836_();
            pose.m_252781_(new Quaternionf().rotationXYZ(random.m_188501_() * 6.2832F, random.m_188501_() * 6.2832F, random.m_188501_() * 6.2832F));
            float length = random.m_188501_() * 10.0F + 5.0F + progress * 10.0F;
            float width = random.m_188501_() * 1.0F + 0.5F + progress * 1.0F;
            Matrix4f matrix = pose.m_85850_().m_252922_();
            int alpha = (int) (255.0F * fade);
            out.m_252986_(matrix, 0.0F, 0.0F, 0.0F).m_6122_(255, 230, 170, alpha).m_5752_();
            out.m_252986_(matrix, -0.866F * width, length, -0.5F * width).m_6122_(170, 60, 255, 0).m_5752_();
            out.m_252986_(matrix, 0.866F * width, length, -0.5F * width).m_6122_(170, 60, 255, 0).m_5752_();
            out.m_252986_(matrix, 0.0F, length, width).m_6122_(170, 60, 255, 0).m_5752_();
            pose.m_85849_();
        }
        pose.m_85849_();
    }
}
