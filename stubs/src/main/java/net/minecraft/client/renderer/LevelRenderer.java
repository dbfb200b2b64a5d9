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


}
