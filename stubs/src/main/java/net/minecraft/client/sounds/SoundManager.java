/* Stand-in for Minecraft's SoundManager (host stub). */
package net.minecraft.client.sounds;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;

public class SoundManager {
    public static final Sound f_120344_ = new Sound("minecraft:empty", 1.0F, 1.0F, 1, false);
    private final ResourceProvider resources;
    private final Map<String, Map<ResourceLocation, WeighedSoundEvents>> registry = new HashMap<>();
    public final SoundEngine engine = new SoundEngine(this);
    public final List<SoundInstance> played = new ArrayList<>();
    public final List<SoundInstance> active = new ArrayList<>();
    public final List<SoundInstance> stopped = new ArrayList<>();

    public SoundManager(ResourceProvider resources) { this.resources = resources; }

    public WeighedSoundEvents m_120384_(ResourceLocation location) {
        return registry.computeIfAbsent(location.m_135827_(), this::load).get(location);
    }

    /**
     * Reads one namespace's sounds.json lazily, on first lookup, and takes a single resource;
     * Minecraft merges the file from every pack at resource reload, honours "replace" and "type":
     * "event" entries, and logs bad files instead of throwing as done here.
     */
    private Map<ResourceLocation, WeighedSoundEvents> load(String namespace) {
        Map<ResourceLocation, WeighedSoundEvents> map = new HashMap<>();
        var resource = resources.m_213713_(new ResourceLocation(namespace, "sounds.json"));
        if (resource.isEmpty()) return map;
        try (Reader reader = new InputStreamReader(resource.get().m_215507_(), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                JsonObject definition = entry.getValue().getAsJsonObject();
                ResourceLocation id = new ResourceLocation(namespace, entry.getKey());
                WeighedSoundEvents events = new WeighedSoundEvents(id, definition.has("subtitle") ? definition.get("subtitle").getAsString() : null);
                if (definition.has("sounds")) for (JsonElement sound : definition.getAsJsonArray("sounds")) {
                    JsonObject object = sound.isJsonObject() ? sound.getAsJsonObject() : null;
                    String name = object == null ? sound.getAsString() : object.get("name").getAsString();
                    if (!name.contains(":")) name = namespace + ":" + name;
                    events.m_120451_(new Sound(name, object != null && object.has("volume") ? object.get("volume").getAsFloat() : 1.0F,
                            object != null && object.has("pitch") ? object.get("pitch").getAsFloat() : 1.0F,
                            object != null && object.has("weight") ? object.get("weight").getAsInt() : 1,
                            object != null && object.has("stream") && object.get("stream").getAsBoolean()));
                }
                map.put(id, events);
            }
        } catch (Exception exception) {
            throw new IllegalStateException("Invalid sounds.json in " + namespace, exception);
        }
        return map;
    }

    /**
     * Plays no audio: after the Forge event, a sound that m_7767_ accepts is only resolved and
     * recorded in played and active, where it can be read back.
     */
    public void m_120367_(SoundInstance sound) {
        PlaySoundEvent event = new PlaySoundEvent(engine, sound);
        MinecraftForge.EVENT_BUS.post(event);
        SoundInstance result = event.getSound();
        if (result == null || !result.m_7767_()) return;
        result.m_6775_(this);
        played.add(result);
        active.add(result);
    }

    public boolean m_120403_(SoundInstance sound) { return active.contains(sound); }

    public void m_120399_(SoundInstance sound) {
        if (active.remove(sound)) stopped.add(sound);
    }



    public void m_120389_(boolean paused) {
        if (paused) return;
        for (SoundInstance sound : new ArrayList<>(active)) {
            if (sound instanceof TickableSoundInstance tickable) {
                if (!tickable.m_7801_()) tickable.m_7788_();
                if (tickable.m_7801_()) active.remove(sound);
            } else if (!sound.m_7775_()) {
                active.remove(sound);
            }
        }
    }
}
