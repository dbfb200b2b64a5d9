/* Stand-in for the maker's library VelleVoVfx. */
package com.vellevo.library.vfx;

import com.vellevo.library.network.VelleVoLibraryNetwork;
import com.vellevo.library.vfx.particle.GroundWarningCircleOptions;
import com.vellevo.library.vfx.particle.GroundWarningTrackingMode;
import com.vellevo.library.vfx.particle.WarningColor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public final class VelleVoVfx {
    public record ClearWarnings(int ownerId) {
        public void encode(FriendlyByteBuf buf) { buf.writeInt(ownerId); }
        public static ClearWarnings decode(FriendlyByteBuf buf) { return new ClearWarnings(buf.readInt()); }
    }

    private static final Map<Integer, Integer> CLEAR_GENERATION = new ConcurrentHashMap<>();

    private VelleVoVfx() {}

    public static void warningRing(Entity owner, int ticks, double radius, double height) { ring(owner, ticks, radius, height, WarningColor.YELLOW); }
    public static void redWarningRing(Entity owner, int ticks, double radius, double height) { ring(owner, ticks, radius, height, WarningColor.RED); }
    public static void purpleWarningRing(Entity owner, int ticks, double radius, double height) { ring(owner, ticks, radius, height, WarningColor.PURPLE); }

    private static void ring(Entity owner, int ticks, double radius, double height, WarningColor color) {
        send(owner, new GroundWarningCircleOptions(ticks, (float) radius, color, owner.m_19879_(),
                GroundWarningTrackingMode.FOLLOW_ENTITY, owner.m_19879_(), height), owner.m_20182_().m_82520_(0, height, 0), 0, 0);
    }

    public static void groundWarningCircleOwnedStatic(Entity owner, Vec3 position, int ticks, double radius, WarningColor color) {
        send(owner, new GroundWarningCircleOptions(ticks, (float) radius, color, owner.m_19879_(),
                GroundWarningTrackingMode.NONE, 0, 0.0), position, 0, 0);
    }

    public static void clearWarningsForOwner(Entity owner) {
        if (owner.m_9236_() instanceof ServerLevel) VelleVoLibraryNetwork.toTracking(owner, new ClearWarnings(owner.m_19879_()));
    }

    public static void guardClash(Entity owner, Vec3 position) {
        send(owner, ParticleTypes.f_123797_, position, 24, 0.6);
    }

    public static void swordExplosion(Entity owner, Vec3 position, double radius) {
        send(owner, ParticleTypes.f_123812_, position, Math.max(1, (int) radius), radius * 0.5);
        if (owner.m_9236_() instanceof ServerLevel level)
            level.m_6263_(null, position.f_82479_, position.f_82480_, position.f_82481_, SoundEvents.f_11913_, SoundSource.HOSTILE, 1.0F, 1.0F);
    }

    public static void horizontalRoarWave(Entity owner, Vec3 position, double speed, int count, double radius) {
        if (!(owner.m_9236_() instanceof ServerLevel level)) return;
        for (int i = 0; i < count; i++) {
            double angle = Math.PI * 2 * i / count, x = Math.cos(angle), z = Math.sin(angle);
            level.m_8767_(ParticleTypes.f_123797_, position.f_82479_ + x * radius, position.f_82480_, position.f_82481_ + z * radius, 0, x, 0.0, z, speed);
        }
    }

    private static void send(Entity owner, ParticleOptions options, Vec3 at, int count, double spread) {
        if (owner.m_9236_() instanceof ServerLevel level)
            level.m_8767_(options, at.f_82479_, at.f_82480_, at.f_82481_, count, spread, spread, spread, 0.0);
    }

    public static void receive(ClearWarnings message) { CLEAR_GENERATION.merge(message.ownerId(), 1, Integer::sum); }

}
