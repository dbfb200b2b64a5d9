/*
 * Draws a slowly turning translucent cube with brighter bars on its edges. render pushes the pose,
 * scales from model units (1/16, then 0.36), spins and tilts the cube, then calls box once for the
 * core and twelve times for the bars. box builds eight corners and emits one quad per FACES entry
 * at full brightness.
 */
package com.vellevo.goety.halo.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class AscianStaffCube {

	private static final float MODEL_SCALE = 0.36F;
	private static final int FULL_LIGHT = LightTexture.f_173040_;
	private static final ResourceLocation WHITE =
		new ResourceLocation("vellevo_goety", "textures/entity/ascian_king/white.png");
	/**
	 * Corner indices encode sides by bit: bit 0 picks +x, bit 1 +y and bit 2 +z, so {0, 4, 6, 2}
	 * has bit 0 clear in all four corners and is the -x face.
	 */
	private static final int[][] FACES = {
		{0, 4, 6, 2}, {1, 3, 7, 5}, {0, 1, 5, 4},
		{2, 6, 7, 3}, {0, 2, 3, 1}, {4, 5, 7, 6}
	};

	public static void render(PoseStack pose, MultiBufferSource buffers, float time, int color, int overlay) {
		pose.m_85836_();
		pose.m_85837_(-4.635000184178741e-05D, 1.4175000190734863D, -8.842500351370355e-05D);
		pose.m_85841_(MODEL_SCALE * 0.0625F, MODEL_SCALE * 0.0625F, MODEL_SCALE * 0.0625F);
		// The Z and X tilts act on the cube first, so the spin of 2.55/20 = 0.1275 radian per tick
		// turns the tilted cube about the upright Y axis.
		pose.m_252781_(new Quaternionf().rotationY(time * 2.55F / 20.0F).rotateZ(0.45F).rotateX(0.3F));
		VertexConsumer out = buffers.m_6299_(RenderType.m_234338_(WHITE));
		box(pose, out,  0, 0, 0, 4.8F, 4.8F, 4.8F, color, 0.52F, overlay);
		// Thin edge bars along the twelve cube edges
		for (int a = -1; a <= 1; a += 2) {
			for (int b = -1; b <= 1; b += 2) {
				// Offsets of ±2.4 are half the 4.8 core, which puts each bar on an edge; the 4.88
				// length runs slightly past the core so the bars meet at the corners.
				box(pose, out, 0, a * 2.4F, b * 2.4F, 4.88F, 0.1F, 0.1F, color, 0.9F, overlay);
				box(pose, out, a * 2.4F, 0, b * 2.4F, 0.1F, 4.88F, 0.1F, color, 0.9F, overlay);
				box(pose, out, a * 2.4F, b * 2.4F, 0, 0.1F, 0.1F, 4.88F, color, 0.9F, overlay);
			}
		}
		pose.m_85849_();
	}

	private static void box(
		PoseStack pose, VertexConsumer out, float x, float y, float z, float sx, float sy, float sz,
		int color, float alpha, int overlay
	) {
		Vector3f[] corners = new Vector3f[8];
		for (int i = 0; i < corners.length; i++) {
			corners[i] = new Vector3f(
				x + ((i & 1) == 0 ? -sx : sx) / 2.0F, y + ((i & 2) == 0 ? -sy : sy) / 2.0F,
				z + ((i & 4) == 0 ? -sz : sz) / 2.0F
			);
		}
		for (int[] face : FACES) {
			for (int i : face) {
				Vector3f p = corners[i];
				// Every face gets the same upward normal and the texture's center UV; the packed
				// RGB color is split into 0..1 channels.
				out.m_252986_(pose.m_85850_().m_252922_(), p.x, p.y, p.z)
					.m_85950_((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, alpha)
					.m_7421_(0.5F, 0.5F).m_86008_(overlay).m_85969_(FULL_LIGHT)
					.m_252939_(pose.m_85850_().m_252943_(), 0.0F, 1.0F, 0.0F).m_5752_();
			}
		}
	}

	private AscianStaffCube() {
	}
}
