/* Stand-in for Minecraft's LootDataManager (host stub). */
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.entries.EmptyLootItem;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.functions.SetNbtFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LootDataManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(LootDataManager.class);
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    /**
     * Tables are read on first request from data/namespace/loot_tables/path.json on the classpath
     * and cached per id, while the game loads all tables from data packs on reload. A missing file
     * gives the empty table, as the game does for an unknown id.
     */
    public synchronized LootTable m_278676_(ResourceLocation id) { return tables.computeIfAbsent(id, this::load); }

    private LootTable load(ResourceLocation id) {
        String path = "data/" + id.m_135827_() + "/loot_tables/" + id.m_135815_() + ".json";
        InputStream in = LootDataManager.class.getClassLoader().getResourceAsStream(path);
        if (in == null) return LootTable.f_79105_;
        LootTable table;
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            table = table(JsonParser.parseReader(r).getAsJsonObject());
        } catch (Exception e) {
            LOGGER.error("Couldn't parse element loot_tables:{}", id, e);
            return LootTable.f_79105_;
        }
        table.setLootTableId(id);
        LootTableLoadEvent event = new LootTableLoadEvent(id, table);
        return MinecraftForge.EVENT_BUS.post(event) ? LootTable.f_79105_ : event.getTable();
    }

    static LootTable table(JsonObject json) {
        LootTable.Builder b = LootTable.m_79147_();
        String type = json.has("type") ? json.get("type").getAsString() : "minecraft:generic";
        b.m_79165_(switch (type.replace("minecraft:", "")) { case "entity" -> LootContextParamSets.f_81415_; case "block" -> LootContextParamSets.f_81421_; case "empty" -> LootContextParamSets.f_81410_; default -> LootContextParamSets.f_81411_; });
        if (json.has("pools")) for (JsonElement p : json.getAsJsonArray("pools")) b.m_79161_(pool(p.getAsJsonObject()));
        return b.m_79167_();
    }
    private static LootPool.Builder pool(JsonObject json) {
        // A pool's functions array is never read, while the game applies pool functions to each
        // stack the pool makes.
        LootPool.Builder b = LootPool.m_79043_().m_165133_(number(json.get("rolls")));
        if (json.has("name")) b.name(json.get("name").getAsString());
        if (json.has("bonus_rolls")) b.m_165135_(number(json.get("bonus_rolls")));
        for (Predicate<LootContext> c : conditions(json)) b.when(c);
        for (JsonElement e : json.getAsJsonArray("entries")) {
            JsonObject o = e.getAsJsonObject();
            String type = o.get("type").getAsString().replace("minecraft:", "");
            LootPoolSingletonContainer.Builder<?> entry = switch (type) {
                case "item" -> {
                    Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(o.get("name").getAsString()));
                    if (item == null) throw new JsonSyntaxException("Unknown item '" + o.get("name").getAsString() + "'");
                    yield LootItem.m_79579_(item);
                }
                case "empty" -> EmptyLootItem.m_79533_();
                default -> throw new JsonSyntaxException("Unsupported loot entry type " + type);
            };
            if (o.has("weight")) entry.m_79707_(o.get("weight").getAsInt());
            if (o.has("quality")) entry.m_79711_(o.get("quality").getAsInt());
            for (Predicate<LootContext> c : conditions(o)) entry.when(c);
            if (o.has("functions")) for (JsonElement f : o.getAsJsonArray("functions")) {
                JsonObject fo = f.getAsJsonObject();
                String fn = fo.get("function").getAsString().replace("minecraft:", "");
                // Function conditions are rejected here, while the game supports them.
                if (fo.has("conditions")) throw new JsonSyntaxException("Function conditions are not supported");
                switch (fn) {
                    case "set_count" -> entry.m_79078_(SetItemCountFunction.m_165414_(number(fo.get("count")), fo.has("add") && fo.get("add").getAsBoolean()));
                    case "set_nbt" -> {
                        try { entry.m_79078_(SetNbtFunction.m_81187_(TagParser.m_129359_(fo.get("tag").getAsString()))); }
                        catch (com.mojang.brigadier.exceptions.CommandSyntaxException ex) { throw new JsonSyntaxException(ex.getMessage()); }
                    }
                    default -> throw new JsonSyntaxException("Unsupported loot function " + fn);
                }
            }
            b.m_79076_(entry);
        }
        return b;
    }
    private static List<Predicate<LootContext>> conditions(JsonObject json) {
        List<Predicate<LootContext>> l = new ArrayList<>();
        if (json.has("conditions")) for (JsonElement e : json.getAsJsonArray("conditions")) {
            JsonObject o = e.getAsJsonObject();
            String c = o.get("condition").getAsString().replace("minecraft:", "");
            switch (c) {
                case "killed_by_player" -> l.add(ctx -> ctx.m_78936_(LootContextParams.f_81456_));
                case "random_chance" -> { float p = o.get("chance").getAsFloat(); l.add(ctx -> ctx.m_230907_().m_188501_() < p); }
                default -> throw new JsonSyntaxException("Unsupported loot condition " + c);
            }
        }
        return l;
    }
    private static NumberProvider number(JsonElement e) {
        if (e.isJsonPrimitive()) return ConstantValue.m_165692_(e.getAsFloat());
        JsonObject o = e.getAsJsonObject();
        String type = o.has("type") ? o.get("type").getAsString().replace("minecraft:", "") : "uniform";
        return switch (type) {
            case "constant" -> ConstantValue.m_165692_(o.get("value").getAsFloat());
            case "uniform" -> new UniformGenerator(number(o.get("min")), number(o.get("max")));
            default -> throw new JsonSyntaxException("Unsupported number provider " + type);
        };
    }
}
