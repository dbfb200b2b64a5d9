/* Stand-in for the maker's library VelleVoVfxRenderTypes. */
package com.vellevo.library.vfx.client;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.client.renderer.RenderType;

public final class VelleVoVfxRenderTypes extends RenderType {
    private static final RenderType TRANSLUCENT_POSITION_COLOR = m_173215_("vellevo_library:translucent_position_color",
            DefaultVertexFormat.f_85815_, VertexFormat.Mode.QUADS, 256, false, true,
            CompositeState.m_110628_().m_173292_(f_173104_).m_110685_(f_110139_).m_110661_(f_110110_)
                    .m_110687_(f_110115_).m_110663_(f_110113_).m_110691_(false));

    private VelleVoVfxRenderTypes(String name, VertexFormat format, VertexFormat.Mode mode, int size, boolean crumbling, boolean sort, Runnable setup, Runnable clear) {
        super(name, format, mode, size, crumbling, sort, setup, clear);
    }

    public static RenderType translucentPositionColor() { return TRANSLUCENT_POSITION_COLOR; }
}
