/* Stand-in for Forge's mod loader (FML) and the game's start-up: loads the host mods and the @Mod class on a dist,
   registers its @Mod.EventBusSubscriber classes, fires registration, attribute creation, config loading and the
   setup/client registration events; then runs a server with its levels, players, commands and ticks. */
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Method;
import java.net.URI;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryManager;
import net.minecraftforge.server.ServerLifecycleHooks;

public final class StandInHost {
    public record HostMod(String modId, String className, String method) {}
    public static final List<HostMod> HOST_MODS = new ArrayList<>(List.of(
            new HostMod("forge", "net.minecraftforge.common.ForgeMod", "register"),
            new HostMod("vellevo_library", "com.vellevo.library.VelleVoLibrary", "init"),
            new HostMod("goety", "com.Polarice3.Goety.Goety", "register")));
    public static final List<String> VANILLA = new ArrayList<>(List.of(
            "net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items", "net.minecraft.world.effect.MobEffects",
            "net.minecraft.sounds.SoundEvents", "net.minecraft.world.entity.EntityType", "net.minecraft.world.level.block.entity.BlockEntityType",
            "net.minecraft.core.particles.ParticleTypes", "net.minecraft.world.inventory.MenuType", "net.minecraft.world.entity.ai.attributes.Attributes",
            "net.minecraft.world.item.enchantment.Enchantments", "net.minecraft.world.item.CreativeModeTabs"));
    public static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();
    public static final List<ShaderInstance> SHADERS = new ArrayList<>();
    public static final List<Class<?>> SUBSCRIBERS = new ArrayList<>();
    private static final Map<Class<?>, List<String>> SCANNED = new HashMap<>();

    private static final Map<String, IEventBus> BUSES = new LinkedHashMap<>();
    private static int loads;
    private static Object mod;
    private static MinecraftServer server;

    private StandInHost() {}

    public static synchronized Object load(Class<?> modClass, Dist dist) {
        if (loads++ > 0) ((EventBus) MinecraftForge.EVENT_BUS).reset();
        BUSES.clear(); SUBSCRIBERS.clear(); KEY_MAPPINGS.clear(); SHADERS.clear();
        ModLoadingContext.CONFIGS.clear(); ForgeHooks.modifiableAttributes().clear();
        SimpleChannel.LOG.clear(); SimpleChannel.localPlayer = null; server = null; ServerLifecycleHooks.setCurrentServer(null);
        FMLEnvironment.dist = dist;
        if (dist == Dist.CLIENT) { Minecraft.m_91087_().f_91073_ = null; Minecraft.m_91087_().f_91074_ = null; Minecraft.m_91087_().f_91080_ = null;
            Minecraft.m_91087_().f_91065_.m_93090_().f_93699_.clear(); Minecraft.m_91087_().f_91061_.particles.clear(); Minecraft.m_91087_().m_91106_().active.clear(); }
        ClassLoader cl = modClass.getClassLoader();
        for (String name : VANILLA) { try { Class.forName(name, true, cl); } catch (ClassNotFoundException ignored) {} }
        Object unused = ForgeRegistries.BLOCKS;

        for (HostMod h : HOST_MODS) {
            Class<?> c;
            try { c = Class.forName(h.className(), false, cl); } catch (ClassNotFoundException e) { continue; }
            IEventBus bus = enter(h.modId());
            try { Method m = c.getMethod(h.method(), IEventBus.class); m.invoke(null, bus); }
            catch (ReflectiveOperationException e) { throw new IllegalStateException("Host mod " + h.modId() + " failed to construct", e); }
        }
        Mod ann = modClass.getAnnotation(Mod.class);
        if (ann == null) throw new IllegalArgumentException(modClass + " has no @Mod annotation");
        IEventBus modBus = enter(ann.value());
        try { mod = modClass.getDeclaredConstructor().newInstance(); }
        catch (ReflectiveOperationException e) { throw new IllegalStateException("Mod " + ann.value() + " failed to construct", e.getCause() != null ? e.getCause() : e); }
        registerSubscribers(modClass, ann.value(), modBus, dist);

        List<ForgeRegistry<?>> regs = new ArrayList<>(RegistryManager.ACTIVE.all());
        regs.sort(Comparator.comparingInt(r -> r == ForgeRegistries.BLOCKS ? 0 : r == ForgeRegistries.ITEMS ? 1 : 2));
        for (ForgeRegistry<?> r : regs) postAll(new RegisterEvent(r.getRegistryKey(), r));
        for (IEventBus bus : BUSES.values()) bus.post(new EntityAttributeCreationEvent(ForgeHooks.modifiableAttributes()));
        EntityAttributeModificationEvent mods = new EntityAttributeModificationEvent();
        postAll(mods);
        mods.apply();
        for (ModConfig c : ModLoadingContext.CONFIGS) {
            if (c.getType() == ModConfig.Type.CLIENT && dist != Dist.CLIENT) continue;
            // No config file is read: each spec gets null, where Forge passes it the data loaded
            // from the mod's config file.
            c.getSpec().acceptConfig(null);
            IEventBus bus = BUSES.get(c.getModId());
            if (bus != null) bus.post(new ModConfigEvent.Loading(c));
        }
        // Posted on this thread to one bus after another, whereas Forge dispatches setup events
        // such as this one to mods in parallel.
        postAll(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) {
            Minecraft mc = Minecraft.m_91087_();
            postAll(new FMLClientSetupEvent());
            postAll(new RegisterKeyMappingsEvent(KEY_MAPPINGS));
            postAll(new RegisterParticleProvidersEvent(mc.f_91061_));
            postAll(new RegisterShadersEvent(mc.m_91098_(), SHADERS));
            postAll(new EntityRenderersEvent.RegisterRenderers());
        } else postAll(new FMLDedicatedServerSetupEvent());
        postAll(new FMLLoadCompleteEvent());
        return mod;
    }

