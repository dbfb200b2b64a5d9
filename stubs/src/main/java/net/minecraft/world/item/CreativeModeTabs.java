/* Stand-in for Minecraft's CreativeModeTabs (host stub). */
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryManager;

public final class CreativeModeTabs {
    private CreativeModeTabs() {}
    public static final ResourceKey<CreativeModeTab> f_256788_ = tab("building_blocks", "buildingBlocks"), f_256776_ = tab("natural_blocks", "natural"),
            f_256725_ = tab("colored_blocks", "coloredBlocks"), f_256791_ = tab("functional_blocks", "functional"), f_257028_ = tab("redstone_blocks", "redstone"),
            f_256869_ = tab("tools_and_utilities", "tools"), f_256797_ = tab("combat", "combat"), f_256750_ = tab("search", "search"), f_256839_ = tab("food_and_drinks", "foodAndDrink"),
            f_256968_ = tab("ingredients", "ingredients"), f_256731_ = tab("spawn_eggs", "spawnEggs");

    private static ResourceKey<CreativeModeTab> tab(String name, String title) {
        ResourceKey<CreativeModeTab> key = ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation(name));
        // Unlike Minecraft, which only makes keys here, this registers a bare tab for each key,
        // with a title but no icon or items.
        RegistryManager.ACTIVE.getRegistry(Registries.f_279569_).register(key.m_135782_(), CreativeModeTab.m_257815_().m_257941_(Component.m_237115_("itemGroup." + title)).m_257652_());
        return key;
    }
}
