/* Stand-in for the maker's library VelleVoTranslucentWorldRenderer: queues translucent world draws and draws them, far to near, in the level render stage. */
package com.vellevo.library.vfx.client;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BiConsumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public final class VelleVoTranslucentWorldRenderer {
    /** One queued draw: the pose it was queued with, its sort point (camera-relative) and the drawing. */
    private record Deferred(Matrix4f pose, Matrix3f normal, float distance, BiConsumer<PoseStack, MultiBufferSource> draw) {}

    private static final List<Deferred> QUEUE = new ArrayList<>();

    private VelleVoTranslucentWorldRenderer() {}

    /** Deferring is used unless a shader pack is drawing its shadow pass (then nothing is queued). */
    public static boolean shouldDefer() {
        return !VelleVoShaderCompat.isRenderingShaderShadowPass();
    }

    public static void defer(PoseStack pose, BiConsumer<PoseStack, MultiBufferSource> draw) {
        defer(pose, 0.0F, 0.0F, 0.0F, draw);
    }

    /** Queues draw with a copy of the current pose; (x, y, z) in that pose is the point used to sort it by distance. */
    public static void defer(PoseStack pose, float x, float y, float z, BiConsumer<PoseStack, MultiBufferSource> draw) {
        PoseStack.Pose last = pose.m_85850_();
        Vector3f anchor = last.m_252922_().transformPosition(new Vector3f(x, y, z));
        QUEUE.add(new Deferred(new Matrix4f(last.m_252922_()), new Matrix3f(last.m_252943_()), anchor.lengthSquared(), draw));
    }

    /** Number of draws waiting for the next level stage. */
    public static int pending() { return QUEUE.size(); }

    /** Level render stage listener: after the weather stage every queued draw runs, farthest first, and the batch is ended. */
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_WEATHER || QUEUE.isEmpty()) return;
        List<Deferred> draws = new ArrayList<>(QUEUE);
        QUEUE.clear();
        draws.sort(Comparator.comparingDouble(Deferred::distance).reversed());
        MultiBufferSource.BufferSource buffers = Minecraft.m_91087_().m_91269_().m_110104_();
        for (Deferred deferred : draws) {
            PoseStack stack = new PoseStack();
            stack.m_85850_().m_252922_().set(deferred.pose());
            stack.m_85850_().m_252943_().set(deferred.normal());
            deferred.draw().accept(stack, buffers);
        }
        buffers.m_109911_();
    }
}