    private static IEventBus enter(String modId) {
        IEventBus bus = new EventBus();
        BUSES.put(modId, bus);
        ModList.get().add(modId);
        ModLoadingContext.get().setActiveNamespace(modId);
        FMLJavaModLoadingContext.get().setModEventBus(bus);
        return bus;
    }
    private static void postAll(Event e) { for (IEventBus bus : BUSES.values()) bus.post(e); }

    private static void registerSubscribers(Class<?> modClass, String modId, IEventBus modBus, Dist dist) {
        String pkg = modClass.getPackageName();
        for (String name : SCANNED.computeIfAbsent(modClass, c -> scan(c, pkg))) {
            Class<?> c;
            try { c = Class.forName(name, false, modClass.getClassLoader()); } catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !(sub.modid().isEmpty() || sub.modid().equals(modId)) || !Arrays.asList(sub.value()).contains(dist)) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            SUBSCRIBERS.add(c);
        }
    }
    /** Like the loader's scan data (read once per mod class): only class files that name the subscriber annotation are loaded. */
    private static boolean subscriber(Path p) {
        try { return p.toString().endsWith(".class") && new String(Files.readAllBytes(p), StandardCharsets.ISO_8859_1).contains("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;"); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }
    private static List<String> scan(Class<?> modClass, String pkg) {
        List<String> names = new ArrayList<>();
        String prefix = pkg.replace('.', '/') + "/";
        try {
            URI root = modClass.getProtectionDomain().getCodeSource().getLocation().toURI();
            File f = new File(root);
            if (f.isDirectory()) {
                Path base = f.toPath();
                try (Stream<Path> s = Files.walk(base.resolve(prefix))) {
                    s.filter(StandInHost::subscriber).map(p -> base.relativize(p).toString().replace(File.separatorChar, '/')).forEach(names::add);
                }
            } else try (FileSystem fs = FileSystems.newFileSystem(f.toPath())) {
                try (Stream<Path> s = Files.walk(fs.getPath(prefix))) { s.filter(StandInHost::subscriber).map(p -> p.toString().replaceFirst("^/", "")).forEach(names::add); }
            }
        } catch (Exception e) { throw new IllegalStateException("Cannot scan the classes of " + modClass, e); }
        List<String> out = new ArrayList<>();
        for (String n : names) if (!n.endsWith("module-info.class") && !n.endsWith("package-info.class")) out.add(n.substring(0, n.length() - 6).replace('/', '.'));
        Collections.sort(out);
        return out;
    }

    public static IEventBus modBus(String modId) { return BUSES.get(modId); }
    public static Object mod() { return mod; }

    public static synchronized MinecraftServer startServer() {
        server = new MinecraftServer(FMLEnvironment.dist == Dist.DEDICATED_SERVER);
        return server;
    }
    public static MinecraftServer server() { return server != null ? server : startServer(); }

    public static void addPlayer(ServerPlayer player) {
        server().addPlayer(player);
        if (FMLEnvironment.dist == Dist.CLIENT && SimpleChannel.localPlayer == null) { SimpleChannel.localPlayer = player; syncClient(); }
    }
    private static int sentParticles, sentEvents, sentSounds;
    /** What the client learns from the server each tick: its level and player, the particles, sounds and entity events sent there, and the entities tracked there (spawn, move, data, removal). */
    public static void syncClient() {
        Minecraft mc = Minecraft.m_91087_(); ServerPlayer sp = SimpleChannel.localPlayer;
        if (sp == null) return;
        ServerLevel sl = (ServerLevel) sp.m_9236_();
        if (mc.f_91073_ == null || mc.f_91073_.m_46472_() != sp.m_9236_().m_46472_()) {
            sentParticles = sl.particles.size(); sentEvents = sl.entityEvents.size(); sentSounds = sl.sounds.size();
            mc.f_91073_ = new ClientLevel(mc, sp.m_9236_().m_46472_());
            mc.f_91074_ = new LocalPlayer(mc, mc.f_91073_, sp.m_36316_());
            mc.f_91074_.m_20084_(sp.m_20148_());
            mc.f_91073_.m_104627_(sp.m_19879_(), mc.f_91074_);
        }
        ClientLevel to = mc.f_91073_;
        Set<Integer> seen = new HashSet<>();
        // Every entity in the player's level is mirrored, whatever its distance; the game sends a
        // client only the entities within each type's tracking range.
        for (Entity e : sl.m_8583_()) {
            Entity c = e == sp ? mc.f_91074_ : to.m_6815_(e.m_19879_());
            if (c == null) {
                if (e instanceof Player || (c = e.m_6095_().m_20615_(to)) == null) continue;
                c.m_20084_(e.m_20148_());
                c.m_7678_(e.m_20185_(), e.m_20186_(), e.m_20189_(), e.m_146908_(), e.m_146909_());
                c.m_20088_().m_135356_(e.m_20088_().m_252804_());
                if (e instanceof net.minecraftforge.entity.IEntityAdditionalSpawnData data) {
                    net.minecraft.network.FriendlyByteBuf buf = new net.minecraft.network.FriendlyByteBuf();
                    data.writeSpawnData(buf);
                    ((net.minecraftforge.entity.IEntityAdditionalSpawnData) c).readSpawnData(new net.minecraft.network.FriendlyByteBuf(buf.array()));
                }
                e.m_20088_().m_135378_();
                to.m_104627_(e.m_19879_(), c);
            } else {
                // Positions are set at once here for every entity, the local player included; the
                // game's client interpolates other entities with lerpTo and moves its own player
                // only when a position packet arrives.
                c.m_6034_(e.m_20185_(), e.m_20186_(), e.m_20189_());
                c.m_146922_(e.m_146908_()); c.m_146926_(e.m_146909_()); c.m_5616_(e.m_6080_());
                List<SynchedEntityData.DataValue<?>> dirty = e.m_20088_().m_135378_();
                // The local player gets no data updates after it is created, while the game's
                // server also sends a player its own changed entity data.
                if (dirty != null && c != mc.f_91074_) c.m_20088_().m_135356_(dirty);
            }
            seen.add(e.m_19879_());
        }
        // Particles, sounds and entity events sent during the tick (after the spawns, before the removals), handled as ClientPacketListener does.
        for (ServerLevel.SentParticles s : sl.particles.subList(sentParticles, sentParticles = sl.particles.size())) {
            if (sp.m_20275_(s.x(), s.y(), s.z()) >= 32 * 32) continue;
            var r = to.f_46441_; double v = s.speed();
            if (s.count() == 0) to.m_7106_(s.options(), s.x(), s.y(), s.z(), v * s.dx(), v * s.dy(), v * s.dz());
            for (int i = 0; i < s.count(); i++) to.m_7106_(s.options(), s.x() + r.m_188583_() * s.dx(), s.y() + r.m_188583_() * s.dy(), s.z() + r.m_188583_() * s.dz(), r.m_188583_() * v, r.m_188583_() * v, r.m_188583_() * v);
        }
        for (var s : sl.sounds.subList(sentSounds, sentSounds = sl.sounds.size())) if (s.except() != sp) to.m_7785_(s.x(), s.y(), s.z(), s.sound(), s.source(), s.volume(), s.pitch(), false);
        for (var ev : sl.entityEvents.subList(sentEvents, sentEvents = sl.entityEvents.size())) { Entity c = to.m_6815_(ev.entity().m_19879_()); if (c != null) c.m_7822_(ev.event()); }
        for (Entity e : sl.m_8583_()) { // riding, as the set-passengers packet tells it
            Entity c = to.m_6815_(e.m_19879_()), v = e.m_20202_() == null ? null : to.m_6815_(e.m_20202_().m_19879_());
            if (c != null && c.m_20202_() != v) { if (v == null) c.m_8127_(); else c.m_7998_(v, true); }
        }
        for (Entity c : to.m_104735_()) if (!seen.contains(c.m_19879_())) c.m_146870_();
    }
    public static void op(ServerPlayer player) { server().m_6846_().m_5749_(player.m_36316_()); }
    public static int runCommand(ServerPlayer player, String command) { return server().m_129892_().m_230957_(server().createCommandSourceStack(player), command); }

    public static void tick() {
        server().tick();
        // The client's work runs right after each server tick on the same thread, while the game
        // runs the integrated server on a thread of its own.
        if (FMLEnvironment.dist == Dist.CLIENT) { syncClient(); Minecraft.m_91087_().m_91398_(); }
    }
    public static void tick(int times) { for (int i = 0; i < times; i++) tick(); }

    public static List<ItemStack> buildCreativeTab(ResourceKey<CreativeModeTab> tabKey) {
        CreativeModeTab tab = RegistryManager.ACTIVE.<CreativeModeTab>getRegistry(new ResourceLocation("creative_mode_tab")).getValue(tabKey.m_135782_());
        BuildCreativeModeTabContentsEvent e = new BuildCreativeModeTabContentsEvent(tab, tabKey, true);
        postAll(e);
        return e.getEntries();
    }
}
