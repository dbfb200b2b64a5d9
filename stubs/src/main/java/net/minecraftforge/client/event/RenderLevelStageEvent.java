/* Stand-in for Forge's RenderLevelStageEvent. */
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.culling.Frustum;
import org.joml.Matrix4f;
import net.minecraftforge.eventbus.api.Event;

/**
 * Only the stage, pose stack, partial tick and camera have getters here, while Forge also exposes
 * the level renderer, projection matrix, render tick and frustum.
 */
public class RenderLevelStageEvent extends Event {
    private final Stage stage; private final LevelRenderer levelRenderer; private final PoseStack poseStack; private final Matrix4f projectionMatrix;
    private final int renderTick; private final float partialTick; private final Camera camera; private final Frustum frustum;
    public RenderLevelStageEvent(Stage stage, LevelRenderer levelRenderer, PoseStack poseStack, Matrix4f projectionMatrix, int renderTick, float partialTick, Camera camera, Frustum frustum) {
        this.stage = stage; this.levelRenderer = levelRenderer; this.poseStack = poseStack; this.projectionMatrix = projectionMatrix;
        this.renderTick = renderTick; this.partialTick = partialTick; this.camera = camera; this.frustum = frustum;
    }
    public Stage getStage() { return stage; }
    public PoseStack getPoseStack() { return poseStack; }
    public float getPartialTick() { return partialTick; }
    public Camera getCamera() { return camera; }

    public static class Stage {
        public static final Stage AFTER_SKY = new Stage("after_sky"), AFTER_SOLID_BLOCKS = new Stage("after_solid_blocks"),
                AFTER_CUTOUT_MIPPED_BLOCKS_BLOCKS = new Stage("after_cutout_mipped_blocks"), AFTER_CUTOUT_BLOCKS = new Stage("after_cutout_blocks"),
                AFTER_ENTITIES = new Stage("after_entities"), AFTER_BLOCK_ENTITIES = new Stage("after_block_entities"),
                AFTER_TRANSLUCENT_BLOCKS = new Stage("after_translucent_blocks"), AFTER_TRIPWIRE_BLOCKS = new Stage("after_tripwire_blocks"),
                AFTER_PARTICLES = new Stage("after_particles"), AFTER_WEATHER = new Stage("after_weather"), AFTER_LEVEL = new Stage("after_level");
        private final String name;
        private Stage(String name) { this.name = name; }
        @Override public String toString() { return name; }
    }
}
