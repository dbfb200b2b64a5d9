/* Stand-in for the base mod's CircleExplodeParticleOption. */
package com.Polarice3.Goety.client.particles;

import com.Polarice3.Goety.utils.ColorUtil;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;

public record CircleExplodeParticleOption(float red, float green, float blue, float size, int amount) implements ParticleOptions {
    public CircleExplodeParticleOption(ColorUtil color, float size, int amount) { this(color.red, color.green, color.blue, size, amount); }

    @Override
    public ParticleType<?> m_6012_() { return ModParticleTypes.CIRCLE_EXPLODE.get(); }

    @Override
    public void m_7711_(FriendlyByteBuf buf) {
        buf.writeFloat(red); buf.writeFloat(green); buf.writeFloat(blue); buf.writeFloat(size); buf.writeInt(amount);
    }

}
