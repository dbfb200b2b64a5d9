/* Stand-in for Forge's NetworkRegistry. */
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    private static final Map<ResourceLocation, SimpleChannel> CHANNELS = new LinkedHashMap<>();
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        // Reads the version once, where Forge checks versions during login instead.
        SimpleChannel ch = new SimpleChannel(name, networkProtocolVersion.get(), clientAcceptedVersions, serverAcceptedVersions);
        if (CHANNELS.putIfAbsent(name, ch) != null) throw new IllegalArgumentException("NetworkDirection channel " + name + " already registered.");
        return ch;
    }
}
