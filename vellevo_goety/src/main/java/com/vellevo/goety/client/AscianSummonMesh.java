/*
 * Records the quads of a model draw into float batches, one per RenderType, stored in the space of
 * a root pose, and later redraws them clipped by a horizontal plane. capture clears earlier data
 * and returns a MultiBufferSource. Its consumers can pass each vertex on to the original buffer,
 * and they store vertices of QUADS-mode types whose format has DefaultVertexFormat.f_85809_.
 * render replays each stored quad under a new pose, keeps only the part above or below the cut
 * height and scales alpha. bottom and top report the Y range of the recorded vertices, and reveal
 * is a smoothstep curve over age.
 */
package com.vellevo.goety.client;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public final class AscianSummonMesh {
    /**
     * Per-vertex layout: 0-2 position, 3-6 colour on a 0..255 scale, 7-8 from m_7421_, 9-10 from
     * m_7122_, 11-12 from m_7120_, 13-15 normal.
     */
    private static final int STRIDE = 16;
    /**
     * Counts vertices across all batches. Once the count is reached, overflow is set and usable
     * reports false until the next reset.
     */
    private static final int MAX_VERTICES = 65536;

    /**
     * Clamps (age-8)/46 to 0..1, then applies 3n² - 2n³. Age 8 or less gives 0, 54 or more gives
     * 1, and age 31 gives n = 0.5 and a result of 0.5.
     */
    public static float reveal(float age) {
        float normalized = Math.max(0F, Math.min(1F, (age - 8F) / 46F));
        return normalized * normalized * (3F - 2F * normalized);
    }

    private static final class Batch {
        /**
         * Starts with room for 128 vertices and doubles when full.
         */
        float[] data = new float[STRIDE * 128];
        int size;
    }

    private final Map<RenderType, Batch> batches = new LinkedHashMap<>();
    private int vertices;
    private boolean overflow;
    private float minY;
    private float maxY;
    /**
     * Scratch space for one quad and its clipped result. Eight slots cover the up to two vertices
     * each of the four edges can add.
     */
    private final float[][] polygon = new float[8][STRIDE];
    private final float[][] clipped = new float[8][STRIDE];

    public int vertices() { return vertices; }
    /**
     * minY is still infinite after a reset with nothing recorded, so bottom is 0. top falls back
     * to bottom+1.8 when the range is 0.1 or less.
     */
    public float bottom() { return Float.isFinite(minY) ? minY : 0F; }
    public float top() { return Float.isFinite(maxY) && maxY > bottom() + 0.1F
            ? maxY : bottom() + 1.8F; }
    public boolean usable() { return !overflow && vertices > 0; }

    public void reset() {
        vertices = 0;
        overflow = false;
        minY = Float.POSITIVE_INFINITY;
        maxY = Float.NEGATIVE_INFINITY;
        // Batches and their arrays stay in the map for reuse; only the sizes are zeroed, and
        // render skips batches that are still empty.
        batches.values().forEach(batch -> batch.size = 0);
    }

    /** Captures the finished vanilla/model draw into a root-space model. */
    public MultiBufferSource capture(PoseStack root, MultiBufferSource original, boolean draw) {
        reset();
        // Both inverses are computed once per capture and shared by every Recorder it creates, so
        // stored vertices are relative to root.
        Matrix4f inverse = new Matrix4f(root.m_85850_().m_252922_()).invert();
        Matrix3f inverseNormal = new Matrix3f(root.m_85850_().m_252943_()).invert();
        // A new Recorder is made for every buffer request. Types that are not model quads get a
        // null batch and are only forwarded. With draw false, nothing reaches original.
        return type -> {
            boolean modelQuads = type.m_173186_() == VertexFormat.Mode.QUADS
                    && type.m_110508_().m_86023_()
                    .contains(DefaultVertexFormat.f_85809_);
            return new Recorder(modelQuads ? batches.computeIfAbsent(type,
                    key -> new Batch()) : null, inverse, inverseNormal,
                    draw ? original.m_6299_(type) : null);
        };
    }

    private final class Recorder implements VertexConsumer {
        final Batch batch;
        final Matrix4f inverse;
        final Matrix3f inverseNormal;
        final VertexConsumer delegate;
        final float[] v = new float[STRIDE];
        final Vector3f point = new Vector3f();
        final Vector3f normal = new Vector3f();

        Recorder(Batch batch, Matrix4f inverse, Matrix3f inverseNormal,
                VertexConsumer delegate) {
            this.batch = batch;
            this.inverse = inverse;
            this.inverseNormal = inverseNormal;
            this.delegate = delegate;
            // These values stand in for elements the caller never sets: opaque white, 240 in slots
            // 11-12 and a normal of (0,1,0). Because v is reused, an unset element keeps the
            // previous vertex's value.
            v[3] = v[4] = v[5] = v[6] = 255F;
            v[11] = v[12] = 240F;
            v[14] = 1F;
        }

        @Override public VertexConsumer m_5483_(double x, double y, double z) {
            v[0] = (float) x; v[1] = (float) y; v[2] = (float) z; return this; }
        @Override public VertexConsumer m_6122_(int r, int g, int b, int a) {
            v[3] = r; v[4] = g; v[5] = b; v[6] = a; return this; }
        @Override public VertexConsumer m_7421_(float u, float w) {
            v[7] = u; v[8] = w; return this; }
        @Override public VertexConsumer m_7122_(int u, int w) {
            v[9] = u; v[10] = w; return this; }
        @Override public VertexConsumer m_7120_(int u, int w) {
            v[11] = u; v[12] = w; return this; }
        @Override public VertexConsumer m_5601_(float x, float y, float z) {
            v[13] = x; v[14] = y; v[15] = z; return this; }
        @Override public void m_7404_(int r, int g, int b, int a) {
            m_6122_(r, g, b, a); }
        @Override public void m_141991_() {}

        /**
         * The raw vertex goes to the delegate first, so forwarding continues even after overflow
         * stops recording.
         */
        @Override
        public void m_5752_() {
            if (delegate != null) emit(delegate, v, null, 1F);
            if (batch == null || overflow) return;
            if (vertices >= MAX_VERTICES) {
                overflow = true;
                return;
            }
            if (batch.size + STRIDE > batch.data.length)
                batch.data = Arrays.copyOf(batch.data, batch.data.length * 2);
            int base = batch.size;
            // The whole vertex is copied, then position and normal are overwritten with their
            // root-space versions and the Y range is widened.
            System.arraycopy(v, 0, batch.data, base, STRIDE);
            Vector3f p = inverse.transformPosition(point.set(v[0], v[1], v[2]));
            Vector3f n = inverseNormal.transform(normal.set(v[13], v[14], v[15]));
            batch.data[base] = p.x; batch.data[base + 1] = p.y; batch.data[base + 2] = p.z;
            batch.data[base + 13] = n.x;
            batch.data[base + 14] = n.y;
            batch.data[base + 15] = n.z;
            minY = Math.min(minY, p.y);
            maxY = Math.max(maxY, p.y);
            batch.size += STRIDE;
            vertices++;
        }
    }

    /**
     * Clips each stored quad against the plane y = cut, edge by edge as in Sutherland–Hodgman.
     * above keeps y >= cut, otherwise y <= cut. All 16 floats are interpolated at crossing points.
     */
    public void render(PoseStack pose, MultiBufferSource buffers, float cut,
            boolean above, float alpha) {
        for (Map.Entry<RenderType, Batch> entry : batches.entrySet()) {
            Batch batch = entry.getValue();
            if (batch.size == 0) continue;
            VertexConsumer out = buffers.m_6299_(entry.getKey());
            // Steps four vertices at a time; a trailing incomplete group is ignored.
            for (int quad = 0; quad + 4 * STRIDE <= batch.size; quad += 4 * STRIDE) {
                for (int i = 0; i < 4; i++)
                    System.arraycopy(batch.data, quad + i * STRIDE, polygon[i], 0, STRIDE);
                int count = 0;
                for (int i = 0; i < 4; i++) {
                    float[] a = polygon[i];
                    float[] b = polygon[(i + 1) % 4];
                    boolean inA = above ? a[1] >= cut : a[1] <= cut;
                    boolean inB = above ? b[1] >= cut : b[1] <= cut;
                    if (inA) System.arraycopy(a, 0, clipped[count++], 0, STRIDE);
                    if (inA != inB) {
                        // A crossing needs inA != inB, so a[1] and b[1] differ and the division is
                        // never by zero. Example: a.y = 0, b.y = 2 and cut = 0.5 give t = 0.25.
                        float t = (cut - a[1]) / (b[1] - a[1]);
                        for (int j = 0; j < STRIDE; j++)
                            clipped[count][j] = a[j] + (b[j] - a[j]) * t;
                        count++;
                    }
                }
                // Four vertices are written as they are. Other counts are split into a fan of
                // triangles, each sent as a quad with its last vertex repeated. Count 0 emits
                // nothing, 3 emits one quad and 5 emits three.
                if (count == 4) {
                    for (int i = 0; i < 4; i++) emit(out, clipped[i], pose, alpha);
                } else {
                    for (int i = 1; i < count - 1; i++) {
                        emit(out, clipped[0], pose, alpha);
                        emit(out, clipped[i], pose, alpha);
                        emit(out, clipped[i + 1], pose, alpha);
                        emit(out, clipped[i + 1], pose, alpha);
                    }
                }
            }
        }
    }

    /**
     * With a null pose the vertex is written raw; otherwise position and normal go through the
     * pose's matrices. Stored alpha is multiplied by alpha, and the four integer slots are rounded
     * back.
     */
    private static void emit(VertexConsumer out, float[] v, PoseStack pose,
            float alpha) {
        float red = v[3] / 255F, green = v[4] / 255F, blue = v[5] / 255F;
        float finalAlpha = v[6] / 255F * alpha;
        if (pose == null) out.m_5483_(v[0], v[1], v[2]);
        else out.m_252986_(pose.m_85850_().m_252922_(), v[0], v[1], v[2]);
        out.m_85950_(red, green, blue, finalAlpha).m_7421_(v[7], v[8])
                .m_7122_(Math.round(v[9]), Math.round(v[10]))
                .m_7120_(Math.round(v[11]), Math.round(v[12]));
        if (pose == null) out.m_5601_(v[13], v[14], v[15]);
        else out.m_252939_(pose.m_85850_().m_252943_(), v[13], v[14], v[15]);
        out.m_5752_();
    }
}
