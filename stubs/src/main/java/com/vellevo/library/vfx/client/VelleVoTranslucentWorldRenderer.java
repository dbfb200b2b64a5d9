/* Stand-in for the maker's library VelleVoTranslucentWorldRenderer. */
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
    private record Deferred(Matrix4f pose, Matrix3f normal, float distance, BiConsumer<PoseStack, MultiBufferSource> draw) {}

    private static final List<Deferred> QUEUE = new ArrayList<>();

    private VelleVoTranslucentWorldRenderer() {}

    public static boolean shouldDefer() {
        return !VelleVoShaderCompat.isRenderingShaderShadowPass();
    }

    public static void defer(PoseStack pose, BiConsumer<PoseStack, MultiBufferSource> draw) {
        defer(pose, 0.0F, 0.0F, 0.0F, draw);
    }

    public static void defer(PoseStack pose, float x, float y, float z, BiConsumer<PoseStack, MultiBufferSource> draw) {
        PoseStack.Pose last = pose.m_85850_();
        Vector3f anchor = last.m_252922_().transformPosition(new Vector3f(x, y, z));
        QUEUE.add(new Deferred(new Matrix4f(last.m_252922_()), new Matrix3f(last.m_252943_()), anchor.lengthSquared(), draw));
    }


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
