/*
 * Builds one Forge SimpleChannel and registers eleven packet types on it, eight sent to clients
 * and three to the server, with ids handed out in the order init calls them. Server code then
 * calls the send helpers, which build a packet from an entity or level and pick the recipients:
 * players tracking an entity, players near a point, or one player. Every helper that takes a plain
 * Entity checks the server side first, so calls from the client or with a null entity send
 * nothing. init has to run once before any send, so that each packet class is known to the
 * channel.
 */
package com.vellevo.goety.network;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/** The mod's channel (vellevo_goety:main) and the sends the server code makes on it. */
public final class VelleVoGoetyNetwork {
    /**
     * Both sides offer this string and accept only an exact match, so a client and a server whose
     * values differ refuse each other's channel; raise it whenever a packet's layout or the
     * registration order changes.
     */
    private static final String VERSION = "1";
    /** Lightning is shown to players within this many blocks of the strike. */
    private static final double LIGHTNING_RANGE = 128.0D;
    /**
     * The three lambdas are the version this side offers, then the tests applied to a client's and
     * to a server's version; all three compare against VERSION.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("vellevo_goety", "main"), () -> VERSION, VERSION::equals, VERSION::equals);
    /**
     * Next discriminator to hand out; it also marks whether init has run, since it is 0 only
     * before the first register call.
     */
    private static int nextId;

    private VelleVoGoetyNetwork() {
    }

    /** Registers every packet once; handlers run on the main thread. */
    public static void init() {
        // A second call would register every class again under new ids 11 to 21, so init returns
        // as soon as any id has been used.
        if (nextId > 0) return;
        // This order fixes the ids: this first packet is 0, the client-bound ones run to 7 and the
        // staff school packet ends at 10, so client and server must run the same list in the same
        // order, and new packets belong at the end.
        toClient(ClientboundAscianEffectPacket.class, ClientboundAscianEffectPacket::encode, ClientboundAscianEffectPacket::decode, ClientboundAscianEffectPacket::handle);
        toClient(ClientboundAscianIceRingPacket.class, ClientboundAscianIceRingPacket::encode, ClientboundAscianIceRingPacket::decode, ClientboundAscianIceRingPacket::handle);
        toClient(ClientboundAscianMeteorPacket.class, ClientboundAscianMeteorPacket::encode, ClientboundAscianMeteorPacket::decode, ClientboundAscianMeteorPacket::handle);
        toClient(ClientboundFireTrapWavePacket.class, ClientboundFireTrapWavePacket::encode, ClientboundFireTrapWavePacket::decode, ClientboundFireTrapWavePacket::handle);
        toClient(ClientboundIceImpactPacket.class, ClientboundIceImpactPacket::encode, ClientboundIceImpactPacket::decode, ClientboundIceImpactPacket::handle);
        toClient(ClientboundApollyonLightningStrikePacket.class, ClientboundApollyonLightningStrikePacket::encode, ClientboundApollyonLightningStrikePacket::decode, ClientboundApollyonLightningStrikePacket::handle);
        toClient(ClientboundApollyonDarknessPacket.class, ClientboundApollyonDarknessPacket::encode, ClientboundApollyonDarknessPacket::decode, ClientboundApollyonDarknessPacket::handle);
        toClient(ClientboundApollyonWhiteoutPacket.class, ClientboundApollyonWhiteoutPacket::encode, ClientboundApollyonWhiteoutPacket::decode, ClientboundApollyonWhiteoutPacket::handle);
        // Server-bound packets call register directly with PLAY_TO_SERVER; the staff school
        // handler, for one, reads the sending player from the context.
        register(ServerboundHadesAttackPacket.class, NetworkDirection.PLAY_TO_SERVER, ServerboundHadesAttackPacket::encode, ServerboundHadesAttackPacket::decode, ServerboundHadesAttackPacket::handle);
        register(ServerboundHadesDismountPacket.class, NetworkDirection.PLAY_TO_SERVER, ServerboundHadesDismountPacket::encode, ServerboundHadesDismountPacket::decode, ServerboundHadesDismountPacket::handle);
        register(ServerboundStaffSchoolPacket.class, NetworkDirection.PLAY_TO_SERVER, ServerboundStaffSchoolPacket::encode, ServerboundStaffSchoolPacket::decode, ServerboundStaffSchoolPacket::handle);
    }

    /**
     * Shorthand for register with PLAY_TO_CLIENT, used for the eight client-bound packets.
     */
    private static <T> void toClient(Class<T> type, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
                                     BiConsumer<T, Supplier<NetworkEvent.Context>> handler) {
        register(type, NetworkDirection.PLAY_TO_CLIENT, encoder, decoder, handler);
    }

