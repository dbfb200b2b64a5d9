/* Stand-in for Forge's ModConfig. */
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type {
        COMMON, CLIENT, SERVER;
        public String extension() { return name().toLowerCase(java.util.Locale.ROOT); }
    }
    private final Type type; private final IConfigSpec<?> spec; private final String modId, fileName;
    /**
     * Takes a mod id string where Forge's constructor takes a ModContainer.
     */
    public ModConfig(Type type, IConfigSpec<?> spec, String modId, String fileName) { this.type = type; this.spec = spec; this.modId = modId; this.fileName = fileName; }
    public Type getType() { return type; }
    public IConfigSpec<?> getSpec() { return spec; }
    public String getModId() { return modId; }
}
