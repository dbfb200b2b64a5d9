/*
 * Replaces the Apollyon entity loot table with one built from ApollyonConfig.deathDrops() whenever
 * that list differs from the defaults. load sees every LootTableLoadEvent but acts only on
 * vellevo_goety:entities/apollyon. createTable parses each entry's item id, optional count or
 * range and optional SNBT block into a separate pool. Entries with bad syntax, an unknown item or
 * unparsable NBT are logged and skipped, and the rest of the list still builds.
 */
package com.vellevo.goety.loot;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.logging.LogUtils;
import com.vellevo.goety.config.ApollyonConfig;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.functions.SetNbtFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "vellevo_goety")
public final class ConfiguredApollyonLoot {
    private static final ResourceLocation APOLLYON = new ResourceLocation(
            "vellevo_goety", "entities/apollyon");
    /**
     * Unlike the Ascian pattern, the id may not contain braces, and an optional trailing {...}
     * becomes group 4; DOTALL lets that block span line breaks. Example:
     * "minecraft:stick:3{Damage:1}" gives "minecraft:stick", "3", null and "{Damage:1}".
     */
    private static final Pattern ENTRY = Pattern.compile(
            "([^:{}]+:[^:{}]+)(?::([0-9]+)(?:-([0-9]+))?)?(\\{.*\\})?", Pattern.DOTALL);

    @SubscribeEvent
    public static void load(LootTableLoadEvent event) {
        if (!APOLLYON.equals(event.getName())) {
            return;
        }
        List<String> configured = ApollyonConfig.deathDrops();
        // A list equal to the defaults keeps the table from the data files untouched, so a built
        // table replaces it only when the config has been edited.
        if (configured.equals(ApollyonConfig.defaultDeathDrops())) {
            return;
        }
        LootTable table = createTable(configured);
        // The event's table id is set on the new table before the table is handed back to the
        // event.
        table.setLootTableId(event.getName());
        event.setTable(table);
    }

    private static LootTable createTable(List<String> configured) {
        LootTable.Builder table = LootTable.m_79147_().m_79165_(LootContextParamSets.f_81415_);
        int index = 0;
        for (String configuredEntry : configured) {
            if (configuredEntry == null || configuredEntry.isBlank() || configuredEntry.trim().startsWith("#")) {
                continue;
            }
            Matcher match = ENTRY.matcher(configuredEntry.trim());
            try {
                if (!match.matches()) {
                    throw new IllegalArgumentException("Invalid item/count syntax");
                }
                ResourceLocation itemId = ResourceLocation.m_135820_(match.group(1));
                Item item = itemId == null ? null : ForgeRegistries.ITEMS.getValue(itemId);
                if (item == null || item == Items.f_41852_) {
                    throw new IllegalArgumentException("Unknown item");
                }

                // When only one count is given, both bounds take it; when none is given, both are
                // 1.
                int firstCount = match.group(2) == null ? 1 : Integer.parseInt(match.group(2));
                int secondCount = match.group(3) == null ? firstCount : Integer.parseInt(match.group(3));
                // The two bounds are ordered, then clamped between 1 and item.m_41459_(); with a
                // limit of 64, "a:b:5-2" gives uniform 2 to 5, "a:b:0" gives a constant 1 and
                // "a:b:100" gives a constant 64.
                int min = Math.max(1, Math.min(item.m_41459_(), Math.min(firstCount, secondCount)));
                int max = Math.max(1, Math.min(item.m_41459_(), Math.max(firstCount, secondCount)));
                NumberProvider count = min == max
                        ? ConstantValue.m_165692_(min)
                        : UniformGenerator.m_165780_(min, max);

                // The index is taken before the NBT is parsed, so an entry rejected at that point
                // still uses up its pool number.
                String pool = "configured_" + index++;
                LootPoolSingletonContainer.Builder<?> loot = LootItem.m_79579_(item)
                        .m_79078_(SetItemCountFunction.m_165412_(count));
                if (match.group(4) != null) {
                    // Malformed SNBT makes TagParser throw CommandSyntaxException, which is caught
                    // below along with the IllegalArgumentException cases.
                    loot.m_79078_(SetNbtFunction.m_81187_(TagParser.m_129359_(match.group(4))));
                }
                table.m_79161_(LootPool.m_79043_()
                        .name(pool)
                        .m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(loot));
            } catch (IllegalArgumentException | CommandSyntaxException exception) {
                LogUtils.getLogger().warn("Ignoring invalid Apollyon drop '{}': {}",
                        configuredEntry, exception.getMessage());
            }
        }
        return table.m_79167_();
    }

    private ConfiguredApollyonLoot() {
    }
}
