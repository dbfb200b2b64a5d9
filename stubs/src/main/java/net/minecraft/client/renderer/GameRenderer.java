/* Stand-in for Minecraft's GameRenderer (host stub). */
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import org.joml.Matrix4f;

public class GameRenderer {
    private static final Map<String, ShaderInstance> SHADERS = new HashMap<>();
    private final Camera mainCamera = new Camera();
    public GuiGraphics lastGui;

    /**
     * Any name gives a shader, made on first request.
     */
    public static ShaderInstance shader(String name) { return SHADERS.computeIfAbsent(name, ShaderInstance::new); }

    public static ShaderInstance m_172829_() { return shader("particle"); }

    public Camera m_109153_() { return mainCamera; }
    /** One frame: the level seen from the camera entity (when renderLevel), then the HUD and the open screen. */
    public void m_109093_(float partialTick, long nanoTime, boolean renderLevel) {
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.partialTick = partialTick;
        if (renderLevel && minecraft.f_91073_ != null && minecraft.m_91288_() != null) {
            mainCamera.m_90575_(minecraft.f_91073_, minecraft.m_91288_(), false, false, partialTick);
            PoseStack pose = new PoseStack();
            pose.m_252781_(Axis.f_252529_.m_252977_(mainCamera.m_90589_()));
            pose.m_252781_(Axis.f_252436_.m_252977_(mainCamera.m_90590_() + 180.0F));
            // Field of view is fixed at 70 degrees and the far plane at 1024, where Minecraft
            // derives both from options and render distance.
            float aspect = (float) minecraft.m_91268_().m_85445_() / minecraft.m_91268_().m_85446_();
            minecraft.f_91060_.m_109599_(pose, partialTick, mainCamera, new Matrix4f().perspective((float) Math.toRadians(70.0D), aspect, 0.05F, 1024.0F));
        }
        GuiGraphics graphics = new GuiGraphics(minecraft, minecraft.m_91269_().m_110104_());
        if (minecraft.f_91073_ != null) minecraft.f_91065_.m_280421_(graphics, partialTick);
        if (minecraft.f_91080_ != null) minecraft.f_91080_.m_88315_(graphics, (int) minecraft.f_91067_.mouseX, (int) minecraft.f_91067_.mouseY, partialTick);
        graphics.m_280262_();
        lastGui = graphics;
    }

}
