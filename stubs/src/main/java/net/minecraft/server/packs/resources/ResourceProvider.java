/* Stand-in for Minecraft's ResourceProvider (host stub). */
package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

@FunctionalInterface
public interface ResourceProvider {
    Optional<Resource> m_213713_(ResourceLocation location);

    default Resource m_215593_(ResourceLocation location) throws FileNotFoundException {
        return m_213713_(location).orElseThrow(() -> new FileNotFoundException(location.toString()));
    }

    default InputStream m_215595_(ResourceLocation location) throws IOException { return m_215593_(location).m_215507_(); }

    /**
     * Minecraft's ResourceProvider has no such factory; here it looks up root/namespace/path
     * through the context class loader, falling back to this class's loader.
     */
    static ResourceProvider classpath(String root) {
        return location -> {
            String path = root + "/" + location.m_135827_() + "/" + location.m_135815_();
            ClassLoader loader = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : ResourceProvider.class.getClassLoader();
            if (loader.getResource(path) == null) return Optional.empty();
            return Optional.of(new Resource("classpath", () -> {
                InputStream stream = loader.getResourceAsStream(path);
                if (stream == null) throw new FileNotFoundException(path);
                return stream;
            }));
        };
    }
}
