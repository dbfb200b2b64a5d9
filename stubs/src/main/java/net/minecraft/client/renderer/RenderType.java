/* Stand-in for Minecraft's RenderType (host stub). */
package net.minecraft.client.renderer;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

/**
 * Builds composite render types from a builder of state shards and caches the entity and world
 * types in one shared map, keyed by name or by name and texture, unlike vanilla, which memoizes
 * each factory on its own.
 */
public abstract class RenderType extends RenderStateShard {
    private static final Map<String, RenderType> CACHE = new ConcurrentHashMap<>();
    private final VertexFormat format;
    private final VertexFormat.Mode mode;
    private final int bufferSize;
    private final boolean affectsCrumbling, sortOnUpload;

    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setup, Runnable clear) {
        super(name, setup, clear);
        this.format = format;
        this.mode = mode;
        this.bufferSize = bufferSize;
        this.affectsCrumbling = affectsCrumbling;
        this.sortOnUpload = sortOnUpload;
    }

    public static CompositeRenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new CompositeRenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, state);
    }


    public VertexFormat m_110508_() { return format; }
    public VertexFormat.Mode m_173186_() { return mode; }
    public int m_110507_() { return bufferSize; }
    @Override public String toString() { return f_110133_; }

    private static RenderType entity(String kind, ResourceLocation texture, TransparencyStateShard transparency, CullStateShard cull, WriteMaskStateShard mask, ShaderStateShard shader, boolean sort) {
        return CACHE.computeIfAbsent(kind + ":" + texture, key -> m_173215_(kind, DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, true, sort,
                CompositeState.m_110628_().m_173292_(shader).m_173290_(new TextureStateShard(texture, false, false)).m_110685_(transparency)
                        .m_110661_(cull).m_110671_(f_110152_).m_110677_(f_110154_).m_110687_(mask).m_110691_(true)));
    }

    private static RenderType world(String kind, VertexFormat format, VertexFormat.Mode mode, TransparencyStateShard transparency) {
        return CACHE.computeIfAbsent(kind, key -> m_173215_(kind, format, mode, 256, false, false,
                CompositeState.m_110628_().m_110685_(transparency).m_110671_(f_110152_).m_110691_(false)));
    }

    public static RenderType m_110502_() { return world("lightning", DefaultVertexFormat.f_85815_, VertexFormat.Mode.QUADS, f_110136_); }
    public static RenderType m_110452_(ResourceLocation t) { return entity("entity_cutout", t, f_110134_, f_110158_, f_110114_, f_173074_, false); }
    /**
     * The outline flag is ignored and left out of the cache key, so every such type is built with
     * outline true; vanilla passes the flag to the composite state.
     */
    public static RenderType m_110443_(ResourceLocation t, boolean outline) { return entity("entity_cutout_no_cull", t, f_110134_, f_110110_, f_110114_, f_173083_, false); }
    public static RenderType m_110458_(ResourceLocation t) { return m_110443_(t, true); }
    public static RenderType m_110467_(ResourceLocation t) { return entity("item_entity_translucent_cull", t, f_110139_, f_110158_, f_110114_, f_234335_, true); }
    /**
     * Outline is ignored here too, while vanilla's translucent entity type passes it to its
     * composite state.
     */
    public static RenderType m_110454_(ResourceLocation t, boolean outline) { return entity("entity_translucent", t, f_110139_, f_110110_, f_110114_, f_173066_, true); }
    public static RenderType m_110473_(ResourceLocation t) { return m_110454_(t, true); }
    public static RenderType m_234338_(ResourceLocation t) { return entity("entity_translucent_emissive", t, f_110139_, f_110110_, f_110115_, f_234323_, true); }
    public static RenderType m_110488_(ResourceLocation t) { return entity("eyes", t, f_110135_, f_110110_, f_110115_, f_173092_, false); }

    public static final class CompositeRenderType extends RenderType {
        private final CompositeState state;

        CompositeRenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
            super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload,
                    () -> state.states.forEach(RenderStateShard::m_110185_), () -> state.states.forEach(RenderStateShard::m_110188_));
            this.state = state;
        }

        @Override public String toString() { return "RenderType[" + f_110133_ + ":" + state + "]"; }
    }

    public static final class CompositeState {
        public final EmptyTextureStateShard f_110576_;
        public final ShaderStateShard f_173274_;
        public final TransparencyStateShard f_110577_;
        public final DepthTestStateShard f_110578_;
        public final CullStateShard f_110579_;
        public final LightmapStateShard f_110580_;
        public final OverlayStateShard f_110581_;
        public final LayeringStateShard f_110582_;
        public final OutputStateShard f_110583_;
        public final TexturingStateShard f_110584_;
        public final WriteMaskStateShard f_110585_;
        public final LineStateShard f_110586_;
        public final boolean outline;
        final ImmutableList<RenderStateShard> states;

        CompositeState(CompositeStateBuilder b, boolean outline) {
            f_110576_ = b.texture; f_173274_ = b.shader; f_110577_ = b.transparency; f_110578_ = b.depthTest; f_110579_ = b.cull;
            f_110580_ = b.lightmap; f_110581_ = b.overlay; f_110582_ = b.layering; f_110583_ = b.output; f_110584_ = b.texturing;
            f_110585_ = b.writeMask; f_110586_ = b.line;
            this.outline = outline;
            this.states = ImmutableList.of(f_110576_, f_173274_, f_110577_, f_110578_, f_110579_, f_110580_, f_110581_, f_110582_, f_110583_, f_110584_, f_110585_, f_110586_);
        }

        public static CompositeStateBuilder m_110628_() { return new CompositeStateBuilder(); }
        @Override public String toString() { return states.toString(); }

        public static class CompositeStateBuilder {
            private EmptyTextureStateShard texture = f_110147_;
            private ShaderStateShard shader = f_173096_;
            private TransparencyStateShard transparency = f_110134_;
            private DepthTestStateShard depthTest = f_110113_;
            private CullStateShard cull = f_110158_;
            private LightmapStateShard lightmap = f_110153_;
            private OverlayStateShard overlay = f_110155_;
            private LayeringStateShard layering = f_110117_;
            private OutputStateShard output = f_110123_;
            private TexturingStateShard texturing = f_110148_;
            private WriteMaskStateShard writeMask = f_110114_;
            private LineStateShard line = f_110128_;

            public CompositeStateBuilder m_173290_(EmptyTextureStateShard v) { texture = v; return this; }
            public CompositeStateBuilder m_173292_(ShaderStateShard v) { shader = v; return this; }
            public CompositeStateBuilder m_110685_(TransparencyStateShard v) { transparency = v; return this; }
            public CompositeStateBuilder m_110663_(DepthTestStateShard v) { depthTest = v; return this; }
            public CompositeStateBuilder m_110661_(CullStateShard v) { cull = v; return this; }
            public CompositeStateBuilder m_110671_(LightmapStateShard v) { lightmap = v; return this; }
            public CompositeStateBuilder m_110677_(OverlayStateShard v) { overlay = v; return this; }
            public CompositeStateBuilder m_110687_(WriteMaskStateShard v) { writeMask = v; return this; }
            public CompositeState m_110691_(boolean outline) { return new CompositeState(this, outline); }
        }
    }

}
