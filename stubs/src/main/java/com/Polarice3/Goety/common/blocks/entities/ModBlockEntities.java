/* Stand-in for the base mod's ModBlockEntities. */
package com.Polarice3.Goety.common.blocks.entities;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "goety");
    public static final RegistryObject<BlockEntityType<DarkAltarBlockEntity>> DARK_ALTAR = BLOCK_ENTITIES.register("dark_altar",
            () -> BlockEntityType.Builder.m_155273_(DarkAltarBlockEntity::new, com.Polarice3.Goety.common.blocks.ModBlocks.DARK_ALTAR.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<PedestalBlockEntity>> PEDESTAL = BLOCK_ENTITIES.register("pedestal",
            () -> BlockEntityType.Builder.m_155273_(PedestalBlockEntity::new, com.Polarice3.Goety.common.blocks.ModBlocks.PEDESTAL.get()).m_58966_(null));

    private ModBlockEntities() {}

    public static void register(IEventBus modBus) { BLOCK_ENTITIES.register(modBus); }
}
