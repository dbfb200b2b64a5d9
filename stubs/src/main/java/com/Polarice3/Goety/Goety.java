/* Stand-in for the base mod Goety's main class. */
package com.Polarice3.Goety;

import com.Polarice3.Goety.client.particles.ModParticleTypes;
import com.Polarice3.Goety.common.effects.GoetyEffects;
import com.Polarice3.Goety.common.crafting.RitualRecipe;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.entities.ModEntityType;
import com.Polarice3.Goety.common.items.ModItems;
import com.Polarice3.Goety.config.MainConfig;
import com.Polarice3.Goety.init.ModSounds;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public final class Goety {
    public static final String MOD_ID = "goety";
    private static IEventBus initialized;

    private Goety() {}

    /**
     * The base mod registers its content when Forge loads it; this stub registers only when
     * called, and returns at once when given the same bus again.
     */
    public static synchronized void register(IEventBus modBus) {
        if (initialized == modBus) return;
        initialized = modBus;
        GoetyEffects.register(modBus);
        ModEntityType.register(modBus);
        ModSounds.register(modBus);
        ModParticleTypes.register(modBus);
        ModEnchantments.register(modBus);
        com.Polarice3.Goety.common.blocks.ModBlocks.register(modBus);
        ModItems.register(modBus);
        com.Polarice3.Goety.common.blocks.entities.ModBlockEntities.register(modBus);
        DeferredRegister<RecipeSerializer<?>> serializers = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, MOD_ID);
        serializers.register("ritual", () -> RitualRecipe::new);
        serializers.register(modBus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MainConfig.SPEC, "goety.toml");
    }
}
