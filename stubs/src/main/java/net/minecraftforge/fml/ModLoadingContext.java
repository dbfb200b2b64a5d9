/* Stand-in for Forge's ModLoadingContext. */
package net.minecraftforge.fml;

import java.util.*;
import net.minecraftforge.fml.config.*;

/**
 * CONFIGS and setActiveNamespace exist only here, since Forge reads the namespace from the active
 * mod container.
 */
public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public static final List<ModConfig> CONFIGS = new ArrayList<>();
    private String activeNamespace = "minecraft";
    public static ModLoadingContext get() { return INSTANCE; }
    public String getActiveNamespace() { return activeNamespace; }
    public void setActiveNamespace(String modId) { activeNamespace = modId; }
    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) {
        CONFIGS.add(new ModConfig(type, spec, activeNamespace, activeNamespace + "-" + type.extension() + ".toml"));
    }
    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec, String fileName) {
        CONFIGS.add(new ModConfig(type, spec, activeNamespace, fileName));
    }
}
