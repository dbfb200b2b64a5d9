/* Stand-in for Minecraft's ResourceManager (host stub). */
package net.minecraft.server.packs.resources;

import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public interface ResourceManager extends ResourceProvider {
    /**
     * Reads only classpath assets, not loaded resource packs as Minecraft does.
     */
    static ResourceManager assets() {
        ResourceProvider provider = ResourceProvider.classpath("assets");
        return provider::m_213713_;
    }

    @Override Optional<Resource> m_213713_(ResourceLocation location);
}
