/* Stand-in for the maker's library PostureHudSync. */
package com.vellevo.library.posture;

import com.vellevo.library.network.VelleVoLibraryNetwork;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public final class PostureHudSync {
    public record State(UUID barId, int entityId, int posture, int maxPosture, boolean visible) {
        public void encode(FriendlyByteBuf buf) {
            buf.m_130077_(barId); buf.writeInt(entityId); buf.writeInt(posture); buf.writeInt(maxPosture); buf.writeBoolean(visible);
        }
        public static State decode(FriendlyByteBuf buf) {
            return new State(buf.m_130259_(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readBoolean());
        }
    }

    private static final Map<UUID, State> RECEIVED = new ConcurrentHashMap<>();

    private PostureHudSync() {}

    public static void sync(Entity boss, ServerBossEvent bar, int posture, int maxPosture, boolean visible) {
        send(bar, new State(bar.m_18860_(), boss.m_19879_(), posture, maxPosture, visible));
    }

    public static void hide(Entity boss, ServerBossEvent bar, int maxPosture) {
        send(bar, new State(bar.m_18860_(), boss.m_19879_(), 0, maxPosture, false));
    }

    private static void send(ServerBossEvent bar, State state) {
        for (ServerPlayer player : bar.m_8324_()) VelleVoLibraryNetwork.toPlayer(player, state);
    }

    public static void receive(State state) {
        if (state.visible()) RECEIVED.put(state.barId(), state); else RECEIVED.remove(state.barId());
    }

    public static State clientState(UUID barId) { return RECEIVED.get(barId); }

}
