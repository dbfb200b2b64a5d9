/*
 * Loads three shaders when the mod bus fires RegisterShadersEvent and hands out render types built
 * on them, memoised by a string key so each texture and flag combination is built once. The shader
 * fields are read through suppliers at render time, so a cached render type uses whichever shader
 * the field holds then, including after a reload. get serves surface and ribbon types, with
 * additive blending only for ribbons that are not dark; pillar builds a surface-shader variant
 * with its own flag and shard choices.
 */
package com.vellevo.goety.client;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Render types for Ascian effects, backed by custom shaders and cached per
 * texture and mode.
 */
@Mod.EventBusSubscriber(modid = "vellevo_goety", value = Dist.CLIENT,
        bus = Mod.EventBusSubscriber.Bus.MOD)
public final class AscianEffectMaterials extends RenderType {
    /**
     * Each is set by its registration callback and stays null until RegisterShadersEvent has run.
     */
    private static ShaderInstance surface;
    private static ShaderInstance trail;
    private static ShaderInstance trailDark;

    /**
     * Keys are texture/ribbon/dark for get and pillar/texture for pillar.
     */
    private static final Map<String, RenderType> CACHE = new HashMap<>();
    /**
     * Additive blending: source colour scaled by its alpha is added to what is already drawn, so
     * overlapping ribbons brighten; teardown turns blending off and restores the default function.
     */
    private static final RenderStateShard.TransparencyStateShard ADD =
            new RenderStateShard.TransparencyStateShard("ascian_add", () -> {
                RenderSystem.enableBlend();
                RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA,
                        GlStateManager.DestFactor.ONE);
            }, () -> {
                RenderSystem.disableBlend();
                RenderSystem.defaultBlendFunc();
            });

    /**
     * Extending RenderType gives this class access to the protected shards and factory used below;
     * the constructor only forwards its arguments.
     */
    private AscianEffectMaterials(String name, VertexFormat format,
                                  VertexFormat.Mode mode, int size,
                                  boolean cull, boolean sort,
                                  Runnable start, Runnable end) {
        super(name, format, mode, size, cull, sort, start, end);
    }

    /**
     * Each ShaderInstance is built here and may throw IOException, which propagates out of the
     * handler; the callback stores the loaded instance in its field.
     */
    @SubscribeEvent
    public static void register(RegisterShadersEvent event) throws IOException {
        event.registerShader(new ShaderInstance(event.getResourceProvider(),
                new ResourceLocation("vellevo_goety", "ascian_surface"),
                DefaultVertexFormat.f_85819_),
                shader -> surface = shader);
        event.registerShader(new ShaderInstance(event.getResourceProvider(),
                new ResourceLocation("vellevo_goety", "ascian_trail"),
                DefaultVertexFormat.f_85819_),
                shader -> trail = shader);
        event.registerShader(new ShaderInstance(event.getResourceProvider(),
                new ResourceLocation("vellevo_goety",
                        "ascian_trail_dark"),
                DefaultVertexFormat.f_85819_),
                shader -> trailDark = shader);
    }

    public static RenderType get(ResourceLocation texture, boolean ribbon,
                                 boolean dark) {
        // Non-ribbon types use the surface shader whatever dark is, though each dark value still
        // gets its own cache entry; dark ribbons use trailDark with f_110139_ instead of ADD.
        // ribbon is also passed as the texture shard's second argument, and 1 << 16 is 65536.
        return CACHE.computeIfAbsent(texture + "/" + ribbon + "/" + dark,
                key -> m_173215_("ascian/" + key,
                DefaultVertexFormat.f_85819_, VertexFormat.Mode.QUADS,
                1 << 16, false, false,
                RenderType.CompositeState.m_110628_()
                        .m_173292_(new ShaderStateShard(() ->
                                ribbon ? (dark ? trailDark : trail)
                                        : surface))
                        .m_173290_(new TextureStateShard(texture, ribbon,
                                false))
                        .m_110685_(ribbon && !dark ? ADD : f_110139_)
                        .m_110661_(f_110110_).m_110687_(f_110115_)
                        .m_110663_(f_110113_).m_110691_(false)));
    }

    public static RenderType pillar(ResourceLocation texture) {
        // The pillar/ prefix keeps these keys apart from get's, which begin with the texture's
        // namespace; unlike get, true is passed as the sixth argument.
        return CACHE.computeIfAbsent("pillar/" + texture,
                key -> m_173215_("ascian/" + key,
                DefaultVertexFormat.f_85819_, VertexFormat.Mode.QUADS,
                1 << 16, false, true,
                RenderType.CompositeState.m_110628_()
                        .m_173292_(new ShaderStateShard(() -> surface))
                        .m_173290_(new TextureStateShard(texture, false,
                                false))
                        .m_110685_(f_110139_).m_110661_(f_110158_)
                        .m_110687_(f_110115_).m_110663_(f_110113_)
                        .m_110691_(false)));
    }
}
