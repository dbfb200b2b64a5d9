/* Stand-in for Minecraft's MenuScreens (host stub). */
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.NetworkHooks;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
        if (SCREENS.put(type, constructor) != null) throw new IllegalStateException("Duplicate registration for " + type);
    }



    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> Screen open(T menu, Component title) {
        Minecraft minecraft = Minecraft.m_91087_();
        ScreenConstructor<T, ?> factory = (ScreenConstructor<T, ?>) SCREENS.get(menu.m_6772_());
        // Returns null silently when nothing is registered or no player exists; Minecraft logs a
        // warning for an unregistered type.
        if (factory == null || minecraft.f_91074_ == null) return null;
        Screen screen = factory.m_96214_(menu, minecraft.f_91074_.m_150109_(), title);
        minecraft.f_91074_.f_36096_ = menu;
        minecraft.m_91152_(screen);
        return screen;
    }

    public static void installClientOpener(Minecraft minecraft) {
        NetworkHooks.clientMenuOpener = (type, windowId, title, extraData) -> {
            if (minecraft.f_91074_ == null) return;
            Object menu = ((IForgeMenuType<?>) type).create(windowId, minecraft.f_91074_.m_150109_(), extraData);
            open((AbstractContainerMenu) menu, title);
        };
    }


    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
        default void m_96209_(Component title, MenuType<T> type, Minecraft minecraft, int windowId) {
            Inventory inventory = minecraft.f_91074_.m_150109_();
            U screen = m_96214_(type.m_39985_(windowId, inventory), inventory, title);
            minecraft.f_91074_.f_36096_ = screen.m_6262_();
            minecraft.m_91152_(screen);
        }

        U m_96214_(T menu, Inventory inventory, Component title);
    }
}