    private static <T> void register(Class<T> type, NetworkDirection direction, BiConsumer<T, FriendlyByteBuf> encoder,
                                     Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> handler) {
        // Uses the current id and then increments it; consumerMainThread runs the handler on the
        // main thread, so handlers can touch the world without scheduling their own work.
        CHANNEL.messageBuilder(type, nextId++, direction).encoder(encoder).decoder(decoder).consumerMainThread(handler).add();
    }

    /** Client to server, e.g. the Hades rider's attack and dismount. */
    public static void sendToServer(Object message) {
        CHANNEL.sendToServer(message);
    }

    public static void sendAscianEffects(Entity owner, int kind, List<Vec3> centers) {
        // Tags the packet with the owner's dimension id, the values of m_20148_ and m_19879_ and
        // the level's m_46467_ value, then sends it to everyone tracking the owner.
        if (server(owner)) tracking(owner, new ClientboundAscianEffectPacket(dimension(owner), owner.m_20148_(), owner.m_19879_(),
                owner.m_9236_().m_46467_(), kind, centers));
    }

    /** A melee wave: kind 8 with the boss phase (1 to 6) and the wave's style offset. */
    public static void sendAscianMeleeEffects(Entity owner, int phase, int styleOffset, List<Vec3> centers) {
        if (server(owner)) tracking(owner, new ClientboundAscianEffectPacket(dimension(owner), owner.m_20148_(), owner.m_19879_(),
                owner.m_9236_().m_46467_(), 8, centers, phase, styleOffset));
    }

    public static void sendAscianMeteorState(Entity owner, ClientboundAscianMeteorPacket packet) {
        if (server(owner)) tracking(owner, packet);
    }

    /**
     * Goes to this one player only and skips the side check, since a ServerPlayer always belongs
     * to the server.
     */
    public static void sendAscianMeteorState(ServerPlayer player, ClientboundAscianMeteorPacket packet) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }

    public static void sendAscianIceRings(Entity owner, ClientboundAscianIceRingPacket packet) {
        if (server(owner)) tracking(owner, packet);
    }

    public static void sendAscianIceRings(ServerPlayer player, ClientboundAscianIceRingPacket packet) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }

    /** An empty wave: the clients stop every fire trap of this owner. */
    public static void clearFireTraps(Entity owner) {
        if (server(owner)) tracking(owner, new ClientboundFireTrapWavePacket(dimension(owner), owner.m_20148_(), owner.m_19879_(),
                owner.m_9236_().m_46467_(), 0L, List.of()));
    }

    public static void sendApollyonLightningStrike(ServerLevel level, Vec3 position, float radius) {
        // Java applies the multiply before the XORs, so this is time ^ (xBits * 31) ^ zBits; the
        // seed travels inside the packet, so every receiving client gets the same number for one
        // strike.
        long seed = level.m_46467_() ^ Double.doubleToLongBits(position.f_82479_) * 31L ^ Double.doubleToLongBits(position.f_82481_);
        // TargetPoint takes the squared radius, 128 * 128 = 16384, so only players within 128
        // blocks of the point, in that dimension, receive it; the point's y counts in the distance
        // too.
        CHANNEL.send(PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(position.f_82479_, position.f_82480_,
                position.f_82481_, LIGHTNING_RANGE * LIGHTNING_RANGE, level.m_46472_())), new ClientboundApollyonLightningStrikePacket(position, radius, seed));
    }

    /** The shatter of an ice chunk, larger for heavier hits. */
    public static void sendIceImpact(Entity chunk, float damage) {
        if (!server(chunk)) return;
        // Scale is 1 + damage / 20 clamped to 0.5..3: 20 damage gives 2.0, 50 gives 3.5 clamped to
        // 3.0, and -20 gives 0 clamped to 0.5.
        float scale = Math.max(0.5F, Math.min(3.0F, 1.0F + damage / 20.0F));
        // Mixes the low half of the chunk's m_20148_ value with the level's m_46467_ value, so two
        // chunks shattering on the same tick usually get different seeds.
        long seed = chunk.m_20148_().getLeastSignificantBits() ^ chunk.m_9236_().m_46467_();
        // TRACKING_ENTITY, unlike the tracking helper, leaves out the entity itself, which here is
        // the chunk rather than a player.
        CHANNEL.send(PacketDistributor.TRACKING_ENTITY.with(() -> chunk), new ClientboundIceImpactPacket(chunk.m_20182_(), scale, seed));
    }

    /**
     * True only for a non-null entity whose level is a ServerLevel; otherwise the calling helper
     * returns without sending.
     */
    private static boolean server(Entity entity) {
        return entity != null && entity.m_9236_() instanceof ServerLevel;
    }

    /**
     * The dimension key's location, written into each effect and fire trap packet built here.
     */
    private static ResourceLocation dimension(Entity entity) {
        return entity.m_9236_().m_46472_().m_135782_();
    }

    /**
     * Reaches every player tracking the entity, plus the entity itself when it is a player.
     */
    private static void tracking(Entity entity, Object packet) {
        CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity), packet);
    }
}
