/* Stand-in for Forge's IConfigSpec: a config spec the loader can load (no files: values from a map or defaults). */
package net.minecraftforge.fml.config;

import java.util.Map;

public interface IConfigSpec<T extends IConfigSpec<T>> {
    /** Loads the spec; entries of the map (dotted path -> value) override defaults; null loads defaults. */
    void acceptConfig(Map<String, Object> values);
    boolean isLoaded();
}
