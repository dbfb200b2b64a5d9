/*
 * Shared orbit math for the twelve halo slots: slot and time give an angle, the angle gives a
 * point on a tilted ellipse and a facing, and fade sets how the trail thins. Slot modulo 4 picks
 * one of four planes, and slot divided by 4 picks a 120-degree group.
 */
package com.vellevo.goety.halo.client;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class HadesHaloOrbit {

	public static final int TRAIL_SEGMENTS = 6;
	public static final float TRAIL_STEP = 15.0F;
	public static final float DEGREES_PER_TICK = 360.0F / 120.0F;
	public static final float HALF_DEPTH = 0.25F;
	public static final float TRAIL_WIDTH_TO_SIZE = 0.045F;
	private static final float[] PHASES = {0.0F, 105.0F, 0.0F, 105.0F};
	private static final Quaternionf[] ROTATIONS = rotations();
	public static final int[] LIGHT = {
		0x71D4C5, 0xD41023, 0xA4669C, 0x909090,
		0xF1F1F3, 0xF759B8, 0xFF9B25, 0x4CD962,
		0x95D6F1, 0xFCA5B8, 0xE7C870, 0xA6C3EF
	};

	public static float degrees(int slot, float time) {
		// Slot 5 at time 10: group 1 adds 120, the phase adds 105 and 10 ticks at 3 degrees add
		// 30, giving 255; one lap takes 120 ticks.
		return (slot / 4) * 120.0F + PHASES[slot % 4] + (time % 120.0F) * DEGREES_PER_TICK;
	}

	// Four orbit planes, each tilted onto a body diagonal of a cube
	private static Quaternionf[] rotations() {
		Quaternionf[] result = new Quaternionf[4];
		for (int plane = 0; plane < result.length; plane++) {
			result[plane] = new Quaternionf()
				.rotationY((float) Math.toRadians(45.0D + plane * 90.0D))
				.rotateX((float) Math.acos(1.0D / Math.sqrt(3.0D)));
		}
		return result;
	}

	public static Vector3f point(int slot, float degrees, float width, float height, Vector3f target) {
		double angle = Math.toRadians(degrees);
		// The unit circle is rotated into its plane, then stretched so width and height span the
		// full ellipse while depth stays within ±0.25.
		return target.set((float) Math.cos(angle), 0.0F, (float) Math.sin(angle))
			.rotate(ROTATIONS[slot % 4])
			.mul(width * 0.5F, height * 0.5F, HALF_DEPTH);
	}

	public static Quaternionf orientation(int slot, float degrees, Quaternionf target) {
		return target.set(ROTATIONS[slot % 4]).rotateY((float) Math.toRadians(-degrees - 90.0F));
	}

	public static float fade(int segment) {
		// Falls linearly from 1: segment 3 gives 0.5, segment 6 gives 0, and later segments clamp
		// at 0.
		return Math.max(0.0F, 1.0F - segment / (float) TRAIL_SEGMENTS);
	}

	private HadesHaloOrbit() {
	}
}
