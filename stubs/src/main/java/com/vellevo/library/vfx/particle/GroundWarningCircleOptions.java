/* Stand-in for the maker's library GroundWarningCircleOptions. */
package com.vellevo.library.vfx.particle;

import com.vellevo.library.VelleVoLibrary;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;

public record GroundWarningCircleOptions(int duration, float radius, WarningColor color, int ownerId,
                                         GroundWarningTrackingMode tracking, int trackedEntityId, double heightOffset)
        implements ParticleOptions {

    @Override
    public ParticleType<?> m_6012_() { return VelleVoLibrary.GROUND_WARNING_CIRCLE.get(); }

    @Override
    public void m_7711_(FriendlyByteBuf buf) {
        buf.writeInt(duration); buf.writeFloat(radius); buf.writeInt(color.ordinal()); buf.writeInt(ownerId);
        buf.writeInt(tracking.ordinal()); buf.writeInt(trackedEntityId); buf.writeDouble(heightOffset);
    }

    @Override
    public String m_5942_() {
        return "vellevo_library:ground_warning_circle " + duration + " " + radius + " " + color + " " + ownerId + " " + tracking;
    }
}
