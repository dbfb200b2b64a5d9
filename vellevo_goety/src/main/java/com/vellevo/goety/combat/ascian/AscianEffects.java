/*
 * Turns configured effect strings into mob effects and applies them, finds standing ground below a
 * point for ground-anchored attacks, and tests boxes against spheres. parse feeds both apply,
 * which keeps lasting aura effects topped up, and hit, which adds the on-hit effects for each
 * combo step as read from configuration.
 */
package com.vellevo.goety.combat.ascian;

import com.vellevo.goety.config.AscianKingConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public final class AscianEffects {
    public record Effect(MobEffect type, int level, int ticks) {
    }

    /**
     * Each entry has the form namespace:path:level, plus a fourth ticks field unless permanent;
     * for example, minecraft:slowness:2:100 becomes level index 1 lasting 100 ticks. Entries with
     * the wrong field count, an unknown effect, a non-positive number, or anything that throws
     * while parsing are skipped without notice.
     */
    public static List<Effect> parse(List<? extends String> definitions, boolean permanent) {
        List<Effect> result = new ArrayList<>();
        for (String definition : definitions) {
            try {
                String[] parts = definition.split(":");
                if (parts.length != (permanent ? 3 : 4)) continue;
                MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(parts[0], parts[1]));
                int oneBasedLevel = Integer.parseInt(parts[2]);
                // Permanent effects get a fixed 220 ticks and rely on apply refreshing them before
                // they run out.
                int ticks = permanent ? 220 : Integer.parseInt(parts[3]);
                if (effect != null && oneBasedLevel > 0 && ticks > 0) {
                    result.add(new Effect(effect, oneBasedLevel - 1, ticks));
                }
            } catch (RuntimeException ignored) {
            }
        }
        return result;
    }

    public static void apply(LivingEntity target, List<? extends String> definitions, boolean permanent) {
        for (Effect effect : parse(definitions, permanent)) {
            MobEffectInstance active = target.m_21124_(effect.type());
            // Re-applies only when the effect is absent, weaker than configured, or down to under
            // 60 ticks, so calling this every tick does not restart effects constantly.
            if (active == null || active.m_19564_() < effect.level() || active.m_19557_() < 60) {
                target.m_147207_(new MobEffectInstance(effect.type(), effect.ticks(), effect.level(), true, true), permanent ? target : null);
            }
        }
    }

    public static void hit(LivingEntity target, int comboIndex) {
        // Clamps the combo index onto the six config rows: index 1 uses row 0, indices 6 and above
        // use row 5, and 0 or less also falls to row 0.
        int row = Math.max(0, Math.min(5, comboIndex - 1));
        for (Effect effect : parse(AscianKingConfig.HIT_EFFECTS.get(row).get(), false)) {
            target.m_7292_(new MobEffectInstance(effect.type(), effect.ticks(), effect.level(), true, true));
        }
    }

    public static Vec3 ground(Level level, double x, double nearY, double z) {
        int top = Math.min(level.m_151558_() - 1, (int) Math.floor(nearY));
        // Scans downward from the start height, stopping above the level's lowest bound, for the
        // first spot whose block below passes m_60783_ on its upward face and whose own block
        // fails m_280555_.
        for (int y = top; y > level.m_141937_(); y--) {
            BlockPos position = BlockPos.m_274561_(x, y, z);
            if (level.m_8055_(position.m_7495_()).m_60783_(level, position.m_7495_(), Direction.UP) && !level.m_8055_(position).m_280555_()) {
                return new Vec3(x, y + 0.06, z);
            }
        }
        // When no such spot exists, returns the start height itself, raised by the same 0.06.
        return new Vec3(x, nearY + 0.06, z);
    }

    public static Vec3 ground(LivingEntity caster, LivingEntity target) {
        // Starts 8 blocks above the higher of the two entities' heights, so a target standing
        // below or above the caster still finds the floor under it.
        return ground(caster.m_9236_(), target.m_20185_(), Math.max(target.m_20186_(), caster.m_20186_()) + 8, target.m_20189_());
    }

    public static boolean sphere(AABB box, Vec3 center, double radius) {
        // Each axis gives the gap between the box and the center, which is zero when the center
        // lies within that axis range; for a box spanning x 0 to 1 and a center at x 3, dx is 2.
        double dx = Math.max(box.f_82288_ - center.f_82479_, Math.max(0, center.f_82479_ - box.f_82291_));
        double dy = Math.max(box.f_82289_ - center.f_82480_, Math.max(0, center.f_82480_ - box.f_82292_));
        double dz = Math.max(box.f_82290_ - center.f_82481_, Math.max(0, center.f_82481_ - box.f_82293_));
        return dx * dx + dy * dy + dz * dz <= radius * radius;
    }

    private AscianEffects() {
    }
}
