package com.vellevo.goety.client;

import com.vellevo.goety.client.apostle.ConfigurableApostleRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** The pageant apostle and its illusion are drawn as the configured apostle. */
public final class ApollyonPageantApostleRenderer extends ConfigurableApostleRenderer {
    public ApollyonPageantApostleRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
