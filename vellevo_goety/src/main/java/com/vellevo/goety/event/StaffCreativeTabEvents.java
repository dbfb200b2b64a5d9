/*
 * Adds the mod's staff items to one creative tab while Forge builds creative tab contents on the
 * mod event bus. The handler first filters by tab key. It then passes each staff location, in the
 * listed order, to a helper that looks the item up and adds it only when one is found.
 */
package com.vellevo.goety.event;

import com.vellevo.goety.registry.StaffItemRegistry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vellevo_goety", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class StaffCreativeTabEvents {
    private StaffCreativeTabEvents() {
    }

    @SubscribeEvent
    public static void onBuildCreativeTabContents(BuildCreativeModeTabContentsEvent event) {
        // The handler runs for each tab being built, so any tab other than
        // CreativeModeTabs.f_256797_ returns here with nothing added.
        if (!event.getTabKey().equals(CreativeModeTabs.f_256797_)) {
            return;
        }

        add(event, StaffItemRegistry.OMINOUS_STAFF_2);
        add(event, StaffItemRegistry.GEO_STAFF_2);
        add(event, StaffItemRegistry.WIND_STAFF_2);
        add(event, StaffItemRegistry.STORM_STAFF_2);
        add(event, StaffItemRegistry.FROST_STAFF_2);
        add(event, StaffItemRegistry.WILD_STAFF_2);
        add(event, StaffItemRegistry.ABYSS_STAFF_2);
        add(event, StaffItemRegistry.VOID_STAFF_2);
        add(event, StaffItemRegistry.NETHER_STAFF_2);
        add(event, StaffItemRegistry.FINAL_STAFF);
        add(event, StaffItemRegistry.ASCIAN_STAFF);
    }

    private static void add(BuildCreativeModeTabContentsEvent event, ResourceLocation location) {
        Item item = StaffItemRegistry.get(location);
        // A location with no registered item is skipped rather than handed to the event as null.
        if (item != null) {
            event.m_246326_(item);
        }
    }
}
