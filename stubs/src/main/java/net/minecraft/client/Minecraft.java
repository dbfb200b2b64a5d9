/* Stand-in for Minecraft's client (host stub). */
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static Minecraft instance;

    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode(this);
    public Screen f_91080_;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public final Gui f_91065_ = new Gui(this);
    public final ParticleEngine f_91061_ = new ParticleEngine();
    public final GameRenderer f_91063_ = new GameRenderer();
    public final LevelRenderer f_91060_ = new LevelRenderer(this);
    public final MouseHandler f_91067_ = new MouseHandler(this);
    private final Window window = new Window();
    private final ResourceManager resourceManager = ResourceManager.assets();
    private final SoundManager soundManager = new SoundManager(resourceManager);
    private final MusicManager musicManager = new MusicManager(this);
    private final TextureManager textureManager = new TextureManager();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(this);
    private Entity cameraEntity;
    public boolean paused;
    public float partialTick, frameDelta = 1.0F;
    public int ticks;

    protected Minecraft() { net.minecraft.client.gui.screens.MenuScreens.installClientOpener(this); }

    /**
     * Builds the instance on first call; Minecraft instead sets it once in its public constructor.
     */
    public static Minecraft m_91087_() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }


    public SoundManager m_91106_() { return soundManager; }
    public MusicManager m_91397_() { return musicManager; }
    public Window m_91268_() { return window; }
    public ResourceManager m_91098_() { return resourceManager; }
    public TextureManager m_91097_() { return textureManager; }
    public RenderBuffers m_91269_() { return renderBuffers; }
    public ItemRenderer m_91291_() { return itemRenderer; }
    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }
    public boolean m_91104_() { return paused; }
    public float m_91296_() { return partialTick; }
    /**
     * Falls back to the player; Minecraft returns the field as is, even null.
     */
    public Entity m_91288_() { return cameraEntity != null ? cameraEntity : f_91074_; }

    /**
     * A null screen just closes the current one; Minecraft may show the title or death screen
     * instead.
     */
    public void m_91152_(Screen screen) {
        if (f_91080_ != null) f_91080_.m_7861_();
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }

    /**
     * Runs only screen, level, particle, renderer and audio ticks; Minecraft's tick also handles
     * input, the player and the game mode.
     */
    public void m_91398_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        ticks++;
        if (f_91080_ != null) f_91080_.m_86600_();
        if (!paused) {
            if (f_91073_ != null) {
                f_91073_.m_104726_(() -> true);
                f_91073_.m_104804_();
            }
            f_91061_.m_107388_();
        }
        f_91060_.m_109823_();
        musicManager.m_120183_();
        soundManager.m_120389_(paused);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
