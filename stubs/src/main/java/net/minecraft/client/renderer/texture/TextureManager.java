/* Stand-in for Minecraft's TextureManager (host stub): records which textures were bound. */
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    public final List<ResourceLocation> bound = new ArrayList<>();

    public void m_174784_(ResourceLocation texture) { bound.add(texture); }
}
