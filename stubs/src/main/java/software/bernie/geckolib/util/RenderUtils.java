/* Stand-in for GeckoLib's RenderUtils (host stub). */
package software.bernie.geckolib.util;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import software.bernie.geckolib.cache.object.GeoBone;

public final class RenderUtils {
    public static void translateMatrixToBone(PoseStack pose, GeoBone bone) { pose.m_252880_(-bone.getPosX() / 16f, bone.getPosY() / 16f, bone.getPosZ() / 16f); }
    public static void translateToPivotPoint(PoseStack pose, GeoBone bone) { pose.m_252880_(bone.getPivotX() / 16f, bone.getPivotY() / 16f, bone.getPivotZ() / 16f); }
    public static void translateAwayFromPivotPoint(PoseStack pose, GeoBone bone) { pose.m_252880_(-bone.getPivotX() / 16f, -bone.getPivotY() / 16f, -bone.getPivotZ() / 16f); }
    public static void scaleMatrixForBone(PoseStack pose, GeoBone bone) { pose.m_85841_(bone.getScaleX(), bone.getScaleY(), bone.getScaleZ()); }

    public static void rotateMatrixAroundBone(PoseStack pose, GeoBone bone) {
        if (bone.getRotZ() != 0) pose.m_252781_(new Quaternionf().rotationZ(bone.getRotZ()));
        if (bone.getRotY() != 0) pose.m_252781_(new Quaternionf().rotationY(bone.getRotY()));
        if (bone.getRotX() != 0) pose.m_252781_(new Quaternionf().rotationX(bone.getRotX()));
    }

    public static void prepMatrixForBone(PoseStack pose, GeoBone bone) {
        translateMatrixToBone(pose, bone);
        translateToPivotPoint(pose, bone);
        rotateMatrixAroundBone(pose, bone);
        scaleMatrixForBone(pose, bone);
        translateAwayFromPivotPoint(pose, bone);
    }


    public static double getCurrentTick() {
        Minecraft minecraft = Minecraft.m_91087_();
        return minecraft.ticks + (double) minecraft.m_91296_();
    }
}
