/* Stand-in for the base mod's ModBlocks. */
package com.Polarice3.Goety.common.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "goety");
    public static final RegistryObject<Block> DARK_ALTAR = BLOCKS.register("dark_altar", () -> new DarkAltarBlock(BlockBehaviour.Properties.m_284310_().m_60913_(5.0F, 1200.0F)));
    public static final RegistryObject<Block> PEDESTAL = BLOCKS.register("pedestal", () -> new PedestalBlock(BlockBehaviour.Properties.m_284310_()));

    private ModBlocks() {}

    public static void register(IEventBus modBus) { BLOCKS.register(modBus); }
}
