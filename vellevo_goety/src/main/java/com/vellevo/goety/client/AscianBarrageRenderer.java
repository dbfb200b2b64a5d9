package com.vellevo.goety.client;

import com.vellevo.goety.entity.AscianProjectileEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the barrage styles of the Ascian projectile as a glowing orb tinted by style. */
public final class AscianBarrageRenderer extends EffectQuadRenderer<AscianProjectileEntity> {
    /** Tints of styles 0..4; other styles use the last. */
    private static final int[] COLORS = {0xB060FF, 0xC070FF, 0xFF6A2A, 0x8FE8FF, 0xFFD35A};

    public AscianBarrageRenderer(EntityRendererProvider.Context context) {
        super(context, "ascian_king/barrage", 0.8F);
    }

    @Override
    protected int color(AscianProjectileEntity projectile) {
        return COLORS[Math.max(0, Math.min(COLORS.length - 1, projectile.style()))];
    }
}
