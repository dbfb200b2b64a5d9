/*
 * Registers the halo of Hades, one halo per id in HadesHaloContents.IDS and the Ascian mask,
 * gathering every halo in ALL_HALOS in the order it was registered.
 */
package com.vellevo.goety.registry;

import com.vellevo.goety.halo.HadesHaloContents;
import com.vellevo.goety.item.AscianMaskItem;
import com.vellevo.goety.item.HaloItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** The halo of Hades, the twelve halos it stores and the Ascian mask. */
public final class HaloItemRegistry {
    /**
     * Its namespace comes from HadesHaloContents.MODID rather than a literal.
     */
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, HadesHaloContents.MODID);

    /** Every halo in registration order: the halo of Hades first, then the twelve of HadesHaloContents.IDS. */
    public static final List<RegistryObject<Item>> ALL_HALOS = new ArrayList<>();
    /**
     * Field initializers and the static block run top to bottom, so ALL_HALOS must already exist
     * here, and the halo of Hades lands at index 0 before the loop adds the rest.
     */
    public static final RegistryObject<Item> HALO_OF_HADES = halo("halo_of_hades");
    public static final RegistryObject<Item> HALO_OF_THE_PYRE_LORD;
    public static final RegistryObject<Item> ASCIAN_MASK = ITEMS.register("ascian_mask", AscianMaskItem::new);

    static {
        for (String id : HadesHaloContents.IDS) halo(id);
        // Offsets by 1 for the halo of Hades: if the pyre lord is at index 2 of IDS, its item is
        // ALL_HALOS index 3; an id absent from IDS gives -1 and so picks index 0.
        HALO_OF_THE_PYRE_LORD = ALL_HALOS.get(1 + HadesHaloContents.IDS.indexOf("halo_of_the_pyre_lord"));
    }

    private static RegistryObject<Item> halo(String id) {
        // The HaloItem flag is true only for the halo of Hades; the id is captured so the supplier
        // can run later, at registration.
        RegistryObject<Item> halo = ITEMS.register(id, () -> new HaloItem("halo_of_hades".equals(id)));
        ALL_HALOS.add(halo);
        return halo;
    }

    public static void init(IEventBus bus) {
        ITEMS.register(bus);
    }

    private HaloItemRegistry() {
    }
}
