/* Stand-in for Forge's SimpleChannel on a loopback: each message is encoded into a FriendlyByteBuf, decoded and
   handed to its handler at once (to the server with the client's player as sender; to the client stand-in when the
   run is a CLIENT dist and a recipient is the local player). Every send is appended to LOG for tests. */
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    public record Sent(ResourceLocation channel, NetworkDirection direction, ServerPlayer player, Object message) {}
    public static final List<Sent> LOG = Collections.synchronizedList(new ArrayList<>());
    public static ServerPlayer localPlayer;

    private final ResourceLocation name;
    private final String version;
    private final boolean compatible;
    private final Map<Class<?>, Message<?>> byClass = new HashMap<>();
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();

    public SimpleChannel(ResourceLocation name, String version, Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
        this.name = name; this.version = version; this.compatible = clientAccepted.test(version) && serverAccepted.test(version);
    }

    private record Message<M>(int index, Class<M> type, Optional<NetworkDirection> direction, BiConsumer<M, FriendlyByteBuf> encoder,
                              Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {}

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer, Optional<NetworkDirection> direction) {
        Message<M> m = new Message<>(index, type, direction, encoder, decoder, consumer);
        Message<?> old = byIndex.put(index, m);
        if (old != null && old.type != type) throw new IllegalArgumentException("Duplicate message index " + index + " on " + name);
        byClass.put(type, m);
    }
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) { return new MessageBuilder<>(this, type, id, Optional.of(direction)); }

    /**
     * Delivers straight to the server handler with localPlayer as the sender, which stays null
     * until it is set; Forge sends through the client's connection.
     */
    public <M> void sendToServer(M message) { deliver(message, NetworkDirection.PLAY_TO_SERVER, localPlayer, localPlayer); }
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        if (target.getDirection() == NetworkDirection.PLAY_TO_SERVER) { sendToServer(message); return; }
        List<ServerPlayer> players = target.players();
        boolean toClient = false;
        for (ServerPlayer p : players) { LOG.add(new Sent(name, NetworkDirection.PLAY_TO_CLIENT, p, message)); toClient |= localPlayer == null || p == localPlayer; }
        // Runs the client handler at most once, however many recipients there are, and with no
        // sender; Forge delivers a copy to each player's connection.
        if (toClient && FMLEnvironment.dist.isClient()) handle(message, NetworkDirection.PLAY_TO_CLIENT, null);
    }

    private <M> void deliver(M message, NetworkDirection dir, ServerPlayer logged, ServerPlayer sender) {
        LOG.add(new Sent(name, dir, logged, message));
        handle(message, dir, sender);
    }

    @SuppressWarnings("unchecked")
    private <M> void handle(M message, NetworkDirection dir, ServerPlayer sender) {
        Message<M> m = (Message<M>) byClass.get(message.getClass());
        if (m == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on channel " + name);
        if (m.direction.isPresent() && m.direction.get() != dir) throw new IllegalStateException("Message " + m.type.getSimpleName() + " may not be sent " + dir);
        // A channel whose version either side rejects drops every message silently here, where
        // Forge rejects the connection during login.
        if (!compatible) return;
        FriendlyByteBuf out = new FriendlyByteBuf();
        out.m_130130_(m.index);
        if (m.encoder != null) m.encoder.accept(message, out);
        FriendlyByteBuf buf = new FriendlyByteBuf(out.array());
        Message<?> in = byIndex.get(buf.m_130242_());
        dispatch(in, buf, new NetworkEvent.Context(dir, sender));
    }
    private static <M> void dispatch(Message<M> m, FriendlyByteBuf buf, NetworkEvent.Context ctx) {
        M decoded = m.decoder.apply(buf);
        m.consumer.accept(decoded, () -> ctx);
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel; private final Class<M> type; private final int id; private final Optional<NetworkDirection> direction;
        private BiConsumer<M, FriendlyByteBuf> encoder; private Function<FriendlyByteBuf, M> decoder; private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;
        MessageBuilder(SimpleChannel channel, Class<M> type, int id, Optional<NetworkDirection> direction) { this.channel = channel; this.type = type; this.id = id; this.direction = direction; }
        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
            // Because the stub context's enqueueWork runs at once, the handler runs inline on the
            // sending thread rather than on the main thread.
            consumer = (msg, ctx) -> { ctx.get().enqueueWork(() -> handler.accept(msg, ctx)); ctx.get().setPacketHandled(true); };
            return this;
        }
        public void add() {
            if (decoder == null || consumer == null) throw new IllegalStateException("Message " + type + " needs a decoder and a consumer");
            channel.registerMessage(id, type, encoder, decoder, consumer, direction);
        }
    }
}
