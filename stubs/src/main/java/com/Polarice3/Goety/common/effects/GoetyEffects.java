/* Stand-in for the base mod's GoetyEffects. */
package com.Polarice3.Goety.common.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class GoetyEffects {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "goety");

    public static final RegistryObject<MobEffect> BUFF = good("buff", 0xE2A13C);
    public static final RegistryObject<MobEffect> FIERY_AURA = good("fiery_aura", 0xFF6A00);
    public static final RegistryObject<MobEffect> CHILL_HIDE = good("chill_hide", 0x9FD8FF);
    public static final RegistryObject<MobEffect> ELECTRIFIED = good("electrified", 0xF4F46A);
    public static final RegistryObject<MobEffect> DEFLECTIVE = good("deflective", 0xC0C0C0);
    public static final RegistryObject<MobEffect> BURN_HEX = bad("burn_hex", 0x8B0000);
    public static final RegistryObject<MobEffect> STUNNED = bad("stunned", 0xFFFF99);
    public static final RegistryObject<MobEffect> FLAMMABLE = bad("flammable", 0xD05A00);
    public static final RegistryObject<MobEffect> FREEZING = bad("freezing", 0x76B6E0);
    public static final RegistryObject<MobEffect> PLUNGE = bad("plunge", 0x3B3B6D);
    public static final RegistryObject<MobEffect> BUSTED = bad("busted", 0x6D4B3B);
    public static final RegistryObject<MobEffect> SPASMS = bad("spasms", 0x9ACD32);
    public static final RegistryObject<MobEffect> VOID_TOUCHED = bad("void_touched", 0x2B0040);
    public static final RegistryObject<MobEffect> DOOM = bad("doom", 0x1A1A1A);

    private GoetyEffects() {}

    public static void register(IEventBus modBus) { EFFECTS.register(modBus); }

    private static RegistryObject<MobEffect> good(String id, int color) { return EFFECTS.register(id, () -> new GoetyEffect(MobEffectCategory.BENEFICIAL, color)); }
    private static RegistryObject<MobEffect> bad(String id, int color) { return EFFECTS.register(id, () -> new GoetyEffect(MobEffectCategory.HARMFUL, color)); }

    public static class GoetyEffect extends MobEffect {
        public GoetyEffect(MobEffectCategory category, int color) { super(category, color); }
    }
}
