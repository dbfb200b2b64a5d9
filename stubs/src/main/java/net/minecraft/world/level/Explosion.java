/* Stand-in for Minecraft's Explosion (host stub). */
package net.minecraft.world.level;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    public enum BlockInteraction { KEEP, DESTROY, DESTROY_WITH_DECAY }
    private final Level level;
    @Nullable private final Entity source;
    private final double x, y, z;
    private final float radius;
    private final boolean fire;
    private final BlockInteraction interaction;
    private final DamageSource damageSource;
    private final ExplosionDamageCalculator calc;
    private final List<BlockPos> toBlow = new ArrayList<>();
    private final Map<Player, Vec3> hitPlayers = new HashMap<>();
    public final Map<Entity, Float> hurt = new LinkedHashMap<>();

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, boolean fire, BlockInteraction i) { this(level, source, null, null, x, y, z, radius, fire, i); }
    public Explosion(Level level, @Nullable Entity source, @Nullable DamageSource dmg, @Nullable ExplosionDamageCalculator calc, double x, double y, double z, float radius, boolean fire, BlockInteraction i) {
        this.level = level; this.source = source; this.x = x; this.y = y; this.z = z; this.radius = radius; this.fire = fire; this.interaction = i;
        this.damageSource = dmg != null ? dmg : level.m_269111_().m_269093_(source, m_252906_());
        this.calc = calc != null ? calc : new ExplosionDamageCalculator();
    }

    /**
     * Unlike Minecraft, this fires no Forge detonate event, also hurts entities that ignore
     * explosions, and never reduces knockback for protection enchantments.
     */
    public void m_46061_() {
        if (interaction != BlockInteraction.KEEP) collectBlocks();
        double r2 = radius * 2;
        Vec3 c = new Vec3(x, y, z);
        for (Entity e : level.m_6249_(source, new AABB(x - r2 - 1, y - r2 - 1, z - r2 - 1, x + r2 + 1, y + r2 + 1, z + r2 + 1), null)) {
            double dist = Math.sqrt(e.m_20238_(c)) / r2;
            if (dist > 1) continue;
            // Uses eye height for every entity, whereas Minecraft uses feet height for primed TNT.
            double dx = e.m_20185_() - x, dy = e.m_20188_() - y, dz = e.m_20189_() - z, len = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (len == 0) continue;
            double impact = (1 - dist) * m_46064_(c, e);
            float dmg = (float) (int) ((impact * impact + impact) / 2 * 7 * r2 + 1);
            if (e.m_6469_(damageSource, dmg)) hurt.put(e, dmg);
            e.m_20256_(e.m_20184_().m_82520_(dx / len * impact, dy / len * impact, dz / len * impact));
            // Records the centre rather than the knockback vector, and leaves out every creative
            // player, whereas Minecraft leaves out only those that are flying.
            if (e instanceof Player p && !p.m_5833_() && !p.m_7500_()) hitPlayers.put(p, c);
        }
    }

    public static float m_46064_(Vec3 c, Entity e) {
        AABB b = e.m_20191_();
        double sx = 1 / ((b.f_82291_ - b.f_82288_) * 2 + 1), sy = 1 / ((b.f_82292_ - b.f_82289_) * 2 + 1), sz = 1 / ((b.f_82293_ - b.f_82290_) * 2 + 1);
        if (sx < 0 || sy < 0 || sz < 0) return 0;
        int seen = 0, all = 0;
        for (double i = 0; i <= 1; i += sx) for (double j = 0; j <= 1; j += sy) for (double k = 0; k <= 1; k += sz) {
            Vec3 p = new Vec3(b.f_82288_ + (b.f_82291_ - b.f_82288_) * i, b.f_82289_ + (b.f_82292_ - b.f_82289_) * j, b.f_82290_ + (b.f_82293_ - b.f_82290_) * k);
            if (e.m_9236_().m_45547_(new ClipContext(p, c, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, e)).m_6662_() == HitResult.Type.MISS) seen++;
            all++;
        }
        return all == 0 ? 0 : (float) seen / all;
    }

    private void collectBlocks() {
        Set<BlockPos> set = new HashSet<>();
        for (int i = 0; i < 16; i++) for (int j = 0; j < 16; j++) for (int k = 0; k < 16; k++) {
            if (i != 0 && i != 15 && j != 0 && j != 15 && k != 0 && k != 15) continue;
            double dx = i / 15.0 * 2 - 1, dy = j / 15.0 * 2 - 1, dz = k / 15.0 * 2 - 1, len = Math.sqrt(dx * dx + dy * dy + dz * dz);
            dx /= len; dy /= len; dz /= len;
            float power = radius * (0.7F + level.f_46441_.m_188501_() * 0.6F);
            for (double px = x, py = y, pz = z; power > 0; power -= 0.22500001F, px += dx * 0.3, py += dy * 0.3, pz += dz * 0.3) {
                BlockPos pos = BlockPos.m_274561_(px, py, pz);
                if (!level.m_46805_(pos)) break;
                power -= (calc.resistance(this, level, pos, level.m_8055_(pos)) + 0.3F) * 0.3F;
                if (power > 0 && !level.m_8055_(pos).m_60795_()) set.add(pos);
            }
        }
        toBlow.addAll(set);
    }

    /**
     * Only sets each collected position to air and ignores both the effects and fire flags, so
     * there is no sound, particles, drops or fire, unlike Minecraft.
     */
    public void m_46075_(boolean effects) { for (BlockPos p : toBlow) level.m_7731_(p, Blocks.f_50016_.m_49966_(), 3); }

    @Nullable public Entity m_253049_() { return source; }
    @Nullable public LivingEntity m_252906_() { return source instanceof LivingEntity l ? l : null; }
}
