/*
 * Registers the mod's staves and records each one under its ResourceLocation in STAVES, so other
 * code can look up a staff by location with get instead of holding the fields. The public
 * constants are those locations, not the items; the items exist only after init attaches the
 * register to the mod bus and registration runs.
 */
package com.vellevo.goety.registry;

import com.Polarice3.Goety.api.magic.SpellType;
import com.vellevo.goety.item.AscianStaffItem;
import com.vellevo.goety.item.ConfigurableDarkStaffItem;
import com.vellevo.goety.item.FinalStaffItem;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** The mod's staves: nine second-tier school staves, the final staff and the Ascian staff. */
public final class StaffItemRegistry {
    private static final String MODID = "vellevo_goety";
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    /**
     * LinkedHashMap keeps the order the staves were added, which is the field order below.
     */
    private static final Map<ResourceLocation, RegistryObject<Item>> STAVES = new LinkedHashMap<>();

    public static final ResourceLocation OMINOUS_STAFF_2 = staff2("ominous_staff_2", SpellType.ILL);
    public static final ResourceLocation GEO_STAFF_2 = staff2("geo_staff_2", SpellType.GEOMANCY);
    public static final ResourceLocation WIND_STAFF_2 = staff2("wind_staff_2", SpellType.WIND);
    public static final ResourceLocation STORM_STAFF_2 = staff2("storm_staff_2", SpellType.STORM);
    public static final ResourceLocation FROST_STAFF_2 = staff2("frost_staff_2", SpellType.FROST);
    public static final ResourceLocation WILD_STAFF_2 = staff2("wild_staff_2", SpellType.WILD);
    public static final ResourceLocation ABYSS_STAFF_2 = staff2("abyss_staff_2", SpellType.ABYSS);
    public static final ResourceLocation VOID_STAFF_2 = staff2("void_staff_2", SpellType.VOID);
    public static final ResourceLocation NETHER_STAFF_2 = staff2("nether_staff_2", SpellType.NETHER);
    public static final ResourceLocation FINAL_STAFF = staff("final_staff", FinalStaffItem::new);
    public static final ResourceLocation ASCIAN_STAFF = staff("ascian_staff", AscianStaffItem::new);

    private static ResourceLocation staff2(String id, SpellType type) {
        // All nine second-tier staves get the same numeric arguments, the plain 8.0 and the three
        // suppliers; only the SpellType differs.
        return staff(id, () -> new ConfigurableDarkStaffItem(8.0D, type, () -> 8.0D, () -> -2.6D, () -> 0.5D));
    }

    /**
     * Stores the registry object under the same namespace and id it is registered with, so each
     * key in STAVES matches its registry name.
     */
    private static ResourceLocation staff(String id, Supplier<Item> item) {
        ResourceLocation location = new ResourceLocation(MODID, id);
        STAVES.put(location, ITEMS.register(id, item));
        return location;
    }

    /** The staff registered under this location, or null when it is not one of these or not registered. */
    public static Item get(ResourceLocation location) {
        RegistryObject<Item> staff = STAVES.get(location);
        // A location missing from the map returns null, and so does one whose entry is not yet
        // filled, since isPresent is checked before get.
        return staff != null && staff.isPresent() ? staff.get() : null;
    }

    /**
     * Must run on the mod bus before any staff item is used.
     */
    public static void init(IEventBus bus) {
        ITEMS.register(bus);
    }

    private StaffItemRegistry() {
    }
}
