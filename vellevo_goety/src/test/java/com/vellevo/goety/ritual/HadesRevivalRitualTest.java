/*
 * Exercises reviving a dead Hades servant at a dark altar: its faded halo is used on the altar
 * after shadow essence was offered on the pedestal, and the servant returns 100 ticks later. The
 * use helper places the stack in the main hand and applies it to the top face of a block, and halo
 * finds the first halo item entity in the level.
 */
package com.vellevo.goety.ritual;

import static org.junit.jupiter.api.Assertions.*;

import com.Polarice3.Goety.common.blocks.ModBlocks;
import com.Polarice3.Goety.common.items.ModItems;
import com.Polarice3.Goety.config.MainConfig;
import com.mojang.authlib.GameProfile;
import com.vellevo.goety.VelleVoGoety;
import com.vellevo.goety.church.ChurchContent;
import com.vellevo.goety.entity.HadesServantEntity;
import com.vellevo.goety.registry.HadesEntityRegistry;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInHost;
import org.junit.jupiter.api.Test;

class HadesRevivalRitualTest {
    static final BlockPos ALTAR = new BlockPos(0, 64, 0), PEDESTAL = new BlockPos(3, 64, 2);
    ServerLevel level;

    ServerPlayer player(String name) {
        ServerPlayer p = new ServerPlayer(StandInHost.server(), level, new GameProfile(UUID.randomUUID(), name));
        StandInHost.addPlayer(p);
        return p;
    }

    InteractionResult use(ServerPlayer p, ItemStack stack, BlockPos at) {
        p.m_21008_(InteractionHand.MAIN_HAND, stack);
        return p.f_8941_.m_7179_(p, level, stack, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82539_(at), Direction.UP, at, false));
    }

    InteractionResult offerEssence(ServerPlayer p) {
        return use(p, new ItemStack(ModItems.SHADOW_ESSENCE.get()), PEDESTAL);
    }

    ItemEntity halo() {
        for (Entity e : level.m_8583_()) if (e instanceof ItemEntity i && i.m_32055_().m_150930_(ChurchContent.FADED_HALO.get())) return i;
        return null;
    }

    @Test
    void darkAltarRevivesOwnedServantOnceFromItsFadedHalo() {
        StandInHost.load(VelleVoGoety.class, Dist.DEDICATED_SERVER);
        level = StandInHost.server().m_129880_(Level.f_46428_);
        // The pedestal sits 3 blocks from the altar in x and 2 in z, and offerEssence always
        // targets it.
        level.m_7731_(ALTAR, ModBlocks.DARK_ALTAR.get().m_49966_(), 3);
        level.m_7731_(PEDESTAL, ModBlocks.PEDESTAL.get().m_49966_(), 3);
        ServerPlayer owner = player("owner"), other = player("other");
        HadesServantEntity servant = HadesEntityRegistry.HADES_SERVANT.get().m_20615_(level);
        servant.setTrueOwner(owner);
        level.m_7967_(servant);
        servant.m_6074_();
        // After m_6074_ and 21 ticks the servant's halo must lie in the level; the drop entity is
        // then removed, so only the held stack and its spare copy remain.
        StandInHost.tick(21);
        ItemEntity drop = halo();
        ItemStack stack = drop.m_32055_(), spare = stack.m_41777_();
        drop.m_146870_();
        // Without an essence offering, the altar refuses the halo.
        assertEquals(InteractionResult.PASS, use(owner, stack, ALTAR));
        assertEquals(InteractionResult.CONSUME, offerEssence(owner));
        // Refusals for a non-owner and for a maxServants of 0 leave the offering in place, so the
        // owner's next try still succeeds.
        assertEquals(InteractionResult.PASS, use(other, stack, ALTAR));
        MainConfig.SPEC.acceptConfig(Map.of("General.maxServants", 0));
        assertEquals(InteractionResult.PASS, use(owner, stack, ALTAR));
        MainConfig.SPEC.acceptConfig(null);
        assertEquals(InteractionResult.CONSUME, use(owner, stack, ALTAR));
        assertTrue(owner.m_21205_().m_41619_());
        // The servant is absent after 99 ticks and back on the hundredth, with the same UUID, full
        // health and a y of 65, one above the altar.
        StandInHost.tick(99);
        assertNull(level.m_8791_(servant.m_20148_()));
        StandInHost.tick(1);
        HadesServantEntity back = (HadesServantEntity) level.m_8791_(servant.m_20148_());
        assertEquals(owner.m_20148_(), back.getOwnerId());
        assertEquals(back.m_21233_(), back.m_21223_());
        assertTrue(back.m_6084_());
        assertEquals(ALTAR.m_123342_() + 1, back.m_20186_());
        assertNull(halo());
        // A spare halo cannot revive a servant that is alive, and after that servant is removed a
        // new essence offering is needed before the spare works.
        assertEquals(InteractionResult.PASS, use(owner, spare, ALTAR));
        back.m_146870_();
        assertEquals(InteractionResult.PASS, use(owner, spare, ALTAR));
        assertEquals(InteractionResult.CONSUME, offerEssence(owner));
        assertEquals(InteractionResult.CONSUME, use(owner, spare, ALTAR));
        // Setting maxServants to 0 while the revival is pending makes the next tick drop the halo
        // back and leave the servant absent.
        MainConfig.SPEC.acceptConfig(Map.of("General.maxServants", 0));
        StandInHost.tick();
        assertTrue(halo().m_32055_().m_150930_(ChurchContent.FADED_HALO.get()));
        assertNull(level.m_8791_(servant.m_20148_()));
    }
}
