/* Stand-in for Minecraft's LevelRenderer (host stub). */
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
    /** One frame: every visible entity of the client level through the entity dispatcher, the live particles, then the later stages. */
    public void m_109599_(PoseStack pose, float partialTick, Camera camera, Matrix4f projection) {
        MultiBufferSource.BufferSource buffers = minecraft.m_91269_().m_110104_();
        minecraft.m_91290_().m_114408_(camera);
        Vec3 cam = camera.m_90583_();
        Frustum frustum = new Frustum(new Matrix4f(pose.m_85850_().m_252922_()), projection);
        frustum.m_113002_(cam.f_82479_, cam.f_82480_, cam.f_82481_);
        for (Entity entity : minecraft.f_91073_.m_104735_()) {
            if (entity == camera.m_90592_() || !minecraft.m_91290_().m_114397_(entity, frustum, cam.f_82479_, cam.f_82480_, cam.f_82481_)) continue;
            Vec3 at = entity.m_20318_(partialTick);
            // Every entity gets the same fixed packed light here, where Minecraft computes light
            // for each entity.
            minecraft.m_91290_().m_114384_(entity, at.f_82479_ - cam.f_82479_, at.f_82480_ - cam.f_82480_, at.f_82481_ - cam.f_82481_, entity.m_5675_(partialTick), partialTick, pose, buffers, 15728880);
        }
        // No sky, terrain or block entities are drawn, and only these few stage events are posted.
        stage(RenderLevelStageEvent.Stage.AFTER_ENTITIES, pose, projection, partialTick, camera, frustum);
        buffers.m_109911_();
        minecraft.f_91061_.render(camera, partialTick);
        stage(RenderLevelStageEvent.Stage.AFTER_PARTICLES, pose, projection, partialTick, camera, frustum);
        stage(RenderLevelStageEvent.Stage.AFTER_WEATHER, pose, projection, partialTick, camera, frustum);
        stage(RenderLevelStageEvent.Stage.AFTER_LEVEL, pose, projection, partialTick, camera, frustum);
        buffers.m_109911_();
    }


}
