/*
 * Draws glowing extras over the GeckoLib king model: a flickering flame at the head, a spinning
 * outlined cube at the staff tip, falling black smoke and, while wings are visible, a pair of
 * wings built from tapered bone boxes, an animated membrane mesh and drifting wisps. During the
 * bone pass, renderForBone copies the current matrices of four named bones into fields. render
 * then replays each effect inside its captured transform through attach and clears the fields. All
 * motion is derived from the entity's tick count plus the partial tick, and per-particle variation
 * comes from the deterministic rand hash, so no other state carries over between frames.
 */
package com.vellevo.goety.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.vellevo.goety.entity.AscianKingEntity;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public final class AscianKingEffects extends GeoRenderLayer<AscianKingEntity> {
    /**
     * Snapshot of a bone's position and normal matrices, held so that later changes to the shared
     * pose stack cannot alter it.
     */
    private record BonePose(Matrix4f position, Matrix3f normal) {}

    private static final ResourceLocation SMOKE = texture("black_smoke.png");
    private static final ResourceLocation WHITE = texture("white.png");
    /**
     * FIRE, MEMBRANE, WISPS and CORE_COLORS each hold six entries in matching order, so every
     * phase index from 0 to 5 produced by render is valid for all four arrays.
     */
    private static final ResourceLocation[] FIRE = textures("orange_fire", "soul_fire", "white_fire",
            "purple_fire", "black_fire", "red_fire");
    private static final ResourceLocation[] MEMBRANE = textures("wing_orange", "wing_soul", "wing_white",
            "wing_purple", "wing_smoke", "wing_red");
    private static final ResourceLocation[] WISPS = textures("wing_orange_wisps", "wing_soul_wisps",
            "wing_white_wisps", "wing_purple_wisps", "black_smoke", "wing_red_wisps");
    /**
     * Light value for the emissive parts (flame, core, membrane and puffs); only the wing bones
     * use the world light passed in.
     */
    private static final int FULL_LIGHT = LightTexture.f_173040_;
    private static final int[] CORE_COLORS = {0xF57118, 0x48E8EA, 0xE2EBF4, 0xC778FA, 0x413B4D, 0xFF5145};
    /**
     * The membrane grid of each bay has NX cells across and NY cells along, so BAYS stores (NY +
     * 1) × (NX + 1) vertices per bay.
     */
    private static final int NX = 24;
    private static final int NY = 34;
    /**
     * Animation frames stacked vertically in each membrane texture; v coordinates divide by NY *
     * MEMBRANE_FRAMES.
     */
    private static final int MEMBRANE_FRAMES = 96;
    /**
     * Matrix for billboard vertices, whose positions are already in view space.
     */
    private static final Matrix4f IDENTITY = new Matrix4f();
    /**
     * Declaration order matters: NODES must be initialised before BAYS, because bays() reads NODES
     * through ray.
     */
    private static final Vector3f[] NODES = nodes();
    private static final Vector3f[][][] BAYS = bays();
    /**
     * Pairs of NODES indices joined by a tapered bone, with node 1 as the hub; WIDTHS holds the
     * start and end width for the segment at the same index, so both arrays must stay the same
     * length.
     */
    private static final int[][] SEGMENTS = {{0, 1}, {1, 2}, {2, 3}, {1, 4}, {4, 5}, {1, 6}, {6, 7}};
    private static final float[][] WIDTHS = {{3.4F, 2.7F}, {2.7F, 1.9F}, {1.9F, 0.18F},
            {1.8F, 1.35F}, {1.35F, 0.12F}, {1.65F, 1.15F}, {1.15F, 0.12F}};
    /**
     * Set in renderForBone for the current frame and cleared before and after each frame; null
     * means the bone was not seen, and attach then skips its effect.
     */
    private BonePose headPose;
    private BonePose smokePose;
    private BonePose wingPose;
    private BonePose staffPose;

    public AscianKingEffects(GeoRenderer<AscianKingEntity> renderer) {
        super(renderer);
    }

    private static ResourceLocation texture(String path) {
        return AscianKingModel.id("textures/entity/ascian_king/" + path);
    }

    private static ResourceLocation[] textures(String... names) {
        ResourceLocation[] result = new ResourceLocation[names.length];
        // Appends the extension to each name, keeping the order of the arguments.
        for (int i = 0; i < names.length; ++i) result[i] = texture(names[i] + ".png");
        return result;
    }

    @Override
    public void preRender(PoseStack stack, AscianKingEntity king, BakedGeoModel model, RenderType renderType,
            MultiBufferSource buffers, VertexConsumer fallback, float partialTick, int light, int overlay) {
        // Drops last frame's poses before the bone pass, so a bone that is not visited this frame
        // cannot leave an old transform behind.
        staffPose = wingPose = smokePose = headPose = null;
    }

    @Override
    public void renderForBone(PoseStack stack, AscianKingEntity king, GeoBone bone, RenderType renderType,
            MultiBufferSource buffers, VertexConsumer fallback, float partialTick, int light, int overlay) {
        String name = bone.getName();
        // Only these four bones carry effects: head gets the flame, main the smoke, suit the wings
        // and top the staff core.
        if (!name.equals("head") && !name.equals("main") && !name.equals("suit") && !name.equals("top")) return;
        // Copies both matrices, because the stack entry keeps changing as the renderer walks the
        // remaining bones.
        BonePose pose = new BonePose(new Matrix4f(stack.m_85850_().m_252922_()),
                new Matrix3f(stack.m_85850_().m_252943_()));
        switch (name) {
            case "head" -> headPose = pose;
            case "main" -> smokePose = pose;
            case "suit" -> wingPose = pose;
            case "top" -> staffPose = pose;
        }
    }

    @Override
    public void render(PoseStack stack, AscianKingEntity king, BakedGeoModel model, RenderType renderType,
            MultiBufferSource buffers, VertexConsumer fallback, float partialTick, int light, int overlay) {
        // Animation time in seconds, e.g. tick 40 with partialTick 0.5 gives 40.5 / 20 = 2.025.
        float time = (king.f_19797_ + partialTick) / 20F;
        float opacity = king.effectOpacity(partialTick);
        // Clamps visualPhase to 1..6 and shifts it to 0..5 for array lookups; a phase of 0 maps to
        // index 0, and a phase of 9 maps to index 5.
        int phase = Math.max(1, Math.min(6, king.visualPhase())) - 1;
        attach(stack, headPose, () -> fire(stack, buffers, time, opacity, overlay, phase));
        attach(stack, staffPose, () -> staffCore(stack, buffers, time, opacity, overlay, phase));
        attach(stack, smokePose, () -> smoke(stack, buffers, time, opacity, overlay));
        if (king.wingsVisible()) {
            attach(stack, wingPose, () -> wings(stack, buffers, time, king.wingScale(), opacity,
                    light, overlay, phase));
        }
        // Cleared again, so a later render call without a new bone pass draws nothing.
        staffPose = wingPose = smokePose = headPose = null;
    }

    // Restores the captured bone transform and switches to model pixel units before drawing.
    private static void attach(PoseStack stack, BonePose pose, Runnable runnable) {
        if (pose == null) return;
        stack.m_85836_();
        // Replaces the new top entry with the captured matrices, discarding whatever transform the
        // caller had.
        stack.m_85850_().m_252922_().set(pose.position());
        stack.m_85850_().m_252943_().set(pose.normal());
        // Scales by 1/16 so offsets are given in model pixels; the negated x flips left and right.
        stack.m_85841_(-0.0625F, 0.0625F, 0.0625F);
        runnable.run();
        stack.m_85849_();
    }

    private static void fire(PoseStack stack, MultiBufferSource buffers, float time, float opacity,
            int overlay, int phase) {
        // Flame centred 87 pixels up and 3 pixels back in head space, 17 pixels wide and 21 pixels
        // tall.
        flame(stack, buffers, time, opacity, overlay, phase, 0F, 87F, -3F, 17F, 21F);
    }

    private static void flame(PoseStack stack, MultiBufferSource buffers, float time, float opacity,
            int overlay, int phase, float x, float y, float z, float width, float height) {
        VertexConsumer vertices = buffers.m_6299_(RenderType.m_110454_(FIRE[phase], false));
        // Eight frames in a vertical strip at 10 frames per second, e.g. time 1.25 gives 12 % 8 =
        // frame 4, which samples v from 0.5 to 0.625.
        int frame = (int) (time * 10F) % 8;
        stack.m_85836_();
        stack.m_85837_(x, y, z);
        for (int i = 0; i < 2; ++i) {
            stack.m_85836_();
            // Two planes crossed at 45° and 135° about Y, so the flame has visible width from any
            // horizontal angle.
            stack.m_252781_(new Quaternionf().rotationY((float) Math.PI * (0.25F + i * 0.5F)));
            plane(stack, vertices, width, height, frame / 8F, (frame + 1) / 8F, opacity, overlay);
            stack.m_85849_();
        }
        stack.m_85849_();
    }

    private static void staffCore(PoseStack stack, MultiBufferSource buffers, float time, float opacity,
            int overlay, int phase) {
        stack.m_85836_();
        stack.m_85837_(18.49794, 84D, -13.00393);
        // Spins about Y at 2.55 radians per second on top of a fixed tilt about Z and then X.
        stack.m_252781_(new Quaternionf().rotationY(time * 2.55F).rotateZ(0.45F).rotateX(0.30F));
        VertexConsumer vertices = buffers.m_6299_(RenderType.m_234338_(WHITE));
        int color = CORE_COLORS[phase];
        // Translucent 4.8-pixel cube at 52% of opacity; the loop below outlines its twelve edges
        // with thin boxes at 90%.
        coreBox(stack, vertices, 0F, 0F, 0F, 4.80F, 4.80F, 4.80F, color, 0.52F * opacity, overlay);
        for (int side : new int[]{-1, 1}) for (int side2 : new int[]{-1, 1}) {
            // far and near take ±2.4, half the cube's side, so each thin box lies along a cube
            // edge; each box is 4.88 long, slightly more than 4.8, so neighbouring edges meet at
            // the corners.
            float far = 2.4F * side;
            float near = 2.4F * side2;
            coreBox(stack, vertices, 0F, far, near, 4.88F, 0.10F, 0.10F, color, 0.90F * opacity, overlay);
            coreBox(stack, vertices, far, 0F, near, 0.10F, 4.88F, 0.10F, color, 0.90F * opacity, overlay);
            coreBox(stack, vertices, far, near, 0F, 0.10F, 0.10F, 4.88F, color, 0.90F * opacity, overlay);
        }
        stack.m_85849_();
    }

    private static void coreBox(PoseStack stack, VertexConsumer vertices, float cx, float cy, float cz,
            float sx, float sy, float sz, int color, float alpha, int overlay) {
        Vector3f[] corners = new Vector3f[8];
        for (int i = 0; i < 8; ++i) {
            // Bits 0, 1 and 2 of i choose the negative or positive half-extent on x, y and z, so
            // corner 0 is (-,-,-) and corner 7 is (+,+,+).
            corners[i] = new Vector3f(cx + ((i & 1) == 0 ? -sx : sx) / 2F,
                    cy + ((i & 2) == 0 ? -sy : sy) / 2F, cz + ((i & 4) == 0 ? -sz : sz) / 2F);
        }
        // Each row lists four corner indices of one face, e.g. {0, 4, 6, 2} all have bit 0 clear
        // and form the -x face.
        for (int[] face : new int[][]{{0, 4, 6, 2}, {1, 3, 7, 5}, {0, 1, 5, 4},
                {2, 6, 7, 3}, {0, 2, 3, 1}, {4, 5, 7, 6}}) {
            for (int index : face) {
                // Samples the centre of the white texture and unpacks the red, green and blue
                // bytes of color into channels from 0 to 1.
                vertex(stack, vertices, corners[index], 0.5F, 0.5F, (color >> 16 & 255) / 255F,
                        (color >> 8 & 255) / 255F, (color & 255) / 255F, alpha, FULL_LIGHT, overlay);
            }
        }
    }

    private static void smoke(PoseStack stack, MultiBufferSource buffers, float time, float opacity,
            int overlay) {
        VertexConsumer vertices = buffers.m_6299_(RenderType.m_110454_(SMOKE, false));
        // 38 puffs: the first 14 form two rows of seven near y 37.8 that sink 10 pixels, and the
        // other 24 repeat eight columns three times and fall about 21 pixels from y 29.
        for (int i = 0; i < 38; ++i) {
            // Each puff loops on its own period of 2.8 to 4.6 seconds with a random start offset,
            // giving a progress value in [0, 1).
            float progress = fract(time / (2.8F + rand(i + 77) * 1.8F) + rand(i + 1));
            float angle = rand(i + 41) * (float) Math.PI * 2F + progress * 0.24F;
            float x;
            float y;
            float z;
            if (i < 14) {
                // (i % 7) / 6 spreads seven puffs evenly across x from -6.5 to 6.5, e.g. i = 3
                // sits at x 0.
                x = ((i % 7) / 6F * 2F - 1F) * 6.5F + (float) Math.sin(angle) * progress * 0.65F;
                y = 37.80F - progress * 10.00F + rand(i + 26) * 0.60F;
                z = (i < 7 ? -3.70F : 2.40F) + (float) Math.cos(angle) * progress * 0.80F;
            } else {
                x = (((i - 14) % 8) / 7F * 2F - 1F) * 6.5F + (float) Math.sin(angle) * progress * 0.80F;
                y = 29.00F - progress * 20.92172F;
                z = (float) Math.sin(angle) * 3.80F - 1.0F;
            }
            // The sine factor grows the puff from 0.65 of its base size at either end of its life
            // to 1.05 at progress 0.5.
            float size = (4.10F + rand(i + 92) * 2.7F) * (0.65F + (float) Math.sin(progress * Math.PI) * 0.4F);
            // Fades in over the first twelfth of the puff's life and out over the last fifth, e.g.
            // progress 0.9 gives min(1, 0.5) = half the base alpha.
            float alpha = (i < 14 ? 0.90F : 0.82F) * Math.min(1F, progress * 12F) *
                    Math.min(1F, (1F - progress) * 5F);
            puff(stack, vertices, new Vector3f(x, y, z), size, progress, alpha * opacity, overlay);
        }
    }

    private static void wings(PoseStack stack, MultiBufferSource buffers, float time, float scale,
            float opacity, int light, int overlay, int phase) {
        // Three passes, each with its own buffer: pass 0 draws the bone frame with WHITE, pass 1
        // the animated membrane and pass 2 the wisps; both wings are drawn in every pass.
        for (int layer = 0; layer < 3; ++layer) {
            VertexConsumer vertices = buffers.m_6299_(layer == 0 ? RenderType.m_110473_(WHITE)
                    : RenderType.m_110454_(layer == 1 ? MEMBRANE[phase] : WISPS[phase], false));
            for (int side : new int[]{-1, 1}) {
                stack.m_85836_();
                // side mirrors the root offset, the sway rotation and the x scale, so one wing is
                // the mirror image of the other.
                stack.m_85837_(12D * side, 75D, 9D);
                stack.m_252781_(new Quaternionf()
                        .rotationY(side * (0.045F + (float) Math.sin(time * 0.85D) * 0.025F))
                        .rotateZ(side * (float) Math.sin(time * 0.85D) * 0.012F));
                // Each wing is 75% of wingScale at opacity 0 and full size at opacity 1, e.g.
                // opacity 0.4 gives 0.85 of wingScale.
                stack.m_85841_(scale * side * (0.75F + 0.25F * opacity), scale * (0.75F + 0.25F * opacity),
                        scale * (0.75F + 0.25F * opacity));
                if (layer == 0) {
                    for (int i = 0; i < SEGMENTS.length; ++i) {
                        bone(stack, vertices, NODES[SEGMENTS[i][0]], NODES[SEGMENTS[i][1]],
                                WIDTHS[i][0], WIDTHS[i][1], light, overlay);
                    }
                    // Extra spur rising from the hub node, tapering from 2 to 0.05.
                    bone(stack, vertices, NODES[1], new Vector3f(NODES[1]).add(1.3F, 3.0F, -0.4F),
                            2.00F, 0.05F, light, overlay);
                    // Joint caps: a short box 2.4 long along z, tilted about Z, at selected nodes;
                    // node 0 at the wing root gets a wider start.
                    for (int node : new int[]{0, 1, 2, 4, 6}) {
                        stack.m_85836_();
                        stack.m_85837_(NODES[node].x, NODES[node].y, NODES[node].z);
                        stack.m_252781_(new Quaternionf().rotationZ(-0.35F));
                        bone(stack, vertices, new Vector3f(0F, 0F, -1.20F), new Vector3f(0F, 0F, 1.20F),
                                node == 0 ? 3.50F : 2.10F, 2.10F, light, overlay);
                        stack.m_85849_();
                    }
                } else if (layer == 1) {
                    // Animated membrane: each frame is a strip of NY rows in the texture atlas.
                    int frame = (int) (time * 12F) % MEMBRANE_FRAMES;
                    // Each bay uses one third of the texture width, and v selects row y inside the
                    // current frame's strip, e.g. frame 2 at y 0 gives v0 = 68 / 3264.
                    for (int bay = 0; bay < 3; ++bay) for (int y = 0; y < NY; ++y) for (int x = 0; x < NX; ++x) {
                        float u0 = (bay * NX + x) / (float) (NX * 3);
                        float u1 = (bay * NX + x + 1) / (float) (NX * 3);
                        float v0 = (frame * NY + y) / (float) (NY * MEMBRANE_FRAMES);
                        float v1 = (frame * NY + y + 1) / (float) (NY * MEMBRANE_FRAMES);
                        Vector3f[] row = BAYS[bay][y];
                        Vector3f[] nextRow = BAYS[bay][y + 1];
                        // Grid cells that share an edge displace it identically, because flutter
                        // depends only on the grid indices and the time, so the mesh has no gaps.
                        Vector3f here = flutter(row[x], x, y, time);
                        Vector3f back = flutter(row[x + 1], x + 1, y, time);
                        Vector3f front = flutter(nextRow[x + 1], x + 1, y + 1, time);
                        Vector3f above = flutter(nextRow[x], x, y + 1, time);
                        // Face normal from the two edges leaving here; row 0 collapses onto the
                        // hub for every bay, and those zero-area cells get +z instead of a
                        // normalised zero vector.
                        Vector3f normal = new Vector3f(back).sub(here).cross(new Vector3f(above).sub(here));
                        if (normal.lengthSquared() < 1.0E-10F) normal.set(0F, 0F, 1F); else normal.normalize();
                        surfaceVertex(stack, vertices, here, u0, v0, opacity, overlay, normal);
                        surfaceVertex(stack, vertices, back, u1, v0, opacity, overlay, normal);
                        surfaceVertex(stack, vertices, front, u1, v1, opacity, overlay, normal);
                        surfaceVertex(stack, vertices, above, u0, v1, opacity, overlay, normal);
                    }
                } else {
                    // Five wisps per bay start evenly spaced along the bay's outer edge (v = 1)
                    // and drift outward and down as progress grows, fading in and out with
                    // sin(π·progress).
                    for (int bay = 0; bay < 3; ++bay) {
                        for (int i = 0; i < 5; ++i) {
                            float progress = fract(time / 3F + rand(i + bay * 11));
                            puff(stack, vertices, bayPoint(bay, (i + 0.5F) / 5F, 1F)
                                    .add(progress * 1.60F, -progress * 3.00F, progress * 3.00F),
                                    (2.8F + rand(i + bay * 9) * 2F) * (0.8F + progress * 0.4F), progress,
                                    0.38F * opacity * (float) Math.sin(progress * Math.PI), overlay);
                        }
                    }
                }
                stack.m_85849_();
            }
        }
    }

    /**
     * Moves a point along z by a travelling sine wave scaled by sin(πu)·sin(πv), which is zero on
     * all four edges of a bay, so the membrane stays attached to its rays; the offset is at most
     * 0.75 pixels.
     */
    private static Vector3f flutter(Vector3f point, int x, int y, float time) {
        float u = x / (float) NX;
        float v = y / (float) NY;
        return new Vector3f(point).add(0F, 0F, (float) (Math.sin(v * 13F + time * 1.4D + u * 4F) *
                Math.sin(u * Math.PI) * Math.sin(v * Math.PI) * 0.75D));
    }

    private static void surfaceVertex(PoseStack stack, VertexConsumer vertices, Vector3f position,
            float u, float v, float alpha, int overlay, Vector3f normal) {
        // White, untinted vertex at full light; the face normal is transformed by the current
        // normal matrix.
        vertices.m_252986_(stack.m_85850_().m_252922_(), position.x, position.y, position.z)
                .m_85950_(1F, 1F, 1F, alpha).m_7421_(u, v).m_86008_(overlay)
                .m_85969_(FULL_LIGHT)
                .m_252939_(stack.m_85850_().m_252943_(), normal.x, normal.y, normal.z).m_5752_();
    }

    // Camera-facing quad: the center is transformed to view space and drawn with an identity matrix.
    private static void puff(PoseStack stack, VertexConsumer vertices, Vector3f center, float size,
            float progress, float alpha, int overlay) {
        Matrix4f pose = stack.m_85850_().m_252922_();
        Vector3f view = pose.transformPosition(new Vector3f(center));
        // The length of the matrix's first column is the scale applied along x, so the quad keeps
        // its model-space size in view space; a negative scale still yields a positive half-size.
        float half = size * 0.5F * (float) Math.sqrt(pose.m00() * pose.m00() + pose.m01() * pose.m01() +
                pose.m02() * pose.m02());
        // Picks one of eight frames from progress, e.g. progress 0.3 gives frame 2 with v from
        // 0.25 to 0.375; the clamp keeps the index at 7 or below.
        int frame = Math.min(7, (int) (progress * 8F));
        billboardVertex(vertices, view.x - half, view.y - half, view.z, 0F, (frame + 1) / 8F, alpha, overlay);
        billboardVertex(vertices, view.x + half, view.y - half, view.z, 1F, (frame + 1) / 8F, alpha, overlay);
        billboardVertex(vertices, view.x + half, view.y + half, view.z, 1F, frame / 8F, alpha, overlay);
        billboardVertex(vertices, view.x - half, view.y + half, view.z, 0F, frame / 8F, alpha, overlay);
    }

    private static void billboardVertex(VertexConsumer vertices, float x, float y, float z, float u,
            float v, float alpha, int overlay) {
        // Uses the identity matrix because the position is already transformed; the normal is
        // fixed at +z.
        vertices.m_252986_(IDENTITY, x, y, z).m_85950_(1F, 1F, 1F, alpha).m_7421_(u, v)
                .m_86008_(overlay).m_85969_(FULL_LIGHT).m_5601_(0F, 0F, 1F).m_5752_();
    }

    private static void plane(PoseStack stack, VertexConsumer vertices, float width, float height,
            float v0, float v1, float alpha, int overlay) {
        // Quad centred on the origin in the xy plane; the bottom edge takes v1 and the top edge
        // v0, so the frame appears upright.
        vertex(stack, vertices, new Vector3f(-width / 2F, -height / 2F, 0F), 0F, v1, 1F, 1F, 1F, alpha, FULL_LIGHT, overlay);
        vertex(stack, vertices, new Vector3f(width / 2F, -height / 2F, 0F), 1F, v1, 1F, 1F, 1F, alpha, FULL_LIGHT, overlay);
        vertex(stack, vertices, new Vector3f(width / 2F, height / 2F, 0F), 1F, v0, 1F, 1F, 1F, alpha, FULL_LIGHT, overlay);
        vertex(stack, vertices, new Vector3f(-width / 2F, height / 2F, 0F), 0F, v0, 1F, 1F, 1F, alpha, FULL_LIGHT, overlay);
    }

    private static void bone(PoseStack stack, VertexConsumer vertices, Vector3f start, Vector3f end,
            float startWidth, float endWidth, int light, int overlay) {
        // Rotates +z onto the axis, so corners 0 to 3 form the start square at z 0 and corners 4
        // to 7 the end square at z = length.
        Vector3f axis = new Vector3f(end).sub(start);
        // The length must be read before normalize, which changes axis in place.
        float length = axis.length();
        stack.m_85836_();
        stack.m_85837_(start.x, start.y, start.z);
        stack.m_252781_(new Quaternionf().rotationTo(new Vector3f(0, 0, 1), axis.normalize()));
        Vector3f[] corners = new Vector3f[8];
        for (int i = 0; i < 8; ++i) {
            float width = i < 4 ? startWidth : endWidth;
            int corner = i % 4;
            // Corner 0 to 3 walk the square (-,-), (+,-), (+,+), (-,+), scaled by that end's
            // width.
            corners[i] = new Vector3f((corner == 0 || corner == 3 ? -1 : 1) * width / 2F,
                    (corner < 2 ? -1 : 1) * width / 2F, i < 4 ? 0F : length);
        }
        int[][] faces = {{0, 3, 2, 1}, {4, 5, 6, 7}, {0, 1, 5, 4}, {1, 2, 6, 5},
                {2, 3, 7, 6}, {3, 0, 4, 7}};
        for (int face = 0; face < faces.length; ++face) {
            for (int corner : faces[face]) {
                // Faces 1, 3 and 5 (the end cap and two sides) are darkened to 72%, so
                // neighbouring faces contrast without lighting.
                float shade = face % 2 == 0 ? 1F : 0.72F;
                vertex(stack, vertices, corners[corner], 0.5F, 0.5F, 0.294F * shade,
                        0.275F * shade, 0.333F * shade, 1F, light, overlay);
            }
        }
        stack.m_85849_();
    }

    private static void vertex(PoseStack stack, VertexConsumer vertices, Vector3f position, float u,
            float v, float r, float g, float b, float alpha, int light, int overlay) {
        // Shared vertex writer; its normal is always +y passed through the normal matrix, so
        // shading does not follow the orientation of each face.
        vertices.m_252986_(stack.m_85850_().m_252922_(), position.x, position.y, position.z)
                .m_85950_(r, g, b, alpha).m_7421_(u, v).m_86008_(overlay).m_85969_(light)
                .m_252939_(stack.m_85850_().m_252943_(), 0F, 1F, 0F).m_5752_();
    }

    /**
     * Wing skeleton points, shifted so node 0 sits at the origin and then stretched per axis, e.g.
     * node 1 becomes (5.23·2.35, 9.35·1.85, 2.90·1.20) ≈ (12.29, 17.30, 3.48).
     */
    private static Vector3f[] nodes() {
        float[][] raw = {{2.82F, -5.68F, 2.14F}, {8.05F, 3.67F, 5.04F}, {17.80F, 2.10F, 10.02F},
                {26.16F, -4.41F, 14.20F}, {13.85F, 0.10F, 7.85F}, {16.22F, -4.01F, 9.01F},
                {11.00F, -2.28F, 6.32F}, {12.20F, -6.26F, 6.88F}};
        Vector3f[] result = new Vector3f[8];
        for (int i = 0; i < result.length; ++i) {
            result[i] = new Vector3f(raw[i]).sub(2.82F, -5.68F, 2.14F)
                    .mul(2.35F, 1.85F, 1.20F);
        }
        // Tips 5 and 7 are lowered further after scaling.
        result[5].y -= 4F;
        result[7].y -= 7F;
        return result;
    }

    /**
     * Point along ray index from the hub node 1: rays 0 to 2 pass through nodes 2, 4 and 6 to tips
     * 3, 5 and 7, and ray 3 runs toward node 0 through a point 48% of the way from node 0 to node
     * 1. Progress 0.53 lands exactly on the bend, and 0.765 is halfway from the bend to the tip.
     */
    private static Vector3f ray(int index, float progress) {
        Vector3f root = NODES[1];
        Vector3f split;
        Vector3f end;
        if (index < 3) {
            int[] bends = {2, 4, 6};
            split = NODES[bends[index]];
            end = NODES[bends[index] + 1];
        } else {
            split = new Vector3f(NODES[0]).lerp(NODES[1], 0.48F);
            end = NODES[0];
        }
        return progress < 0.53F ? new Vector3f(root).lerp(split, progress / 0.53F)
                : new Vector3f(split).lerp(end, (progress - 0.53F) / 0.47F);
    }

    /**
     * Blends rays bay and bay + 1 by u, then pulls the interior toward the hub by up to 24%, most
     * strongly at v = 1, so the free edge curves inward; sin(πu) removes the pull at both sides of
     * the bay.
     */
    private static Vector3f bayPoint(int bay, float u, float v) {
        return ray(bay, v).lerp(ray(bay + 1, v), u)
                .lerp(NODES[1], (float) Math.sin(u * Math.PI) * v * v * v * 0.24F);
    }

    private static Vector3f[][][] bays() {
        Vector3f[][][] result = new Vector3f[3][NY + 1][NX + 1];
        for (int bay = 0; bay < 3; ++bay) for (int y = 0; y <= NY; ++y) for (int x = 0; x <= NX; ++x) {
            // Computed once at class load; every vertex is shifted 0.25 pixels along z.
            result[bay][y][x] = bayPoint(bay, x / (float) NX, y / (float) NY).add(0F, 0F, 0.25F);
        }
        return result;
    }

    /**
     * Fractional part in [0, 1), negative input included, e.g. -0.25 gives 0.75.
     */
    private static float fract(float value) { return value - (float) Math.floor(value); }

    // Deterministic hash-based pseudo-random value in [0, 1).
    private static float rand(int seed) {
        double value = Math.sin(seed * 127.1D + 31.7D) * 43758.5453D;
        // The same seed always gives the same value, so particle layouts stay the same from frame
        // to frame.
        return (float) (value - Math.floor(value));
    }
}
