/* Stand-in for Minecraft's Level (host stub). */
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;

public abstract class Level implements BlockGetter {
    private static final ResourceKey<net.minecraft.core.Registry<Level>> DIMENSION = ResourceKey.m_135788_(new ResourceLocation("dimension"));
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("the_nether"));
    public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("the_end"));

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final ResourceKey<Level> dimension;
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Map<Long, BlockState> blocks = new HashMap<>();
    private final Map<Long, BlockEntity> blockEntities = new HashMap<>();
    private DamageSources damageSources;
    protected long gameTime, dayTime;
    private Difficulty difficulty = Difficulty.NORMAL;
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<EntityEvent> entityEvents = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();

    public record PlayedSound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public record EntityEvent(Entity entity, byte event) {}

    protected Level(ResourceKey<Level> dimension, boolean clientSide) { this.dimension = dimension; this.f_46443_ = clientSide; }

    public ResourceKey<Level> m_46472_() { return dimension; }
    @Nullable public MinecraftServer m_7654_() { return null; }
    public long m_46467_() { return gameTime; }
    public Difficulty m_46791_() { return difficulty; }
    public DamageSources m_269111_() { if (damageSources == null) damageSources = new DamageSources(); return damageSources; }

    public int m_141937_() { return dimension == f_46428_ ? -64 : 0; }
    public int m_141928_() { return dimension == f_46428_ ? 384 : 256; }
    /**
     * Checks only the build height, so positions past Minecraft's horizontal world limit still
     * count as in bounds here.
     */
    public boolean m_46805_(BlockPos pos) { return !m_151570_(pos); }

    public boolean m_7967_(Entity e) {
        if (e.m_213877_() || entities.containsKey(e.m_19879_())) return false;
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(e, this))) return false;
        entities.put(e.m_19879_(), e);
        return true;
    }
    protected void purgeRemoved() {
        for (Entity e : List.copyOf(entities.values())) if (e.m_213877_()) {
            entities.remove(e.m_19879_());
            MinecraftForge.EVENT_BUS.post(new EntityLeaveLevelEvent(e, this));
        }
    }
    @Nullable public Entity m_6815_(int id) { Entity e = entities.get(id); return e == null || e.m_213877_() ? null : e; }
    protected List<Entity> live() { List<Entity> l = new ArrayList<>(); for (Entity e : entities.values()) if (!e.m_213877_()) l.add(e); return l; }
    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> p) {
        List<Entity> l = new ArrayList<>();
        for (Entity e : live()) if (e != except && e.m_20191_().m_82381_(box) && (p == null || p.test(e))) l.add(e);
        return l;
    }
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> p) {
        List<T> l = new ArrayList<>();
        for (Entity e : live()) if (type.isInstance(e) && e.m_20191_().m_82381_(box) && (p == null || p.test(type.cast(e)))) l.add(type.cast(e));
        return l;
    }
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> !e.m_5833_()); }
    public List<? extends Player> m_6907_() { List<Player> l = new ArrayList<>(); for (Entity e : live()) if (e instanceof Player p) l.add(p); return l; }
    @Nullable public Player m_46003_(UUID id) { for (Player p : m_6907_()) if (p.m_20148_().equals(id)) return p; return null; }
    @Nullable public Player m_5788_(double x, double y, double z, double dist, @Nullable Predicate<Entity> p) {
        Player best = null; double bestD = -1;
        for (Player pl : m_6907_()) {
            if (p != null && !p.test(pl)) continue;
            double d = pl.m_20275_(x, y, z);
            if ((dist < 0 || d < dist * dist) && (bestD < 0 || d < bestD)) { bestD = d; best = pl; }
        }
        return best;
    }
    @Nullable public Player m_45924_(double x, double y, double z, double dist, boolean creativePlayers) {
        return m_5788_(x, y, z, dist, creativePlayers ? e -> !e.m_5833_() && !((Player) e).m_7500_() : e -> !e.m_5833_());
    }
    @Nullable public Player m_45930_(Entity e, double dist) { return m_45924_(e.m_20185_(), e.m_20186_(), e.m_20189_(), dist, false); }

    private static long key(BlockPos p) { return ((long) p.m_123341_() & 0x3FFFFFF) << 38 | ((long) p.m_123343_() & 0x3FFFFFF) << 12 | (p.m_123342_() & 0xFFF); }
    /**
     * Unset positions give air even outside the build height, whereas Minecraft gives void air
     * there.
     */
    public BlockState m_8055_(BlockPos pos) { BlockState s = blocks.get(key(pos)); return s == null ? Blocks.f_50016_.m_49966_() : s; }
    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
    /**
     * The flags are ignored, so no neighbour or shape updates and no place or remove callbacks
     * run. When the block stays the same and only its state changes, the block entity keeps its
     * old state, whereas Minecraft hands it the new one.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (m_151570_(pos)) return false;
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(key(pos)); else blocks.put(key(pos), state);
        if (old.m_60734_() != state.m_60734_()) {
            BlockEntity be = blockEntities.remove(key(pos));
            if (be != null) be.m_7651_();
            if (state.m_60734_() instanceof EntityBlock eb) { BlockEntity n = eb.m_142194_(pos, state); if (n != null) m_151523_(n); }
        }
        return true;
    }
    public boolean m_46953_(BlockPos pos, boolean drop, @Nullable Entity by) { return m_7740_(pos, drop, by, 512); }
    public boolean m_7740_(BlockPos pos, boolean drop, @Nullable Entity by, int recursion) {
        // The drop flag and the entity are ignored, and the block always becomes air with no drops
        // or break effects, whereas Minecraft leaves the block's fluid in place.
        return !m_8055_(pos).m_60795_() && m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }
    @Nullable public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(key(pos)); }
    public void m_151523_(BlockEntity be) {
        BlockPos pos = be.m_58899_();
        if (m_8055_(pos).m_60734_() != be.m_58900_().m_60734_()) return;
        be.m_142339_(this); be.m_6339_();
        BlockEntity old = blockEntities.put(key(pos), be);
        if (old != null && old != be) old.m_7651_();
    }
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void tickBlockEntities() {
        for (BlockEntity be : List.copyOf(blockEntities.values())) {
            if (be.m_58901_() || !(be.m_58900_().m_60734_() instanceof EntityBlock eb)) continue;
            BlockEntityTicker t = eb.m_142354_(this, be.m_58900_(), be.m_58903_());
            if (t != null) t.m_155252_(this, be.m_58899_(), be.m_58900_(), be);
        }
    }

    public Iterable<VoxelShape> m_186434_(@Nullable Entity e, AABB box) {
        List<VoxelShape> l = new ArrayList<>();
        for (int x = (int) Math.floor(box.f_82288_ - 1e-7); x <= (int) Math.floor(box.f_82291_ + 1e-7); x++)
            for (int y = (int) Math.floor(box.f_82289_ - 1e-7); y <= (int) Math.floor(box.f_82292_ + 1e-7); y++)
                for (int z = (int) Math.floor(box.f_82290_ - 1e-7); z <= (int) Math.floor(box.f_82293_ + 1e-7); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    VoxelShape s = m_8055_(pos).m_60812_(this, pos);
                    if (s.m_83281_()) continue;
                    VoxelShape moved = s.m_83216_(x, y, z);
                    for (AABB b : moved.m_83299_()) if (b.m_82381_(box)) { l.add(moved); break; }
                }
        return l;
    }
    /**
     * Only block shapes are checked, so colliding entities and the world border never block here,
     * unlike Minecraft.
     */
    public boolean m_45756_(@Nullable Entity e, AABB box) { return !m_186434_(e, box).iterator().hasNext(); }

    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent s, SoundSource src, float vol, float pitch) { sounds.add(new PlayedSound(except, x, y, z, s, src, vol, pitch)); }
    public void m_5594_(@Nullable Player except, BlockPos p, SoundEvent s, SoundSource src, float vol, float pitch) { m_6263_(except, p.m_123341_() + 0.5, p.m_123342_() + 0.5, p.m_123343_() + 0.5, s, src, vol, pitch); }
    public void m_7785_(double x, double y, double z, SoundEvent s, SoundSource src, float vol, float pitch, boolean delay) {}
    public void m_7106_(ParticleOptions o, double x, double y, double z, double dx, double dy, double dz) {}
    public void m_7605_(Entity e, byte event) { entityEvents.add(new EntityEvent(e, event)); }

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }
    public Explosion m_254849_(@Nullable Entity src, double x, double y, double z, float r, ExplosionInteraction i) { return m_255391_(src, x, y, z, r, false, i); }
    public Explosion m_255391_(@Nullable Entity src, double x, double y, double z, float r, boolean fire, ExplosionInteraction i) { return m_254951_(src, null, null, x, y, z, r, fire, i); }
    public Explosion m_254951_(@Nullable Entity src, @Nullable DamageSource dmg, @Nullable ExplosionDamageCalculator calc, double x, double y, double z, float r, boolean fire, ExplosionInteraction i) {
        // Every interaction but NONE destroys blocks without decay, with no game rules read and no
        // cancellable start event, whereas Minecraft picks KEEP, DESTROY or DESTROY_WITH_DECAY
        // from game rules.
        Explosion ex = new Explosion(this, src, dmg, calc, x, y, z, r, fire, i == ExplosionInteraction.NONE ? Explosion.BlockInteraction.KEEP : Explosion.BlockInteraction.DESTROY);
        ex.m_46061_();
        ex.m_46075_(true);
        explosions.add(ex);
        return ex;
    }
}
