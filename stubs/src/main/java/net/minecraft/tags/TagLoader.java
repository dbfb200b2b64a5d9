/* Stand-in for Minecraft's TagLoader (host stub). */
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.resources.ResourceLocation;

public final class TagLoader {
    /**
     * Entries are kept for the whole run, whereas Minecraft rebuilds tags on each data reload.
     */
    private static final Map<TagKey<?>, Set<ResourceLocation>> CACHE = new HashMap<>();
    private static final Map<String, List<String>> VANILLA = Map.of(
            "damage_type/witch_resistant_to", List.of("magic", "indirect_magic", "sonic_boom", "thorns"),
            "damage_type/bypasses_armor", List.of("on_fire", "in_wall", "cramming", "drown", "fly_into_wall", "generic", "wither", "dragon_breath", "starve", "fall", "freeze", "stalagmite", "magic", "indirect_magic", "fell_out_of_world", "generic_kill", "sonic_boom", "outside_border"),
            "damage_type/bypasses_invulnerability", List.of("fell_out_of_world", "generic_kill"),
            "damage_type/is_explosion", List.of("fireworks", "explosion", "player_explosion", "bad_respawn_point"),
            "damage_type/is_projectile", List.of("arrow", "trident", "mob_projectile", "unattributed_fireball", "fireball", "wither_skull", "thrown"));

    public static boolean contains(TagKey<?> tag, ResourceLocation id) { return id != null && members(tag).contains(id); }

    @SuppressWarnings("unchecked")
    public static synchronized Set<ResourceLocation> members(TagKey<?> tag) {
        Set<ResourceLocation> cached = CACHE.get(tag);
        if (cached != null) return cached;
        CACHE.put(tag, Set.of()); // guards against cycles
        Set<ResourceLocation> out = new LinkedHashSet<>();
        String dir = dir(tag.f_203867_().m_135782_().m_135815_());
        ResourceLocation id = tag.f_203868_();
        if (id.m_135827_().equals("minecraft")) for (String v : VANILLA.getOrDefault(dir + "/" + id.m_135815_(), List.of())) out.add(new ResourceLocation(v));
        try {
            Enumeration<URL> files = TagLoader.class.getClassLoader().getResources("data/" + id.m_135827_() + "/tags/" + dir + "/" + id.m_135815_() + ".json");
            while (files.hasMoreElements()) try (Reader r = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
                if (json.has("replace") && json.get("replace").getAsBoolean()) out.clear();
                for (JsonElement e : json.getAsJsonArray("values")) {
                    // An object entry's required flag is ignored and no id is checked, whereas
                    // Minecraft rejects a tag with a missing required entry.
                    String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                    if (v.startsWith("#")) out.addAll(members(new TagKey<>(cast(tag), new ResourceLocation(v.substring(1)))));
                    else out.add(new ResourceLocation(v));
                }
            }
        } catch (java.io.IOException e) { throw new IllegalStateException("Couldn't read tag " + tag, e); }
        Set<ResourceLocation> done = Collections.unmodifiableSet(out);
        CACHE.put(tag, done);
        return done;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static net.minecraft.resources.ResourceKey cast(TagKey<?> tag) { return tag.f_203867_(); }
    private static String dir(String registry) {
        return switch (registry) { case "item", "block", "entity_type", "fluid", "game_event" -> registry + "s"; default -> registry; };
    }
    private TagLoader() {}
}
