/* Stand-in for Minecraft's RenderStateShard (host stub). */
package net.minecraft.client.renderer;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public abstract class RenderStateShard {
    protected final String f_110133_;
    private final Runnable setupState;
    private final Runnable clearState;

    public RenderStateShard(String name, Runnable setup, Runnable clear) {
        this.f_110133_ = name;
        this.setupState = setup;
        this.clearState = clear;
    }

    public void m_110185_() { setupState.run(); }
    public void m_110188_() { clearState.run(); }
    @Override public String toString() { return f_110133_; }

    protected static final TransparencyStateShard f_110134_ = new TransparencyStateShard("no_transparency", RenderSystem::disableBlend, () -> {});
    protected static final TransparencyStateShard f_110135_ = blend("additive_transparency", GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE);
    protected static final TransparencyStateShard f_110136_ = blend("lightning_transparency", GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
    /**
     * Blends colour only; Minecraft's glint transparency gives alpha separate factors.
     */
    protected static final TransparencyStateShard f_110137_ = blend("glint_transparency", GlStateManager.SourceFactor.SRC_COLOR, GlStateManager.DestFactor.ONE);
    /**
     * Blends colour only; Minecraft sets separate alpha factors ONE and ZERO here.
     */
    protected static final TransparencyStateShard f_110138_ = blend("crumbling_transparency", GlStateManager.SourceFactor.DST_COLOR, GlStateManager.DestFactor.SRC_COLOR);
    /**
     * Uses the default blend function, while Minecraft sets alpha factors ONE and
     * ONE_MINUS_SRC_ALPHA separately.
     */
    protected static final TransparencyStateShard f_110139_ = new TransparencyStateShard("translucent_transparency", () -> {
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
    }, () -> {
        RenderSystem.disableBlend();
        RenderSystem.defaultBlendFunc();
    });
    protected static final ShaderStateShard f_173096_ = new ShaderStateShard();
    protected static final ShaderStateShard f_173101_ = new ShaderStateShard(() -> GameRenderer.shader("position_color_tex"));
    protected static final ShaderStateShard f_173104_ = new ShaderStateShard(() -> GameRenderer.shader("position_color"));
    protected static final ShaderStateShard f_234323_ = new ShaderStateShard(() -> GameRenderer.shader("rendertype_entity_translucent_emissive"));
    protected static final ShaderStateShard f_173065_ = new ShaderStateShard(() -> GameRenderer.shader("rendertype_solid"));
    protected static final ShaderStateShard f_173067_ = new ShaderStateShard(() -> GameRenderer.shader("rendertype_cutout"));
    protected static final ShaderStateShard f_173068_ = new ShaderStateShard(() -> GameRenderer.shader("rendertype_translucent"));
    protected static final ShaderStateShard f_173073_ = new ShaderStateShard(() -> GameRenderer.shader("rendertype_entity_solid"));
    protected static final ShaderStateShard f_173074_ = new ShaderStateShard(() -> GameRenderer.shader("rendertype_entity_cutout"));
    protected static final ShaderStateShard f_173083_ = new ShaderStateShard(() -> GameRenderer.shader("rendertype_entity_cutout_no_cull"));
    protected static final ShaderStateShard f_173084_ = new ShaderStateShard(() -> GameRenderer.shader("rendertype_entity_cutout_no_cull_z_offset"));
    protected static final ShaderStateShard f_173066_ = new ShaderStateShard(() -> GameRenderer.shader("rendertype_entity_translucent"));
    protected static final ShaderStateShard f_173092_ = new ShaderStateShard(() -> GameRenderer.shader("rendertype_eyes"));
    protected static final ShaderStateShard f_234335_ = new ShaderStateShard(() -> GameRenderer.shader("rendertype_entity_translucent_cull"));
    protected static final EmptyTextureStateShard f_110147_ = new EmptyTextureStateShard();
    protected static final TexturingStateShard f_110148_ = new TexturingStateShard("default_texturing", () -> {}, () -> {});
    protected static final LightmapStateShard f_110152_ = new LightmapStateShard(true);
    protected static final LightmapStateShard f_110153_ = new LightmapStateShard(false);
    protected static final OverlayStateShard f_110154_ = new OverlayStateShard(true);
    protected static final OverlayStateShard f_110155_ = new OverlayStateShard(false);
    protected static final CullStateShard f_110110_ = new CullStateShard(false);
    protected static final CullStateShard f_110158_ = new CullStateShard(true);
    protected static final DepthTestStateShard f_110111_ = new DepthTestStateShard("always", 519);
    protected static final DepthTestStateShard f_110112_ = new DepthTestStateShard("==", 514);
    protected static final DepthTestStateShard f_110113_ = new DepthTestStateShard("<=", 515);
    protected static final WriteMaskStateShard f_110114_ = new WriteMaskStateShard(true, true);
    protected static final WriteMaskStateShard f_110115_ = new WriteMaskStateShard(true, false);
    protected static final WriteMaskStateShard f_110116_ = new WriteMaskStateShard(false, true);
    protected static final LayeringStateShard f_110117_ = new LayeringStateShard("no_layering", () -> {}, () -> {});
    /**
     * No polygon offset is applied here, unlike Minecraft.
     */
    protected static final LayeringStateShard f_110118_ = new LayeringStateShard("polygon_offset_layering", () -> {}, () -> {});
    /**
     * Does not scale the model view as Minecraft does.
     */
    protected static final LayeringStateShard f_110119_ = new LayeringStateShard("view_offset_z_layering", () -> {}, () -> {});
    protected static final OutputStateShard f_110123_ = new OutputStateShard("main_target", () -> {}, () -> {});
    /**
     * Here and in the next two targets nothing is bound; Minecraft binds separate targets when
     * Fabulous graphics are on.
     */
    protected static final OutputStateShard f_110125_ = new OutputStateShard("translucent_target", () -> {}, () -> {});
    protected static final OutputStateShard f_110129_ = new OutputStateShard("particles_target", () -> {}, () -> {});
    protected static final OutputStateShard f_110126_ = new OutputStateShard("item_entity_target", () -> {}, () -> {});
    /**
     * The width is ignored; Minecraft sets the line width.
     */
    protected static final LineStateShard f_110128_ = new LineStateShard(java.util.OptionalDouble.of(1.0D));

    private static TransparencyStateShard blend(String name, GlStateManager.SourceFactor src, GlStateManager.DestFactor dst) {
        return new TransparencyStateShard(name, () -> {
            RenderSystem.enableBlend();
            RenderSystem.blendFunc(src, dst);
        }, () -> {
            RenderSystem.disableBlend();
            RenderSystem.defaultBlendFunc();
        });
    }

    public static class BooleanStateShard extends RenderStateShard {
        protected final boolean enabled;
        public BooleanStateShard(String name, Runnable setup, Runnable clear, boolean enabled) {
            super(name, setup, clear);
            this.enabled = enabled;
        }

        @Override public String toString() { return f_110133_ + "[" + enabled + "]"; }
    }

    public static class TransparencyStateShard extends RenderStateShard {
        public TransparencyStateShard(String name, Runnable setup, Runnable clear) { super(name, setup, clear); }
    }

    public static class ShaderStateShard extends RenderStateShard {
        public final Optional<Supplier<ShaderInstance>> shader;
        public ShaderStateShard(Supplier<ShaderInstance> shader) {
            super("shader", () -> RenderSystem.setShader(shader), () -> {});
            this.shader = Optional.of(shader);
        }
        public ShaderStateShard() {
            super("shader", () -> RenderSystem.setShader(() -> null), () -> {});
            this.shader = Optional.empty();
        }
    }

    public static class EmptyTextureStateShard extends RenderStateShard {
        public EmptyTextureStateShard(Runnable setup, Runnable clear) { super("texture", setup, clear); }
        EmptyTextureStateShard() { super("texture", () -> {}, () -> {}); }
        protected Optional<ResourceLocation> m_142706_() { return Optional.empty(); }
    }

    public static class TextureStateShard extends EmptyTextureStateShard {
        public final Optional<ResourceLocation> texture;
        public final boolean blur, mipmap;
        public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {
            // Sets the texture but not its blur and mipmap filter, which Minecraft applies through
            // the texture manager.
            super(() -> RenderSystem.setShaderTexture(0, texture), () -> {});
            this.texture = Optional.of(texture);
            this.blur = blur;
            this.mipmap = mipmap;
        }
        @Override protected Optional<ResourceLocation> m_142706_() { return texture; }
        @Override public String toString() { return "texture[" + texture.get() + "(blur=" + blur + ", mipmap=" + mipmap + ")]"; }
    }

    public static class TexturingStateShard extends RenderStateShard {
        public TexturingStateShard(String name, Runnable setup, Runnable clear) { super(name, setup, clear); }
    }

    public static class LightmapStateShard extends BooleanStateShard {
        /**
         * Minecraft switches the lightmap on and off; this does nothing.
         */
        public LightmapStateShard(boolean enabled) { super("lightmap", () -> {}, () -> {}, enabled); }
    }

    public static class OverlayStateShard extends BooleanStateShard {
        /**
         * Minecraft sets up and tears down the overlay texture; this does nothing.
         */
        public OverlayStateShard(boolean enabled) { super("overlay", () -> {}, () -> {}, enabled); }
    }

    public static class CullStateShard extends BooleanStateShard {
        public CullStateShard(boolean enabled) {
            super("cull", () -> { if (!enabled) RenderSystem.disableCull(); }, () -> { if (!enabled) RenderSystem.enableCull(); }, enabled);
        }
    }

    public static class DepthTestStateShard extends RenderStateShard {
        public final int function;
        public DepthTestStateShard(String name, int function) {
            super("depth_test", () -> {
                if (function != 519) {
                    RenderSystem.enableDepthTest();
                    RenderSystem.depthFunc(function);
                }
            }, () -> {
                if (function != 519) {
                    RenderSystem.disableDepthTest();
                    RenderSystem.depthFunc(515);
                }
            });
            this.function = function;
        }
    }

    public static class WriteMaskStateShard extends RenderStateShard {
        public final boolean writeColor, writeDepth;
        public WriteMaskStateShard(boolean color, boolean depth) {
            // Only depth writes are masked; Minecraft also stops colour writes when color is
            // false.
            super("write_mask_state", () -> { if (!depth) RenderSystem.depthMask(false); }, () -> { if (!depth) RenderSystem.depthMask(true); });
            this.writeColor = color;
            this.writeDepth = depth;
        }
    }

    public static class LayeringStateShard extends RenderStateShard {
        public LayeringStateShard(String name, Runnable setup, Runnable clear) { super(name, setup, clear); }
    }

    public static class OutputStateShard extends RenderStateShard {
        public OutputStateShard(String name, Runnable setup, Runnable clear) { super(name, setup, clear); }
    }

    public static class LineStateShard extends RenderStateShard {
        public LineStateShard(java.util.OptionalDouble width) { super("line_width", () -> {}, () -> {}); }
    }
}
