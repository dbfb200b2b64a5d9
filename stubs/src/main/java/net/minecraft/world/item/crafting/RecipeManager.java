/* Stand-in for Minecraft's RecipeManager: the recipes of data/<namespace>/recipes/**.json in the classpath folders, each made by the
   recipe serializer its "type" names (types with no serializer registered are left out). */
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.Reader;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
    private Map<ResourceLocation, Recipe<?>> recipes;

    public synchronized Collection<Recipe<?>> m_44051_() {
        if (recipes == null) try {
            recipes = new LinkedHashMap<>();
            for (URL url : Collections.list(getClass().getClassLoader().getResources("data"))) {
                // Only folders on the file system are read, so recipe files inside a jar are never
                // loaded.
                if (!url.getProtocol().equals("file")) continue;
                Path data = Path.of(url.toURI());
                try (Stream<Path> files = Files.walk(data)) {
                    for (Path file : (Iterable<Path>) files::iterator) {
                        String[] at = data.relativize(file).toString().replace('\\', '/').split("/", 3);
                        if (at.length < 3 || !at[1].equals("recipes") || !at[2].endsWith(".json")) continue;
                        ResourceLocation id = new ResourceLocation(at[0], at[2].substring(0, at[2].length() - 5));
                        try (Reader r = Files.newBufferedReader(file)) {
                            JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
                            RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
                            if (serializer != null) recipes.put(id, serializer.m_6729_(id, json));
                        }
                    }
                }
            }
        } catch (Exception e) { throw new IllegalStateException("Couldn't read the recipes", e); }
        return recipes.values();
    }
}
