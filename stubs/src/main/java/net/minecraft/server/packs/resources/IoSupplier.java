/* Stand-in for Minecraft's IoSupplier (host stub). */
package net.minecraft.server.packs.resources;

import java.io.IOException;

@FunctionalInterface
public interface IoSupplier<T> {
    T m_247737_() throws IOException;
}
