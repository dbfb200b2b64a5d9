package com.vellevo.goety.ritual;

import com.Polarice3.Goety.common.blocks.entities.DarkAltarBlockEntity;
import com.Polarice3.Goety.common.crafting.RitualRecipe;
import com.vellevo.goety.church.ChurchContent;
import com.vellevo.goety.registry.HadesEntityRegistry;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/** Joins the Hades revival ritual to the dark altar: its ritual kind and its recipe (a faded halo, 100 ticks). */
public final class HadesRituals {
    public static final ResourceLocation HADES_REVIVAL = new ResourceLocation("vellevo_goety", "hades_revival");
    public static final int DURATION = 100;

    private HadesRituals() {
    }

    public static void init(IEventBus modBus) {
        modBus.addListener((FMLCommonSetupEvent event) -> event.enqueueWork(HadesRituals::register));
    }

    /** Runs after registration, when the faded halo and the servant type exist. */
    public static void register() {
        DarkAltarBlockEntity.registerRitual(HADES_REVIVAL, HadesRevivalRitual::new);
        DarkAltarBlockEntity.addRecipe(new RitualRecipe(HADES_REVIVAL, HADES_REVIVAL,
                Ingredient.m_43929_(ChurchContent.FADED_HALO.get()), List.of(), HadesEntityRegistry.HADES_SERVANT.get(), DURATION));
    }
}
