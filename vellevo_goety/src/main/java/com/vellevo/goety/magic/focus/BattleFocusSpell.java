package com.vellevo.goety.magic.focus;

import com.Polarice3.Goety.api.items.magic.IWand;
import com.Polarice3.Goety.api.magic.ISpell;
import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.vellevo.goety.config.SpellConfig;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.phys.Vec3;

/**
 * A battle focus: strikes every enemy in a sphere in front of the caster with HITS damage
 * segments. The flower focus (flag true, a Wild spell) blooms and shoots petal arrows; with false
 * it is the Evernight focus (a Void spell) and cages each target in night.
 */
public class BattleFocusSpell implements ISpell {
    public static final int HITS = 3;
    private static final double RADIUS = 4.0D;
    private final boolean flower;

    public BattleFocusSpell(boolean flower) {
        this.flower = flower;
    }

    /** Damage of one segment: the base plus one per potency level, never below zero. */
    public static float damagePerHit(double base, int potency) {
        return (float) Math.max(0.0D, base + potency);
    }

    @Override
    public int defaultSoulCost() {
        return SpellConfig.soulCost(SpellConfig.BATTLE_FOCUS_SOULS);
    }

    @Override
    public int defaultCastDuration() {
        return 0;
    }

    @Override
    public int defaultSpellCooldown() {
        return SpellConfig.BATTLE_FOCUS_COOLDOWN.get();
    }

    @Override
    public SpellType getSpellType() {
        return flower ? SpellType.WILD : SpellType.VOID;
    }

    @Override
    public SpellStat defaultStats() {
        return new SpellStat(0, 0, 0, 0.0D, 0, 0.0F);
    }

    @Override
    public List<Enchantment> acceptedEnchantments() {
        return List.of(ModEnchantments.POTENCY.get(), ModEnchantments.RADIUS.get());
    }

    @Override
    public void SpellResult(ServerLevel level, LivingEntity caster, ItemStack staff, SpellStat stats) {
        ItemStack focus = IWand.getFocus(staff);
        int potency = stats.getPotency() + focus.getEnchantmentLevel(ModEnchantments.POTENCY.get());
        double radius = RADIUS + Mth.m_14008_(stats.getRadius() + focus.getEnchantmentLevel(ModEnchantments.RADIUS.get()), 0.0D, 4.0D);
        float damage = damagePerHit(SpellConfig.BATTLE_FOCUS_DAMAGE.get(), potency);
        // The sphere sits just in front of the caster, its centre one radius along the look.
        Vec3 center = caster.m_20182_().m_82549_(caster.m_20154_().m_82490_(radius));
        DamageSource source = caster.m_269291_().m_269104_(caster, caster);
        if (flower) BattleFocusEffectEntity.spawn(BattleFocusContent.FLOWER_CASTING.get(), level, caster.m_20182_(), Vec3.f_82478_, 20);
        for (LivingEntity target : BattleFocusCombat.sphereTargets(level, caster, center, radius)) {
            if (flower) {
                Vec3 from = caster.m_146892_();
                BattleFocusEffectEntity.spawn(BattleFocusContent.FLOWER_ARROW.get(), level, from, target.m_146892_().m_82546_(from).m_82490_(0.1D), 10);
            } else {
                BattleFocusEffectEntity.spawn(BattleFocusContent.EVERNIGHT_CAGE.get(), level, target.m_20182_(), Vec3.f_82478_, 30);
            }
            for (int i = 0; i < HITS && target.m_6084_() && caster.m_6084_(); i++) BattleFocusCombat.hurtSegment(target, source, damage);
        }
        if (flower) BattleFocusEffectEntity.spawn(BattleFocusContent.FLOWER_BURST_RIBBON.get(), level, center, Vec3.f_82478_, 20);
    }
}
