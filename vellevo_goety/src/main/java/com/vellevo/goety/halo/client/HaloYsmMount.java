/*
 * Turns a chain of animated bones into two rigid frames and applies one of them to a pose. capture
 * picks the head and body bones by name and replays the chain onto copies of the model root
 * through the reflective handles in Bones. It rejects hidden, non-finite or flat results. apply
 * then multiplies the chosen frame into the caller's pose and rebuilds its normal matrix, and it
 * needs non-null frames.
 */
package com.vellevo.goety.halo.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.lang.reflect.Method;
import java.util.List;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

/**
 * Mounts the halos on Yes Steve Model's resolved head bone chain.
 */
public final class HaloYsmMount {
    public record Frames(Matrix4f head, Matrix4f bodyAtRestingHead) {}

    public static final float APOSTLE_SIZE = 0.65F;
    /** Downward offset applied before the head frame for the non-Hades halo. */
    public static final double APOSTLE_LOWERING = 0.25D;

    private static final double HADES_X = -0.001088953125D;
    private static final double HADES_Y = 0.7681511093750001D;
    private static final double HADES_Z = 0.37341159375000005D;

    /**
     * Method handles are resolved by name. The constructor throws if any is missing, so every
     * Bones instance holds all six.
     */
    static final class Bones {
        final Method applyChain;
        final Method unpivot;
        final Method name;
        final Method pivotX;
        final Method pivotY;
        final Method pivotZ;

        Bones(Class<?> bone, Class<?> transforms) throws ReflectiveOperationException {
            applyChain = transforms.getMethod("Oo0Oo0o00O00Oo0OOoOOoooo",PoseStack.class,List.class);
            unpivot = transforms.getMethod("OOOOo0O0oO0OOo0O0O0Oo0O0",PoseStack.class,bone);
            name = bone.getMethod("oOOo0Ooo0oOoo0O0OOOOo0oo");
            pivotX = bone.getMethod("o0OOO0o0o0OOo000oO00o00O");
            pivotY = bone.getMethod("O0OooOo0oOOoOoOoOooO000o");
            pivotZ = bone.getMethod("ooOO000o0O0OOOoO0Oo0o0Oo");
        }
    }

    /**
     * The head is the first bone named AllHead, else the last bone. The body is the last of the
     * four body names found before the head, else the bone before the head. That is -1 when the
     * head is at index 0, which leaves the shoulders at the model root.
     */
    static Frames capture(Matrix4f modelRoot, List<?> chain, Bones bones)
            throws ReflectiveOperationException {
        if (chain.isEmpty()) return null;
        var head = chain.size() - 1;
        var body = -1;
        for (var i = 0; i < chain.size(); i++) {
            if (((String)bones.name.invoke(chain.get(i))).equals("AllHead")) {
                head = i;
                break;
            }
        }
        for (var i = 0; i < head; i++) {
            var name = (String)bones.name.invoke(chain.get(i));
            if (name.equals("aaabody") || name.equals("AllBody")
                    || name.equals("Body") || name.equals("body")) {
                body = i;
            }
        }
        // Without a named body bone, use the bone just above the head.
        if (body < 0) body = head - 1;
        var result = new PoseStack();
        result.m_85850_().m_252922_().set(modelRoot);
        // A true flag from applyChain makes capture return null, as does a degenerate result
        // matrix.
        var hidden = (boolean)bones.applyChain.invoke(null, result, chain);
        if (hidden || !usable(result.m_85850_().m_252922_())) return null;
        var shoulders = new PoseStack();
        shoulders.m_85850_().m_252922_().set(modelRoot);
        if (body >= 0) {
            // Only bones up to and including the body are applied, followed by unpivot on the body
            // bone.
            bones.applyChain.invoke(null, shoulders, chain.subList(0, body + 1));
            bones.unpivot.invoke(null, shoulders, chain.get(body));
        }
        if (!usable(shoulders.m_85850_().m_252922_())) return null;
        var headPivot = chain.get(head);
        // Bone pivots are in model pixels, 16 to a block.
        var restingHead = new Vector3f(
            ((Number)bones.pivotX.invoke(headPivot)).floatValue() / 16.0F,
            ((Number)bones.pivotY.invoke(headPivot)).floatValue() / 16.0F,
            ((Number)bones.pivotZ.invoke(headPivot)).floatValue() / 16.0F);
        // A pivot of (0, 24, 0) pixels becomes (0, 1.5, 0) blocks before this transform.
        shoulders.m_85850_().m_252922_().transformPosition(restingHead);
        // The body frame keeps the shoulders' normalised rotation, but its translation is replaced
        // by the transformed head pivot.
        var bodyFrame = unitFrame(shoulders.m_85850_().m_252922_())
            .setTranslation(restingHead);
        return new Frames(unitFrame(result.m_85850_().m_252922_()), bodyFrame);
    }

    /**
     * Rejects non-finite and near-flat matrices: apply inverts the 3x3 part, and unitFrame
     * normalises columns, both of which a near-zero determinant would break.
     */
    private static boolean usable(Matrix4f matrix) {
        return matrix.isFinite()
            && Math.abs(new Matrix3f(matrix).determinant()) > 1.0E-8F;
    }

    private static Matrix4f unitFrame(Matrix4f source) {
        var result = new Matrix4f(source);
        var axis = new Vector3f();
        for (var i = 0; i < 3; i++) {
            // Each basis column is normalised to strip scale, e.g. (2, 0, 0) becomes (1, 0, 0);
            // the translation column is kept.
            source.getColumn(i, axis).normalize();
            result.setColumn(i, new Vector4f(axis, 0.0F));
        }
        return result;
    }

    public static void apply(PoseStack pose, Frames frames, boolean hades) {
        // The apostle lowering comes before the head frame, so it moves in the caller's space
        // rather than along the tilted head. The Hades offset comes after the body frame, in its
        // unit-scaled space.
        if (!hades) pose.m_85837_(0.0D, -APOSTLE_LOWERING, 0.0D);
        pose.m_85850_().m_252922_().mul(hades ? frames.bodyAtRestingHead() : frames.head());
        if (hades) pose.m_85837_(HADES_X, HADES_Y, HADES_Z);
        pose.m_252781_(Axis.f_252403_.m_252977_(180.0F));
        // Rebuild the normal matrix from the final pose.
        pose.m_85850_().m_252943_().set(new Matrix3f(pose.m_85850_().m_252922_()).invert().transpose());
    }

    private HaloYsmMount() {}
}
