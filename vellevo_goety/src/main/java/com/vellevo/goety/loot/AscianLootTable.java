/*
 * Turns a list of configured drop strings into a loot table for the Ascian King. create parses
 * each entry with ENTRY and looks the item up in the Forge item registry. It then makes the count
 * part a constant or uniform count and adds one named pool for each accepted entry. Malformed,
 * unknown or overflowing entries are logged and skipped instead of failing the whole table.
 */
package com.vellevo.goety.loot;

import com.mojang.logging.LogUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.registries.ForgeRegistries;

public final class AscianLootTable {
    /**
     * Matches namespace:path, optionally followed by :min or :min-max; for example
     * "minecraft:bone:2-5" gives group 1 "minecraft:bone", group 2 "2" and group 3 "5".
     */
    private static final Pattern ENTRY = Pattern.compile("([^:]+:[^:]+)(?::([0-9]+)(?:-([0-9]+))?)?");

    public static LootTable create(List<? extends String> configured) {
        LootTable.Builder table = LootTable.m_79147_().m_79165_(LootContextParamSets.f_81415_);
        int index = 0;
        for (String configuredEntry : configured) {
            // Null entries, blank entries and entries that start with # after trimming are treated
            // as comments and produce no pool.
            if (configuredEntry == null || configuredEntry.isBlank() || configuredEntry.trim().startsWith("#")) {
                continue;
            }
            Matcher match = ENTRY.matcher(configuredEntry.trim());
            try {
                if (!match.matches()) {
                    throw new IllegalArgumentException("Invalid item/count syntax");
                }
                ResourceLocation itemId = ResourceLocation.m_135820_(match.group(1));
                // A null parse result from ResourceLocation.m_135820_ is reported the same way as
                // an id with no registered item.
                Item item = itemId == null ? null : ForgeRegistries.ITEMS.getValue(itemId);
                if (item == null || item == Items.f_41852_) {
                    throw new IllegalArgumentException("Unknown item");
                }

                // A missing count means 1, and a missing upper bound makes max equal min; digits
                // too long for an int make Integer.parseInt throw NumberFormatException, which is
                // an IllegalArgumentException and so lands in the catch below.
                int min = match.group(2) == null ? 1 : Integer.parseInt(match.group(2));
                int max = match.group(3) == null ? min : Integer.parseInt(match.group(3));
                // A reversed range is not swapped but collapsed upward, so "a:b:5-2" becomes a
                // constant 5.
                if (max < min) {
                    max = min;
                }
                min = Math.min(100000, min);
                max = Math.min(100000, max);
                // Only an upper bound of 0 drops the entry, so "a:b:0" adds nothing while
                // "a:b:0-3" still gives a uniform count from 0 to 3.
                if (max == 0) {
                    continue;
                }

                NumberProvider count = min == max
                        ? ConstantValue.m_165692_(min)
                        : UniformGenerator.m_165780_(min, max);
                // index advances only for pools that are actually added, so the names run
                // configured_0, configured_1 and so on without gaps.
                table.m_79161_(LootPool.m_79043_()
                        .name("configured_" + index++)
                        .m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(LootItem.m_79579_(item).m_79078_(SetItemCountFunction.m_165412_(count))));
            } catch (IllegalArgumentException exception) {
                LogUtils.getLogger().warn("Ignoring invalid Ascian King drop '{}': {}",
                        configuredEntry, exception.getMessage());
            }
        }
        return table.m_79167_();
    }

    private AscianLootTable() {
    }
}
