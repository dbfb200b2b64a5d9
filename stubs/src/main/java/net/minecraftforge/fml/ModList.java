/* Stand-in for Forge's ModList. */
package net.minecraftforge.fml;

import java.util.*;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    /**
     * These ids count as loaded whatever is really present.
     */
    private final Set<String> ids = new LinkedHashSet<>(List.of("minecraft", "forge", "goety", "curios", "geckolib"));
    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modId) { return ids.contains(modId); }
    public void add(String modId) { ids.add(modId); }
}
