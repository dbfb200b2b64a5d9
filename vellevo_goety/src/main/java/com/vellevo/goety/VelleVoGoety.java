/*
 * Builds the mod when the loader constructs it. The constructor takes the mod event bus from the
 * Java mod loading context and passes it to each registry and content class. It then sets up the
 * network channel and registers five COMMON config specs. The init calls attach deferred registers
 * to the bus, so they must run here, during construction, before the registry events fire.
 */
package com.vellevo.goety;

import com.vellevo.goety.church.ChurchContent;
import com.vellevo.goety.config.ApollyonConfig;
import com.vellevo.goety.config.ApostleConfig;
import com.vellevo.goety.config.AscianKingConfig;
import com.vellevo.goety.config.SpellConfig;
import com.vellevo.goety.config.StaffConfig;
import com.vellevo.goety.halo.HadesHaloContent;
import com.vellevo.goety.magic.focus.BattleFocusContent;
import com.vellevo.goety.network.VelleVoGoetyNetwork;
import com.vellevo.goety.registry.ApollyonEntityRegistry;
import com.vellevo.goety.registry.ApollyonParticleRegistry;
import com.vellevo.goety.registry.ApollyonSoundRegistry;
import com.vellevo.goety.registry.AscianKingRegistry;
import com.vellevo.goety.registry.HadesEntityRegistry;
import com.vellevo.goety.registry.HaloItemRegistry;
import com.vellevo.goety.registry.SpellAttributeRegistry;
import com.vellevo.goety.registry.StaffItemRegistry;
import com.vellevo.goety.registry.VelleVoEffectRegistry;
import com.vellevo.goety.ritual.HadesRituals;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** The mod's start: hands the mod bus to every registry and content init, registers the configs and the channel. */
@Mod(VelleVoGoety.MODID)
public final class VelleVoGoety {
    public static final String MODID = "vellevo_goety";

    public VelleVoGoety() {
        // This is the mod bus, not the game bus: deferred registers listen here for registration
        // events.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        AscianKingRegistry.init(bus);
        VelleVoEffectRegistry.init(bus);
        HadesHaloContent.init(bus);
        ApollyonEntityRegistry.init(bus);
        HadesEntityRegistry.init(bus);
        ApollyonSoundRegistry.init(bus);
        ApollyonParticleRegistry.init(bus);
        ChurchContent.init(bus);
        HaloItemRegistry.init(bus);
        SpellAttributeRegistry.init(bus);
        StaffItemRegistry.init(bus);
        BattleFocusContent.init(bus);
        HadesRituals.init(bus);
        // Unlike the calls above, the network init takes no bus, but it is still set up during mod
        // construction.
        VelleVoGoetyNetwork.init();
        ModLoadingContext context = ModLoadingContext.get();
        // This spec gets the default COMMON file name Forge derives from the mod id. The other
        // four get explicit names such as vellevo_goety-apostle.toml, and each spec needs its own
        // file.
        context.registerConfig(ModConfig.Type.COMMON, AscianKingConfig.SPEC);
        context.registerConfig(ModConfig.Type.COMMON, ApostleConfig.SPEC, MODID + "-apostle.toml");
        context.registerConfig(ModConfig.Type.COMMON, ApollyonConfig.SPEC, MODID + "-apollyon.toml");
        context.registerConfig(ModConfig.Type.COMMON, StaffConfig.SPEC, MODID + "-staff.toml");
        context.registerConfig(ModConfig.Type.COMMON, SpellConfig.SPEC, MODID + "-spell.toml");
    }
}
