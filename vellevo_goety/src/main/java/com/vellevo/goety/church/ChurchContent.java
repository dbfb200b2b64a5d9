/*
 * Declares the altar block, its block item, its block entity type and the halo item on three
 * deferred registers under the mod namespace; init attaches all three registers to the mod bus.
 * The suppliers run only when the registry events fire. Blocks are registered before items and
 * block entity types, which is why the item and block entity suppliers can call
 * ASCIAN_ALTAR.get().
 */
package com.vellevo.goety.church;

import com.vellevo.goety.item.FadedHaloItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** The Ascian altar (block, item, block entity) and the faded halo. */
public final class ChurchContent {
    /**
     * Repeats the id from the mod class instead of referring to it, so the two strings must stay
     * equal.
     */
    private static final String MODID = "vellevo_goety";
    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MODID);

    public static final RegistryObject<Block> ASCIAN_ALTAR = BLOCKS.register("ascian_altar",
            () -> new AscianAltarBlock(BlockBehaviour.Properties.m_284310_().m_60913_(50.0F, 1200.0F)));
    public static final RegistryObject<Item> ASCIAN_ALTAR_ITEM = ITEMS.register("ascian_altar",
            () -> new BlockItem(ASCIAN_ALTAR.get(), new Item.Properties()));
    /**
     * The shared name ascian_altar does not clash with the block's or the item's, because each
     * lives in a separate registry.
     */
    public static final RegistryObject<BlockEntityType<AscianAltarEntity>> ASCIAN_ALTAR_ENTITY = BLOCK_ENTITIES.register("ascian_altar",
            () -> BlockEntityType.Builder.m_155273_(AscianAltarEntity::new, ASCIAN_ALTAR.get()).m_58966_(null));
    public static final RegistryObject<Item> FADED_HALO = ITEMS.register("faded_halo",
            () -> new FadedHaloItem(new Item.Properties().m_41487_(1)));

    /**
     * Call this once, with the mod event bus, during construction; entries declared above exist
     * only once their register is on the bus.
     */
    public static void init(IEventBus bus) {
        BLOCKS.register(bus);
        ITEMS.register(bus);
        BLOCK_ENTITIES.register(bus);
    }

    private ChurchContent() {
    }
}
