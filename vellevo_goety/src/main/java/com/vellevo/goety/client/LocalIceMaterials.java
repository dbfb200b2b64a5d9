/*
 * Builds and caches one render type per texture for the ice chunk body. It extends RenderType to
 * reach its protected builder and state shards, and body() is the only entry point.
 */
package com.vellevo.goety.client;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/** The ice chunk body: translucent, lit, both faces drawn, sorted, writing colour only so ice behind it still shows. */
public final class LocalIceMaterials extends RenderType {
    /**
     * Keyed by texture, so repeated calls for one texture return the same RenderType instance.
     */
    private static final Map<ResourceLocation, RenderType> BODIES = new HashMap<>();

    private LocalIceMaterials(String name, VertexFormat format, VertexFormat.Mode mode, int size, boolean crumbling, boolean sort, Runnable setup, Runnable clear) {
        super(name, format, mode, size, crumbling, sort, setup, clear);
    }

    public static RenderType body(ResourceLocation texture) {
        // The texture id is part of the name, so each cached type is distinct. The two true flags
        // after buffer size 256 enable crumbling and sorting on upload.
        return BODIES.computeIfAbsent(texture, key -> m_173215_("vellevo_goety:local_ice_body/" + key, DefaultVertexFormat.f_85812_,
                VertexFormat.Mode.QUADS, 256, true, true, CompositeState.m_110628_().m_173292_(f_173066_)
                        .m_173290_(new TextureStateShard(key, false, false)).m_110685_(f_110139_).m_110661_(f_110110_)
                        .m_110671_(f_110152_).m_110677_(f_110154_).m_110687_(f_110115_).m_110691_(true)));
    }
}
