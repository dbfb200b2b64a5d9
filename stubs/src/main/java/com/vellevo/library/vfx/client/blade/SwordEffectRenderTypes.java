/* Stand-in for the maker's library SwordEffectRenderTypes. */
package com.vellevo.library.vfx.client.blade;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public final class SwordEffectRenderTypes extends RenderType {
    private static final Map<ResourceLocation, RenderType> RIBBONS = new HashMap<>();

    private SwordEffectRenderTypes(String name, VertexFormat format, VertexFormat.Mode mode, int size, boolean crumbling, boolean sort, Runnable setup, Runnable clear) {
        super(name, format, mode, size, crumbling, sort, setup, clear);
    }

    public static RenderType slashRibbon(ResourceLocation texture) {
        return RIBBONS.computeIfAbsent(texture, key -> m_173215_("vellevo_library:slash_ribbon/" + key, DefaultVertexFormat.f_85818_,
                VertexFormat.Mode.QUADS, 4096, false, true, CompositeState.m_110628_().m_173292_(f_173101_)
                        .m_173290_(new TextureStateShard(key, false, false)).m_110685_(f_110136_).m_110661_(f_110110_)
                        .m_110687_(f_110115_).m_110663_(f_110113_).m_110691_(false)));
    }
}
