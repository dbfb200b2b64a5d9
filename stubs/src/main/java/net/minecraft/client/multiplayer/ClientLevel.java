/* Stand-in for Minecraft's ClientLevel (host stub). */
package net.minecraft.client.multiplayer;

import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final Minecraft minecraft;

    public ClientLevel(Minecraft minecraft, ResourceKey<Level> dimension) {
        super(dimension, true);
        this.minecraft = minecraft;
    }


    public Iterable<Entity> m_104735_() { return live(); }
    public void m_104627_(int id, Entity entity) { entity.m_20234_(id); m_7967_(entity); }

    /**
     * Both counters rise on every call in this stub; Minecraft's client level advances day time
     * only while the daylight-cycle game rule is on.
     */
    public void m_104726_(BooleanSupplier hasTime) {
        gameTime++;
        dayTime++;
    }

    public void m_104804_() {
        for (Entity entity : List.copyOf(entities.values())) {
            if (entity.m_213877_() || entity.m_20159_()) continue;
            entity.m_146867_();
            entity.m_8119_();
            tickPassengers(entity);
        }
        purgeRemoved();
    }

    private void tickPassengers(Entity vehicle) {
        for (Entity passenger : List.copyOf(vehicle.m_20197_())) {
            if (passenger.m_213877_() || passenger.m_20202_() != vehicle) continue;
            passenger.m_146867_();
            passenger.m_6083_();
            tickPassengers(passenger);
        }
    }

    @Override
    public void m_7106_(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        minecraft.f_91061_.m_107370_(options, x, y, z, xd, yd, zd);
    }


    /**
     * distanceDelay is ignored and the sound starts at once, while Minecraft delays sounds that
     * are far from the camera.
     */
    @Override
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        minecraft.m_91106_().m_120367_(new SimpleSoundInstance(sound, source, volume, pitch, f_46441_, x, y, z));
    }


    @Override
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        super.m_6263_(except, x, y, z, sound, source, volume, pitch);
        if (except == minecraft.f_91074_) m_7785_(x, y, z, sound, source, volume, pitch, false);
    }
}
