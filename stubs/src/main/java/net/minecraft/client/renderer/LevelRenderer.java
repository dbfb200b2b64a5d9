/* Stand-in for Minecraft's LevelRenderer (host stub): renders the level's entities and particles and posts Forge's render stages. */
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import org.joml.Matrix4f;

public class LevelRenderer {
    private final Minecraft minecraft;

    private int ticks;

    public LevelRenderer(Minecraft minecraft) { this.minecraft = minecraft; }

    public void m_109823_() { ticks++; }

    private void stage(RenderLevelStageEvent.Stage stage, PoseStack pose, Matrix4f projection, float partialTick, Camera camera, Frustum frustum) {
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, this, pose, projection, ticks, partialTick, camera, frustum));
    }

    /** One frame: every visible entity of the client level through the entity dispatcher, then live particles (returns the buffer source used). */
    public MultiBufferSource.BufferSource m_109599_(PoseStack pose, float partialTick, Camera camera, Matrix4f projection) {
        MultiBufferSource.BufferSource buffers = minecraft.m_91269_().m_110104_();
        if (minecraft.f_91073_ == null) return buffers;
        minecraft.m_91290_().m_114408_(camera);
        Vec3 cam = camera.m_90583_();
        Frustum frustum = new Frustum(new Matrix4f(pose.m_85850_().m_252922_()), projection);
        frustum.m_113002_(cam.f_82479_, cam.f_82480_, cam.f_82481_);
        for (Entity entity : minecraft.f_91073_.m_104735_()) {
            if (!minecraft.m_91290_().m_114397_(entity, frustum, cam.f_82479_, cam.f_82480_, cam.f_82481_)) continue;
            double x = entity.f_19790_ + (entity.m_20185_() - entity.f_19790_) * partialTick;
            double y = entity.f_19791_ + (entity.m_20186_() - entity.f_19791_) * partialTick;
            double z = entity.f_19792_ + (entity.m_20189_() - entity.f_19792_) * partialTick;
            float yaw = entity.f_19859_ + (entity.m_146908_() - entity.f_19859_) * partialTick;
            minecraft.m_91290_().m_114384_(entity, x - cam.f_82479_, y - cam.f_82480_, z - cam.f_82481_, yaw, partialTick, pose, buffers, 15728880);
        }
        stage(RenderLevelStageEvent.Stage.AFTER_ENTITIES, pose, projection, partialTick, camera, frustum);
        buffers.m_109911_();
        minecraft.f_91061_.render(camera, partialTick);
        stage(RenderLevelStageEvent.Stage.AFTER_PARTICLES, pose, projection, partialTick, camera, frustum);
        stage(RenderLevelStageEvent.Stage.AFTER_WEATHER, pose, projection, partialTick, camera, frustum);
        stage(RenderLevelStageEvent.Stage.AFTER_LEVEL, pose, projection, partialTick, camera, frustum);
        buffers.m_109911_();
        return buffers;
    }
}
