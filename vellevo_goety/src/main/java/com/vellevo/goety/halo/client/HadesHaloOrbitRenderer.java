/*
 * Draws the halos collected on a stack as textured quads on elliptical orbits, each with a colored
 * trail. A first pass writes every trail into one buffer in already transformed coordinates. A
 * second pass pushes a pose per halo, moves to its orbit point, turns it with
 * HadesHaloOrbit.orientation and draws one quad. head, tail and rotation are scratch objects
 * reused across slots, and Types holds one shared trail setup plus one cached setup per texture.
 */
package com.vellevo.goety.halo.client;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.vellevo.goety.halo.HadesHaloContents;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class HadesHaloOrbitRenderer {

	/**
	 * Texture names come from IDS with "halo_of_" swapped for "apostle_", so texture i matches bit
	 * i of the mask.
	 */
	private static final ResourceLocation[] TEXTURES = HadesHaloContents.IDS.stream()
		.map(id -> new ResourceLocation(
			"vellevo_goety", "textures/entity/apostle/" + id.replace("halo_of_", "apostle_") + ".png"
		))
		.toArray(ResourceLocation[]::new);

	public static void render(
		ItemStack stack, float time, PoseStack pose, MultiBufferSource buffers, float width, float height
	) {
		int mask = HadesHaloContents.collectedMask(stack);
		if (mask == 0) {
			return;
		}
		Matrix4f matrix = pose.m_85850_().m_252922_();
		float size = width * 0.075F;
		// Length of the matrix's first column, its scale along x; trails are drawn in transformed
		// space, so their width must be scaled by hand to match the halos.
		float scale = (float) Math.sqrt(
			matrix.m00() * matrix.m00() + matrix.m01() * matrix.m01() + matrix.m02() * matrix.m02()
		);
		Vector3f head = new Vector3f();
		Vector3f tail = new Vector3f();
		Quaternionf rotation = new Quaternionf();
		VertexConsumer trail = buffers.m_6299_(Types.TRAIL);
		for (int i = 0; i < 12; i++) {
			if ((mask & (1 << i)) != 0) {
				ribbon(matrix, trail, i, time, width, height, size * HadesHaloOrbit.TRAIL_WIDTH_TO_SIZE * scale, head, tail);
			}
		}
		for (int i = 0; i < 12; i++) {
			if ((mask & (1 << i)) == 0) {
				continue;
			}
			float angle = HadesHaloOrbit.degrees(i, time);
			HadesHaloOrbit.point(i, angle, width, height, head);
			// Slot 4's texture is twice as wide, and dividing by the atlas width keeps the same
			// 64-pixel strip: u runs 0.75 to 1 at 256 and 0.375 to 0.5 at 512.
			float atlasWidth = i == 4 ? 512.0F : 256.0F;
			VertexConsumer halo = buffers.m_6299_(Types.halo(TEXTURES[i]));
			float half = size * 0.5F;
			pose.m_85836_();
			pose.m_252880_(head.x, head.y, head.z);
			pose.m_252781_(HadesHaloOrbit.orientation(i, angle, rotation));
			Matrix4f haloMatrix = pose.m_85850_().m_252922_();
			Matrix3f haloNormal = pose.m_85850_().m_252943_();
			vertex(halo, haloMatrix, haloNormal, -half, -half, 0.0F, 192.0F / atlasWidth, 0.0F);
			vertex(halo, haloMatrix, haloNormal, -half, half, 0.0F, 192.0F / atlasWidth, 0.125F);
			vertex(halo, haloMatrix, haloNormal, half, half, 0.0F, 256.0F / atlasWidth, 0.125F);
			vertex(halo, haloMatrix, haloNormal, half, -half, 0.0F, 256.0F / atlasWidth, 0.0F);
			pose.m_85849_();
		}
	}

	private static void vertex(
		VertexConsumer out, Matrix4f matrix, Matrix3f normal, float x, float y, float z, float u, float v
	) {
		// Every halo vertex is opaque white at full brightness with no overlay, so the texture
		// shows unchanged; the normal points along -z of the quad.
		out.m_252986_(matrix, x, y, z).m_85950_(1.0F, 1.0F, 1.0F, 1.0F).m_7421_(u, v)
			.m_86008_(OverlayTexture.f_118083_).m_85969_(LightTexture.f_173040_).m_252939_(normal, 0.0F, 0.0F, -1.0F).m_5752_();
	}

	private static void ribbon(
		Matrix4f matrix, VertexConsumer out, int slot, float time, float width, float height, float halfWidth,
		Vector3f head, Vector3f tail
	) {
		float angle = HadesHaloOrbit.degrees(slot, time);
		// head moves into transformed space first and then walks back along the orbit, because
		// each segment ends by setting head to tail.
		matrix.transformPosition(HadesHaloOrbit.point(slot, angle, width, height, head));
		for (int segment = 0; segment < HadesHaloOrbit.TRAIL_SEGMENTS; segment++) {
			// Six segments 15 degrees apart trail 90 degrees behind the halo.
			float tailAngle = angle - (segment + 1) * HadesHaloOrbit.TRAIL_STEP;
			matrix.transformPosition(HadesHaloOrbit.point(slot, tailAngle, width, height, tail));
			// Perpendicular to the segment in the XY plane, widening the ribbon
			float dx = tail.x - head.x;
			float dy = tail.y - head.y;
			float length = (float) Math.sqrt(dx * dx + dy * dy);
			// When the two points coincide, the perpendicular falls back to the x direction
			// instead of dividing by zero.
			float px = length > 0.0000001F ? -dy / length : 1.0F;
			float py = length > 0.0000001F ? dx / length : 0.0F;
			float start = HadesHaloOrbit.fade(segment);
			float end = HadesHaloOrbit.fade(segment + 1);
			int color = HadesHaloOrbit.LIGHT[slot];
			// Alpha falls with the square of fade: segment 0 starts at 145 and ends at round(145 ×
			// (5/6)²) = 101, and the last segment ends at 0.
			trailVertex(out, head, px, py, halfWidth * start, color, Math.round(145.0F * start * start));
			trailVertex(out, tail, px, py, halfWidth * end, color, Math.round(145.0F * end * end));
			trailVertex(out, tail, px, py, -halfWidth * end, color, Math.round(145.0F * end * end));
			trailVertex(out, head, px, py, -halfWidth * start, color, Math.round(145.0F * start * start));
			head.set(tail);
		}
	}

	private static void trailVertex(
		VertexConsumer out, Vector3f point, float px, float py, float halfWidth, int color, int alpha
	) {
		// Only position and color are written per vertex, and z passes through unchanged.
		out.m_5483_(point.x + px * halfWidth, point.y + py * halfWidth, point.z)
			.m_6122_(color >> 16 & 255, color >> 8 & 255, color & 255, alpha).m_5752_();
	}

	private static final class Types extends RenderType {

		/**
		 * Caches the render type for each texture, so each one is built once and later frames
		 * reuse it.
		 */
		private static final Map<ResourceLocation, RenderType> HALOS = new HashMap<>();
		/**
		 * One trail type serves all slots because the trail color travels in the vertices.
		 */
		private static final RenderType TRAIL = m_173215_(
			"vellevo_goety:hades_orbit_trails", DefaultVertexFormat.f_85815_, VertexFormat.Mode.QUADS,
			8192, false, false,
			RenderType.CompositeState.m_110628_().m_173292_(f_173104_).m_110685_(f_110136_)
				.m_110661_(f_110110_).m_110663_(f_110113_).m_110687_(f_110115_).m_110691_(false)
		);

		static RenderType halo(ResourceLocation texture) {
			return HALOS.computeIfAbsent(
				texture, key -> m_173215_(
					"vellevo_goety:hades_orbit/" + key.m_135815_(), DefaultVertexFormat.f_85812_,
					VertexFormat.Mode.QUADS, 256, false, false,
					RenderType.CompositeState.m_110628_()
						.m_173290_(new RenderStateShard.TextureStateShard(key, false, false))
						.m_173292_(f_234323_).m_110685_(f_110139_).m_110661_(f_110110_)
						.m_110671_(f_110152_).m_110677_(f_110154_).m_110663_(f_110113_)
						.m_110687_(f_110114_).m_110691_(false)
				)
			);
		}

		private Types(
			String name, VertexFormat format, VertexFormat.Mode mode, int size, boolean crumbling, boolean sorted,
			Runnable setup, Runnable clear
		) {
			super(name, format, mode, size, crumbling, sorted, setup, clear);
		}
	}

	private HadesHaloOrbitRenderer() {
	}
}
