/* Stand-in for Minecraft's MenuType (host stub). */
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> implements IForgeMenuType<T> {
    private final MenuSupplier<T> constructor;
    private final IContainerFactory<T> factory;

    /**
     * The feature flag set is ignored here, while Minecraft keeps it as the menu type's required
     * features.
     */
    public MenuType(MenuSupplier<T> constructor, FeatureFlagSet flags) { this.constructor = constructor; this.factory = null; }
    private MenuType(IContainerFactory<T> factory) { this.constructor = (id, inv) -> factory.create(id, inv, null); this.factory = factory; }
    public static <T extends AbstractContainerMenu> MenuType<T> forgeCreate(IContainerFactory<T> factory) { return new MenuType<>(factory); }

    public T m_39985_(int id, Inventory inventory) { return constructor.m_39994_(id, inventory); }
    @Override public T create(int id, Inventory inventory, FriendlyByteBuf data) { return factory != null ? factory.create(id, inventory, data) : constructor.m_39994_(id, inventory); }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T m_39994_(int id, Inventory inventory);
    }
}
