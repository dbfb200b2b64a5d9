/* Stand-in for Minecraft's ShaderInstance (host stub). */
package net.minecraft.client.renderer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.shaders.Uniform;
import com.mojang.blaze3d.vertex.VertexFormat;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;

public class ShaderInstance implements AutoCloseable {
    private final String name;
    private final VertexFormat vertexFormat;
    public final Map<String, Uniform> uniforms = new LinkedHashMap<>();
    public final JsonObject definition;

    /**
     * Reads only the JSON definition and its uniform names and compiles no shader programs, unlike
     * vanilla.
     */
    public ShaderInstance(ResourceProvider provider, ResourceLocation location, VertexFormat format) throws IOException {
        this.name = location.toString();
        this.vertexFormat = format;
        ResourceLocation path = new ResourceLocation(location.m_135827_(), "shaders/core/" + location.m_135815_() + ".json");
        try (Reader reader = new InputStreamReader(provider.m_215595_(path), StandardCharsets.UTF_8)) {
            definition = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (RuntimeException exception) {
            throw new IOException("Invalid shader definition " + path, exception);
        }
        if (definition.has("uniforms")) {
            for (JsonElement element : definition.getAsJsonArray("uniforms")) {
                String uniform = element.getAsJsonObject().get("name").getAsString();
                uniforms.put(uniform, new Uniform(uniform));
            }
        }
    }

    public ShaderInstance(ResourceProvider provider, String name, VertexFormat format) throws IOException {
        this(provider, new ResourceLocation(name), format);
    }

    ShaderInstance(String name) {
        this.name = name;
        this.vertexFormat = null;
        this.definition = null;
    }

    /**
     * Does nothing here; vanilla closes its uniforms and releases the GL program.
     */
    @Override public void close() {}
}
