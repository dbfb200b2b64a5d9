/* Stand-in for Minecraft's ResourceManager (host stub): a ResourceProvider over the classpath packs. */
package net.minecraft.server.packs.resources;

import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public interface ResourceManager extends ResourceProvider {
    /** The client's assets on the classpath. */
    static ResourceManager assets() {
        ResourceProvider provider = ResourceProvider.classpath("assets");
        return provider::m_213713_;
    }

    @Override Optional<Resource> m_213713_(ResourceLocation location);
}
