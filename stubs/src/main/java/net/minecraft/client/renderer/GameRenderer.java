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

    public static ShaderInstance shader(String name) { return SHADERS.computeIfAbsent(name, ShaderInstance::new); }

    public static ShaderInstance m_172829_() { return shader("particle"); }

    public Camera m_109153_() { return mainCamera; }

}
