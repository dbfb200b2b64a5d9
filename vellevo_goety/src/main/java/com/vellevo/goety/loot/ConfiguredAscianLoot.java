/*
 * Swaps in a table built by AscianLootTable.create when the vellevo_goety:entities/ascian_king
 * table loads and the configured drop list differs from AscianKingConfig.DEFAULT_DEATH_DROPS.
 */
package com.vellevo.goety.loot;

import com.vellevo.goety.config.AscianKingConfig;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vellevo_goety")
public final class ConfiguredAscianLoot {
    private static final ResourceLocation TABLE = new ResourceLocation(
            "vellevo_goety", "entities/ascian_king");

    @SubscribeEvent
    public static void load(LootTableLoadEvent event) {
        if (!TABLE.equals(event.getName())) {
            return;
        }
        // If the config spec is not loaded yet, DROPS is never read and the table from the data
        // files stays in place.
        if (!AscianKingConfig.SPEC.isLoaded()) {
            return;
        }
        List<? extends String> configured = AscianKingConfig.DROPS.get();
        if (configured.equals(AscianKingConfig.DEFAULT_DEATH_DROPS)) {
            return;
        }
        LootTable table = AscianLootTable.create(configured);
        table.setLootTableId(event.getName());
        event.setTable(table);
    }

    private ConfiguredAscianLoot() {
    }
}
