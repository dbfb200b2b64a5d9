/* Stand-in for Forge's IConfigSpec. */
package net.minecraftforge.fml.config;

import java.util.Map;

public interface IConfigSpec<T extends IConfigSpec<T>> {
    /**
     * Takes a plain Map here, where Forge passes a CommentedConfig.
     */
    void acceptConfig(Map<String, Object> values);
    boolean isLoaded();
}
