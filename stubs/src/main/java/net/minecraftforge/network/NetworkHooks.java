/* Stand-in for Forge's NetworkHooks: opens menus server-side with extra data (handing the client side to a hook the
   client stand-in fills) and builds entity spawn packets. */
package net.minecraftforge.network;

import java.util.function.Consumer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHooks {
    @FunctionalInterface public interface ClientMenuOpener { void open(MenuType<?> type, int windowId, Component title, FriendlyByteBuf extraData); }
    public static ClientMenuOpener clientMenuOpener = (type, windowId, title, extraData) -> {
        net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;
        AbstractContainerMenu menu = type.create(windowId, mc.f_91074_.m_150109_(), extraData);
        net.minecraft.client.gui.screens.MenuScreens.open(menu, title);
    };

    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, net.minecraft.core.BlockPos pos) { openScreen(player, containerSupplier, buf -> buf.m_130064_(pos)); }
    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.m_9236_().f_46443_) return;
        if (player.f_36096_ != player.f_36095_) player.m_6915_();
        player.m_9217_();
        int windowId = player.f_8940_;
        FriendlyByteBuf extraData = new FriendlyByteBuf();
        extraDataWriter.accept(extraData);
        AbstractContainerMenu menu = containerSupplier.m_7208_(windowId, player.m_150109_(), player);
        if (menu == null) return;
        MenuType<?> type = menu.m_6772_();
        Component title = containerSupplier.m_5446_();
        player.f_36096_ = menu;
        player.m_143399_(menu);
        // Instead of sending Forge's open-container packet to the client, this stub opens the
        // screen directly through clientMenuOpener. It does so only on a client dist, and only
        // when the player is the local one or no local player is set.
        if (FMLEnvironment.dist.isClient() && clientMenuOpener != null && (SimpleChannel.localPlayer == null || SimpleChannel.localPlayer == player))
            clientMenuOpener.open(type, windowId, title, new FriendlyByteBuf(extraData.array()));
    }

    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) { return new PlayMessages.SpawnEntity(entity); }
}
