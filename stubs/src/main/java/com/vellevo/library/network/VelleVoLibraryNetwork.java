/* Stand-in for the maker's library network channel. */
package com.vellevo.library.network;

import com.vellevo.library.posture.PostureHudSync;
import com.vellevo.library.vfx.VelleVoVfx;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class VelleVoLibraryNetwork {
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("vellevo_library", "main"), () -> "1", "1"::equals, "1"::equals);

    static {
        CHANNEL.messageBuilder(PostureHudSync.State.class, 0, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PostureHudSync.State::encode).decoder(PostureHudSync.State::decode)
                .consumerMainThread((PostureHudSync.State msg, Supplier<NetworkEvent.Context> ctx) -> {
                    PostureHudSync.receive(msg); ctx.get().setPacketHandled(true);
                }).add();
        CHANNEL.messageBuilder(VelleVoVfx.ClearWarnings.class, 1, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(VelleVoVfx.ClearWarnings::encode).decoder(VelleVoVfx.ClearWarnings::decode)
                .consumerMainThread((VelleVoVfx.ClearWarnings msg, Supplier<NetworkEvent.Context> ctx) -> {
                    VelleVoVfx.receive(msg); ctx.get().setPacketHandled(true);
                }).add();
    }

    private VelleVoLibraryNetwork() {}

    public static void init() {}

    public static void toPlayer(ServerPlayer player, Object message) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), message);
    }

    public static void toTracking(Entity entity, Object message) {
        CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity), message);
    }
}
