package com.vellevo.goety.client;

import com.vellevo.goety.entity.LocalIceChunkEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** The pageant's ice chunk: the local ice chunk drawn at one and a half times its size. */
public final class ApollyonPageantIceChunkRenderer<T extends LocalIceChunkEntity> extends LocalIceChunkRenderer<T> {
    public ApollyonPageantIceChunkRenderer(EntityRendererProvider.Context context) {
        super(context, 1.5F);
    }
}
