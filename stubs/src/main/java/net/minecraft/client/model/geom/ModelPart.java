/* Stand-in for Minecraft's ModelPart (host stub). */
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public final class ModelPart {
    public float f_104200_, f_104201_, f_104202_;
    public float f_104203_, f_104204_, f_104205_;
    public float f_233553_ = 1.0F, f_233554_ = 1.0F, f_233555_ = 1.0F;
    public boolean f_104207_ = true;
    public boolean f_233556_;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.f_171404_;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public void m_233560_(PartPose pose) { initialPose = pose; }

    public void m_171322_(PartPose pose) {
        f_104200_ = pose.f_171405_; f_104201_ = pose.f_171406_; f_104202_ = pose.f_171407_;
        f_104203_ = pose.f_171408_; f_104204_ = pose.f_171409_; f_104205_ = pose.f_171410_;
        f_233553_ = f_233554_ = f_233555_ = 1.0F;
    }

    public void m_104315_(ModelPart other) {
        f_104200_ = other.f_104200_; f_104201_ = other.f_104201_; f_104202_ = other.f_104202_;
        f_104203_ = other.f_104203_; f_104204_ = other.f_104204_; f_104205_ = other.f_104205_;
    }


    public ModelPart m_171324_(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }



    public void m_104306_(PoseStack pose, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        if (!f_104207_ || cubes.isEmpty() && children.isEmpty()) return;
        pose.m_85836_();
        m_104299_(pose);
        if (!f_233556_) {
            Matrix4f matrix = pose.m_85850_().m_252922_();
            Matrix3f normal = pose.m_85850_().m_252943_();
            for (Cube cube : cubes) cube.m_171332_(matrix, normal, consumer, light, overlay, r, g, b, a);
        }
        for (ModelPart child : children.values()) child.m_104306_(pose, consumer, light, overlay, r, g, b, a);
        pose.m_85849_();
    }

    public void m_104299_(PoseStack pose) {
        pose.m_252880_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        if (f_104203_ != 0.0F || f_104204_ != 0.0F || f_104205_ != 0.0F) pose.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        if (f_233553_ != 1.0F || f_233554_ != 1.0F || f_233555_ != 1.0F) pose.m_85841_(f_233553_, f_233554_, f_233555_);
    }

    public Stream<ModelPart> m_171331_() { return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_)); }

    public static class Cube {
        public final float f_104335_, f_104336_, f_104337_, f_104338_, f_104339_, f_104340_;

        /**
         * These bounds include the growth, unlike Minecraft's Cube, whose min and max fields keep
         * the ungrown box and grow only the drawn vertices; a growth of 0.25 on x -4 with width 8
         * stores -4.25 to 4.25 here.
         */
        public Cube(float x, float y, float z, float width, float height, float depth, float growX, float growY, float growZ) {
            f_104335_ = x - growX; f_104336_ = y - growY; f_104337_ = z - growZ;
            f_104338_ = x + width + growX; f_104339_ = y + height + growY; f_104340_ = z + depth + growZ;
        }

        public void m_171332_(Matrix4f matrix, Matrix3f normal, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
            float x0 = f_104335_ / 16.0F, y0 = f_104336_ / 16.0F, z0 = f_104337_ / 16.0F, x1 = f_104338_ / 16.0F, y1 = f_104339_ / 16.0F, z1 = f_104340_ / 16.0F;
            float[][][] faces = {
                {{x0, y0, z1}, {x0, y0, z0}, {x1, y0, z0}, {x1, y0, z1}, {0, -1, 0}},
                {{x1, y1, z1}, {x1, y1, z0}, {x0, y1, z0}, {x0, y1, z1}, {0, 1, 0}},
                {{x1, y0, z0}, {x0, y0, z0}, {x0, y1, z0}, {x1, y1, z0}, {0, 0, -1}},
                {{x0, y0, z1}, {x1, y0, z1}, {x1, y1, z1}, {x0, y1, z1}, {0, 0, 1}},
                {{x0, y0, z0}, {x0, y0, z1}, {x0, y1, z1}, {x0, y1, z0}, {-1, 0, 0}},
                {{x1, y0, z1}, {x1, y0, z0}, {x1, y1, z0}, {x1, y1, z1}, {1, 0, 0}}};
            // Every face takes the whole 0 to 1 texture range in this stub, unlike Minecraft,
            // which maps each face to its own area from the texture offset and size.
            float[][] uv = {{0, 1}, {1, 1}, {1, 0}, {0, 0}};
            for (float[][] face : faces) {
                org.joml.Vector3f n = normal.transform(new org.joml.Vector3f(face[4][0], face[4][1], face[4][2]));
                for (int i = 0; i < 4; i++) {
                    org.joml.Vector4f p = matrix.transform(new org.joml.Vector4f(face[i][0], face[i][1], face[i][2], 1.0F));
                    consumer.m_5954_(p.x(), p.y(), p.z(), r, g, b, a, uv[i][0], uv[i][1], overlay, light, n.x(), n.y(), n.z());
                }
            }
        }
    }
}
