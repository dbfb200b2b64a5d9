package com.vellevo.goety.combat;

import com.vellevo.goety.halo.HadesHaloContents;

import java.util.List;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The potion effect each halo grants its wearer. Granted effects are ambient, hidden and last
 * DURATION ticks, refreshed while worn; that shape is what marks an effect as owned by a halo.
 */
public final class HaloPotionEffects {
    public static final int DURATION = 60;
    private static final Map<String, MobEffect> GRANTS = Map.ofEntries(
            Map.entry("halo_of_hades", MobEffects.f_19606_),
            Map.entry("halo_of_the_risen", MobEffects.f_19605_),
            Map.entry("halo_of_the_abhorrent", MobEffects.f_19606_),
            Map.entry("halo_of_the_defiler", MobEffects.f_19600_),
            Map.entry("halo_of_the_dark", MobEffects.f_19611_),
            Map.entry("halo_of_the_great_shadow", MobEffects.f_19596_),
            Map.entry("halo_of_the_witch_king", MobEffects.f_19616_),
            Map.entry("halo_of_the_pyre_lord", MobEffects.f_19607_),
            Map.entry("halo_of_the_profane", MobEffects.f_19617_),
            Map.entry("halo_of_the_cruel", MobEffects.f_19598_),
            Map.entry("halo_of_the_terrible", MobEffects.f_19603_),
            Map.entry("halo_of_the_glorious", MobEffects.f_19621_),
            Map.entry("halo_of_the_atrocious", MobEffects.f_19608_));

    /** The effect a halo item grants, or null for anything that is not one of this mod's halos. */
    public static MobEffect grant(Item halo) {
        var key = halo == null ? null : ForgeRegistries.ITEMS.getKey(halo);
        return key != null && HadesHaloContents.MODID.equals(key.m_135827_()) ? GRANTS.get(key.m_135815_()) : null;
    }

    /** The halos whose effects a worn stack gives: a halo of Hades adds its stored halos with potions on. */
    public static List<Item> sources(ItemStack stack) {
        return HadesHaloContents.isHades(stack) ? HadesHaloContents.potionSources(stack) : List.of(stack.m_41720_());
    }

    public static void apply(LivingEntity wearer, ItemStack stack) {
        for (Item source : sources(stack)) {
            MobEffect effect = grant(source);
            MobEffectInstance current = effect == null ? null : wearer.m_21124_(effect);
            // An effect from elsewhere (a potion, a beacon) is left alone.
            if (effect != null && (current == null || owned(current))) wearer.m_7292_(new MobEffectInstance(effect, DURATION, 0, true, false));
        }
    }

    /**
     * Removes the effect that halo granted, unless one of the remaining sources grants the same
     * effect or the wearer's instance did not come from a halo.
     */
    public static void removeOwned(Item halo, LivingEntity wearer, List<Item> sources) {
        MobEffect effect = grant(halo);
        if (effect == null || sources.stream().anyMatch(source -> grant(source) == effect)) return;
        MobEffectInstance current = wearer.m_21124_(effect);
        if (current != null && owned(current)) wearer.m_21195_(effect);
    }

    private static boolean owned(MobEffectInstance instance) {
        return instance.m_19571_() && instance.m_19564_() == 0 && instance.m_19557_() <= DURATION;
    }

    private HaloPotionEffects() {
    }
}
