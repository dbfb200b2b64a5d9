/*
 * Draws a fading textured ribbon that follows the "wabbajack" bone of an AscianKingEntity while
 * its visual action is 10 to 13. begin must run earlier in the frame: it stores a copy of the pose
 * as base, its inverse and the entity position as origin, and renderForBone returns while base is
 * null. renderForBone samples two points on the bone into a per-entity history and trims that
 * history to a fixed path length. It then resamples the history into 33 evenly timed point pairs
 * and hands a 32-quad strip to VelleVoTranslucentWorldRenderer.defer, drawn under base.
 */
package com.vellevo.goety.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.vellevo.goety.entity.AscianKingEntity;
import com.vellevo.library.vfx.client.VelleVoTranslucentWorldRenderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Vector3f;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public final class AscianStaffTrail extends GeoRenderLayer<AscianKingEntity> {
    private static final ResourceLocation FLOW = new ResourceLocation("vellevo_goety",
            "textures/effect/ascian/staff_flow.png");
    /**
     * Picked by visualPhase minus 1, clamped to index 0..5. Phase 1 or lower gives 0xFF811C, and
     * phase 6 or higher gives 0xFF263D.
     */
    private static final int[] COLORS = {0xFF811C, 0x8BDDFF, 0xFFFFFF, 0xB271FF, 0x62666D, 0xFF263D};
    /**
     * Weak keys let an entry go once nothing else holds the entity.
     */
    private final Map<AscianKingEntity, History> histories = new WeakHashMap<>();
    private PoseStack base;
    private Matrix4f inverse;
    private Vec3 origin;

    /**
     * time is the entity tick count plus partialTick; edgeA and edgeB are the two ends of the
     * ribbon at that moment, in world coordinates.
     */
    private record Sample(float time, Vec3 edgeA, Vec3 edgeB) {}

    private static final class History {
        int serial = -1;
        Vec3 owner;
        final List<Sample> points = new ArrayList<>();
    }

    public AscianStaffTrail(GeoRenderer<AscianKingEntity> renderer) {
        super(renderer);
    }

    /**
     * Both matrices are copied into a fresh PoseStack, so later pushes and pops on the caller's
     * stack cannot change base. The inverse is taken once here and reused for every bone this
     * frame.
     */
    public void begin(AscianKingEntity king, PoseStack poseStack, float partialTick) {
        base = new PoseStack();
        base.m_85850_().m_252922_().set(poseStack.m_85850_().m_252922_());
        base.m_85850_().m_252943_().set(poseStack.m_85850_().m_252943_());
        inverse = new Matrix4f(base.m_85850_().m_252922_()).invert();
        origin = king.m_20318_(partialTick);
    }

    @Override
    public void renderForBone(PoseStack poseStack, AscianKingEntity king, GeoBone bone,
                              RenderType renderType, MultiBufferSource buffer, VertexConsumer consumer,
                              float partialTick, int packedLight, int packedOverlay) {
        if (!bone.getName().equals("wabbajack") || base == null
                || !VelleVoTranslucentWorldRenderer.shouldDefer()) {
            return;
        }
        History history = histories.computeIfAbsent(king, id -> new History());
        int action = king.visualAction();
        // The history restarts on a new visualSerial, when the m_82557_ result between the last
        // and the current origin exceeds 9.0, or when the action cannot draw a trail at all.
        if (history.serial != king.visualSerial()
                || history.owner != null && history.owner.m_82557_(origin) > 9.0D
                || !king.m_6084_() || king.visualStunned() || action < 10 || action > 13) {
            history.points.clear();
            history.serial = king.visualSerial();
        }
        history.owner = origin;
        if (action < 10 || action > 13 || !king.m_6084_() || king.visualStunned()) return;

        float age = king.visualActionAge(partialTick);
        // Release tick for actions 10, 11, 12 and 13 in order. The trail exists from release-6 to
        // release+3.5: for action 12 that is age 18 to 27.5, and outside it the history is
        // dropped.
        float[] peak = {15F, 16F, 24F, 23F};
        float release = peak[action - 10];
        if (age < release - 6F || age > release + 3.5F) {
            history.points.clear();
            return;
        }
        // Multiplying base's inverse by the bone pose gives the bone's transform relative to base;
        // world then offsets the result by origin.
        Matrix4f world = new Matrix4f(inverse).mul(poseStack.m_85850_().m_252922_());
        Vec3 edgeA = world(world, -1.15625F, 4.453125F, -0.8125F);
        Vec3 edgeB = world(world, -1.15625F, 5.875F, -0.8125F);
        float now = king.f_19797_ + partialTick;
        // New samples are taken only up to release+1.5, after which the ribbon just fades. A
        // sample whose time is not later than the last one is skipped, so a second pass in the
        // same frame adds nothing.
        if (age <= release + 1.5F) {
            if (!history.points.isEmpty() && now <= history.points.get(history.points.size() - 1).time) return;
            history.points.add(new Sample(now, edgeA, edgeB));
        }
        // Drop samples older than 10.5 ticks, keeping at most 240.
        while (history.points.size() > 2
                && (now - history.points.get(0).time > 21F / 2F || history.points.size() > 240)) {
            history.points.remove(0);
        }
        if (history.points.size() < 2) return;
        // The trail is walked from newest to oldest, summing the larger of the two edge gaps per
        // step until 7.2 is reached. The step that crosses the limit is cut by interpolation.
        // Example: with 6.0 already summed and a 2.0 step, t = 0.6 places the end point 60% of the
        // way toward the older sample.
        final double targetLength = 7.2D;
        List<Sample> trimmed = new ArrayList<>();
        Sample newest = history.points.get(history.points.size() - 1);
        trimmed.add(newest);
        double distance = 0D;
        for (int i = history.points.size() - 2; i >= 0; i--) {
            Sample older = history.points.get(i);
            double segment = Math.max(newest.edgeA.m_82554_(older.edgeA),
                    newest.edgeB.m_82554_(older.edgeB));
            if (distance + segment > targetLength) {
                // The max guards against dividing by zero when two samples share a position.
                double t = (targetLength - distance) / Math.max(segment, 0.00000001D);
                trimmed.add(new Sample((float) (newest.time
                        + (older.time - newest.time) * t),
                        newest.edgeA.m_165921_(older.edgeA, t),
                        newest.edgeB.m_165921_(older.edgeB, t)));
                break;
            }
            trimmed.add(older);
            distance += segment;
            newest = older;
        }
        // After the reverse, the oldest point is first, so index 0 of the strip is the tail.
        Collections.reverse(trimmed);
        if (trimmed.size() < 2) return;
        // Holds 33 pairs: even slots are on edge A, odd slots on edge B, each relative to origin.
        Vec3[] side = new Vec3[(32 + 1) * 2];
        float first = trimmed.get(0).time;
        float last = trimmed.get(trimmed.size() - 1).time;
        if (last - first < 0.001) return;
        for (int index = 0; index <= 32; index++) {
            float target = first + (last - first) * index / 32F;
            // Finds the first sample at or after target, then interpolates from the one before it.
            // t is clamped to 0..1.
            int to = 1;
            while (to < trimmed.size() - 1 && trimmed.get(to).time < target) to++;
            Sample left = trimmed.get(to - 1);
            Sample right = trimmed.get(to);
            double t = Math.max(0D, Math.min(1D, (target - left.time)
                    / Math.max(0.0001D, right.time - left.time)));
            side[index * 2] = left.edgeA.m_165921_(right.edgeA, t).m_82546_(origin);
            side[index * 2 + 1] = left.edgeB.m_165921_(right.edgeB, t).m_82546_(origin);
        }
        int phase = king.visualPhase();
        int color = COLORS[Math.max(0, Math.min(5, phase - 1))];
        // Alpha is 0.95 until release+1.5 and then falls linearly to 0 over 2 ticks. At
        // release+2.5 it is 0.95 * 0.5 = 0.475.
        float alpha = 0.95F * Math.max(0F, 1F - Math.max(0F, age - release - 1.5F) / 2F);
        boolean impact = phase == 5;
        // The deferred lambda captures side, color, alpha and impact. Each quad joins pair i to
        // pair i+1, with u across the ribbon and v along it.
        VelleVoTranslucentWorldRenderer.defer(base, (worldPose, worldBuffer) -> {
            VertexConsumer out = worldBuffer.m_6299_(AscianEffectMaterials.get(FLOW, true, impact));
            for (int i = 0; i < 32; i++) {
                vertex(worldPose, out, side[i * 2], 0F, i / 32F, color, alpha);
                vertex(worldPose, out, side[i * 2 + 1], 1F, i / 32F, color, alpha);
                vertex(worldPose, out, side[i * 2 + 3], 1F, (i + 1) / 32F, color, alpha);
                vertex(worldPose, out, side[i * 2 + 2], 0F, (i + 1) / 32F, color, alpha);
            }
        });
    }

    /**
     * Returns origin plus the transformed local point, which is a world position while matrix is
     * relative to base.
     */
    private Vec3 world(Matrix4f matrix, float x, float y, float z) {
        Vector3f position = matrix.transformPosition(new Vector3f(x, y, z));
        return origin.m_82520_(position.x, position.y, position.z);
    }

    /**
     * Splits 0xRRGGBB into 0..1 channels: 0xFF811C gives 1.0, about 0.506 and about 0.110.
     */
    private static void vertex(PoseStack pose, VertexConsumer out, Vec3 vec, float u, float v,
            int color, float alpha) {
        AscianSpellEffects.vertex(pose, out, new float[] {
            (float) vec.f_82479_, (float) vec.f_82480_, (float) vec.f_82481_, u, v
        }, ((color >> 16) & 0xFF) / 255F, ((color >> 8) & 0xFF) / 255F, (color & 0xFF) / 255F, alpha);
    }
}
