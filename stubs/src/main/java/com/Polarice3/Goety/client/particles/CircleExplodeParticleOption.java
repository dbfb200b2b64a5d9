/* Stand-in for the base mod's CircleExplodeParticleOption. */
package com.Polarice3.Goety.client.particles;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;

public record CircleExplodeParticleOption(float red, float green, float blue, float size, int speed) implements ParticleOptions {
    @Override
    public ParticleType<?> m_6012_() { return ModParticleTypes.CIRCLE_EXPLODE.get(); }

    @Override
    public void m_7711_(FriendlyByteBuf buf) {
        buf.writeFloat(red); buf.writeFloat(green); buf.writeFloat(blue); buf.writeFloat(size); buf.writeInt(speed);
    }

}
