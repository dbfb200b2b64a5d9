/*
 * Turns one cast into one or more meteors. SpellResult adds focus enchantment levels to the cast
 * stats and clamps them into damage, lifetime, radius scale, burn ticks and aim range. It aims
 * once along the caster's look, then rotates that aim point around the caster for each fan angle
 * and spawns a ChaosMeteorEntity wherever a floor anchor is found. The fan size depends on what
 * the caster wears or has inherited.
 */
package com.vellevo.goety.magic.focus;

import com.Polarice3.Goety.api.items.magic.IWand;
import com.Polarice3.Goety.api.magic.ISpell;
import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.vellevo.goety.combat.HaloProtection;
import com.vellevo.goety.config.SpellConfig;
import com.vellevo.goety.registry.HaloItemRegistry;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The Ascian Meteor as a Nether spell: every cast calls down a fan of one or more meteors around
 * the caster's aim point.
 */
public final class ChaosMeteorSpell implements ISpell {
    public static final ChaosMeteorSpell INSTANCE = new ChaosMeteorSpell();

    /**
     * Every fan starts with 0, and only the meteor at angle 0 plays the cast sound, so each cast
     * has one sound.
     */
    private static final List<Float> SINGLE = List.of(0.0F);
    private static final List<Float> TRIPLE = List.of(0.0F, -22.5F, 22.5F);
    private static final List<Float> QUINTUPLE = List.of(0.0F, -15.0F, 15.0F, -30.0F, 30.0F);
    private static final ResourceLocation ASCIAN_MASK =
            new ResourceLocation("vellevo_goety", "ascian_mask");

    @Override
    public int defaultSoulCost() {
        return SpellConfig.soulCost(SpellConfig.CHAOS_METEOR_SOULS);
    }

    @Override
    public int defaultCastDuration() {
        return SpellConfig.CHAOS_METEOR_CAST.get();
    }

    @Override
    public int defaultSpellCooldown() {
        return SpellConfig.CHAOS_METEOR_COOLDOWN.get();
    }

    @Override
    public SpellType getSpellType() {
        return SpellType.NETHER;
    }

    @Override
    public SpellStat defaultStats() {
        return new SpellStat(0, 0, 0, 0.0D, 0, 0.0F);
    }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        return List.of(
                ModEnchantments.POTENCY.get(),
                ModEnchantments.DURATION.get(),
                ModEnchantments.RANGE.get(),
                ModEnchantments.RADIUS.get(),
                ModEnchantments.BURNING.get());
    }

    @Override
    public void SpellResult(ServerLevel level, LivingEntity caster, ItemStack staff, SpellStat stats) {
        ItemStack focus = IWand.getFocus(staff);
        int potency = stats.getPotency() + focus.getEnchantmentLevel(ModEnchantments.POTENCY.get());
        int duration = stats.getDuration() + focus.getEnchantmentLevel(ModEnchantments.DURATION.get());
        // Range enchantment levels count double. For example, level 3 with no stat bonus adds 6
        // blocks.
        int rangeBonus = stats.getRange() + focus.getEnchantmentLevel(ModEnchantments.RANGE.get()) * 2;
        double radius = stats.getRadius() + focus.getEnchantmentLevel(ModEnchantments.RADIUS.get());
        int burning = stats.getBurning() + focus.getEnchantmentLevel(ModEnchantments.BURNING.get());

        float damage = BattleFocusSpell.damagePerHit(SpellConfig.CHAOS_METEOR_DAMAGE.get(), potency);
        // Duration is clamped to 0 through 6, so lifetime runs from 45 to 105 ticks. Duration 2
        // gives 65.
        int lifetime = 45 + 10 * Mth.m_14045_(duration, 0, 6);
        // Radius is clamped to 0 through 4, so the scale runs from 1.0 to 1.2.
        double radiusScale = 1.0D + 0.05D * Mth.m_14008_(radius, 0.0D, 4.0D);
        // Each burning level adds 40 ticks. The upper clamp of 53,687,091 times 40 is
        // 2,147,483,640, which stays below the int limit.
        int fireTicks = 40 * Mth.m_14045_(burning, 0, 53_687_091);
        boolean traps = typeStaff(staff, SpellType.NETHER);
        // Aim range runs from 15 to 45 blocks.
        Vec3 probe = ChaosMeteorPath.aim(level, caster, 15 + Mth.m_14045_(rangeBonus, 0, 30));

        for (float angle : angles(caster)) {
            // Rotate the caster-to-aim offset around the caster by the fan angle (degrees to radians).
            Vec3 aimed = probe.m_82546_(caster.m_20182_()).m_82524_(-angle * 0.017453292F);
            Vec3 anchor = ChaosMeteorPath.anchor(level, caster, caster.m_20182_().m_82549_(aimed));
            // An unloaded probe gives no anchor, and only that meteor of the fan is skipped.
            if (anchor == null) {
                continue;
            }
            // Each meteor's yaw is the caster's yaw plus the same fan angle used to rotate its
            // aim.
            ChaosMeteorEntity.spawn(level, caster, anchor, caster.m_146908_() + angle, lifetime,
                    damage, radiusScale, fireTicks, traps, angle == 0.0F);
        }
    }

    /**
     * Yaw offsets of the meteor fan: five when the Halo of the Pyre Lord is inherited, three when it
     * or the Ascian Mask is worn, otherwise one.
     */
    private static List<Float> angles(LivingEntity caster) {
        Item pyre = HaloItemRegistry.HALO_OF_THE_PYRE_LORD.get();
        // Inheritance is checked first, so it wins over wearing the halo or the mask.
        if (HaloProtection.inherited(caster, pyre)) {
            return QUINTUPLE;
        }
        // A null lookup result skips the mask check, leaving only the worn halo to give three
        // meteors.
        Item mask = ForgeRegistries.ITEMS.getValue(ASCIAN_MASK);
        if (HaloProtection.wears(caster, pyre) || (mask != null && HaloProtection.wears(caster, mask))) {
            return TRIPLE;
        }
        return SINGLE;
    }

    private ChaosMeteorSpell() {
    }
}
