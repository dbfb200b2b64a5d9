package com.vellevo.goety.item;

import com.vellevo.goety.church.ChurchContent;
import com.vellevo.goety.entity.HadesServantEntity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * What a fallen Hades servant leaves: its saved data under "entity" and its owner under "Owner".
 * The revival ritual reads both; a stack with no tag belongs to nobody.
 */
public class FadedHaloItem extends Item {
    public static final String ENTITY = "entity";
    public static final String OWNER = "Owner";

    public FadedHaloItem(Item.Properties properties) {
        super(properties);
    }

    public static boolean belongsTo(ItemStack stack, Player player) {
        CompoundTag tag = stack.m_41783_();
        return player != null && tag != null && tag.m_128425_(ENTITY, 10) && tag.m_128403_(OWNER)
                && tag.m_128342_(OWNER).equals(player.m_20148_());
    }

    /** A faded halo holding the servant as it is now, with its type id under "entity" (what Goety's getSummon reads). */
    public static ItemStack capture(HadesServantEntity servant) {
        ItemStack stack = new ItemStack(ChurchContent.FADED_HALO.get());
        CompoundTag data = servant.m_20240_(new CompoundTag());
        data.m_128359_(ENTITY, String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(servant.m_6095_())));
        CompoundTag tag = stack.m_41784_();
        tag.m_128365_(ENTITY, data);
        UUID owner = servant.getOwnerId();
        if (owner != null) tag.m_128362_(OWNER, owner);
        return stack;
    }
}
