/* Stand-in for Minecraft's Language (host stub). */
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Language {
    private static Language instance = new Language();
    private final Map<String, String> entries = new HashMap<>();
    private final Set<String> loaded = new HashSet<>();

    public static Language m_128107_() { return instance; }

    /**
     * Reads only en_us files on demand, trying each dot-separated key part as a namespace;
     * Minecraft loads the chosen language from all resources up front.
     */
    private synchronized void load(String key) {
        for (String part : key.split("\\.")) {
            if (part.isEmpty() || !loaded.add(part)) continue;
            try {
                Enumeration<URL> urls = Language.class.getClassLoader().getResources("assets/" + part + "/lang/en_us.json");
                while (urls.hasMoreElements()) try (var in = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
                    json.entrySet().forEach(e -> entries.putIfAbsent(e.getKey(), e.getValue().getAsString()));
                }
            } catch (Exception ignored) {
            }
        }
    }
    public String m_118919_(String key, String fallback) { if (!entries.containsKey(key)) load(key); return entries.getOrDefault(key, fallback); }
}
