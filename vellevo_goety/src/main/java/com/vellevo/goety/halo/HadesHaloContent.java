/*
 * Registers the halo menu type and a network channel, and opens that menu for a player on the
 * server. A client asks to open a halo by sending an OpenRequest with its current container id and
 * an inventory slot. The server checks that request against the sender's open menu before calling
 * open, which then checks the player and the stack again. openHand is the other route into open,
 * taken when a halo is used from a hand. init must run with the mod bus before the menu type or
 * the request message can be used.
 */
package com.vellevo.goety.halo;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class HadesHaloContent {
    private static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "vellevo_goety");
    /**
     * The client builds its menu from the buffer form of the constructor, reading back the slot
     * index that open writes.
     */
    public static final RegistryObject<MenuType<HadesHaloMenu>> MENU = MENUS.register("hades_halo", () -> IForgeMenuType.create(HadesHaloMenu::new));
    /**
     * Both sides must report protocol version "1"; any other version is refused in either
     * direction.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("vellevo_goety", "halo_menu"), () -> "1", version -> "1".equals(version), version -> "1".equals(version));

    public static void init(IEventBus bus) {
        MENUS.register(bus);
        // The encoder writes container then slot, and the decoder reads them back in that order.
        // On the main thread the request is honoured only if the sender's open f_36096_ menu has
        // the same f_38840_ as container, the slot is inside the inventory, that menu is not
        // already a HadesHaloMenu, and it holds a slot backed by the player's inventory at that
        // index which passes m_8010_. The packet is marked handled whether or not the menu opens.
        CHANNEL.messageBuilder(OpenRequest.class, 0, NetworkDirection.PLAY_TO_SERVER).encoder((m, b) -> {b.m_130130_(m.container());b.m_130130_(m.inventorySlot());}).decoder(b -> new OpenRequest(b.m_130242_(), b.m_130242_())).consumerMainThread((m, ctx) -> {var p = ctx.get().getSender();if(p != null && p.f_36096_.f_38840_==m.container() && m.inventorySlot()>=0 && m.inventorySlot()<p.m_150109_().m_6643_() && !(p.f_36096_ instanceof HadesHaloMenu) && p.f_36096_.f_38839_.stream().anyMatch(s -> s.f_40218_==p.m_150109_() && s.m_150661_()==m.inventorySlot() && s.m_8010_(p)))open(p, m.inventorySlot());ctx.get().setPacketHandled(true);}).add();
    }

    // Slot 40 is the offhand slot of the player inventory.
    public static void openHand(Player player, InteractionHand hand) {if (player instanceof ServerPlayer server)open(server, hand==InteractionHand.MAIN_HAND?player.m_150109_().f_35977_:40);}

    public static void open(ServerPlayer player, int inventorySlot) {
        // These checks are repeated here because openHand reaches open without passing through the
        // packet handler's checks.
        if (!player.m_6084_() || player.m_5833_() || inventorySlot<0 || inventorySlot>=player.m_150109_().m_6643_() || !player.f_36096_.m_142621_().m_41619_())return;
        var stack = player.m_150109_().m_8020_(inventorySlot);
        // Only a lone halo of hades opens; a stack count other than 1 is refused, matching the
        // menu's own validity rule.
        if (!HadesHaloContents.isHades(stack) || stack.m_41613_() != 1)return;
        // The slot index goes into the open-screen buffer so the client constructor can rebuild
        // the menu for the same slot.
        NetworkHooks.openScreen(player, new SimpleMenuProvider((id,inv,p) -> new HadesHaloMenu(id,inv,inventorySlot), Component.m_237115_("item.vellevo_goety.halo_of_hades")), b -> b.m_130130_(inventorySlot));
    }
    public record OpenRequest(int container, int inventorySlot) {}

    private HadesHaloContent() {
    }
}
