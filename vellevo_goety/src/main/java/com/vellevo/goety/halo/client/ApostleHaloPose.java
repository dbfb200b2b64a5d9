/*
 * Places a halo on the pose at a fixed offset and a pi/4 tilt, then spins it 0.01 radian per tick.
 */
package com.vellevo.goety.halo.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

public final class ApostleHaloPose {

	public static void apply(PoseStack pose, float ticks) {
		pose.m_85837_(0.0D, -0.8125D, 0.3125D);
		pose.m_252781_(Axis.f_252529_.m_252961_(0.7854F));
		pose.m_252781_(Axis.f_252403_.m_252961_(ticks * 0.01F));
	}

	private ApostleHaloPose() {
	}
}
