/* Stand-in for Minecraft's TextureManager (host stub). */
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    public final List<ResourceLocation> bound = new ArrayList<>();

}
