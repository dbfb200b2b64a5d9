/*
 * Supplies the render types for meteor rock and flame. rock builds one custom quad render type per
 * texture and caches it, while flame delegates to a RenderType factory.
 */
package com.vellevo.goety.client;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public final class AscianMeteorMaterials extends RenderType {
    /**
     * Keyed by texture, so each texture's rock render type is built once and the same instance is
     * returned on every frame.
     */
    private static final Map<ResourceLocation, RenderType> ROCK = new HashMap<>();

    private AscianMeteorMaterials(String name, VertexFormat format, VertexFormat.Mode mode,
                                  int buffer, boolean crumbling, boolean sort,
                                  Runnable setup, Runnable clear) {
        super(name, format, mode, buffer, crumbling, sort, setup, clear);
    }

    public static RenderType rock(ResourceLocation texture) {
        // The name embeds the texture path, which keeps types for different textures distinct.
        // QUADS matches the four vertices per face that cube writes.
        return ROCK.computeIfAbsent(texture, value -> m_173215_("ascian_meteor/" + value,
                DefaultVertexFormat.f_85818_, VertexFormat.Mode.QUADS, 4096, false, false,
                RenderType.CompositeState.m_110628_()
                        .m_173292_(f_173101_)
                        .m_173290_(new RenderStateShard.TextureStateShard(value, false, false))
                        .m_110685_(f_110134_)
                        .m_110661_(f_110158_)
                        .m_110663_(f_110113_)
                        .m_110687_(f_110114_)
                        .m_110691_(false)));
    }

    public static RenderType flame(ResourceLocation texture) {
        return RenderType.m_234338_(texture);
    }
}
