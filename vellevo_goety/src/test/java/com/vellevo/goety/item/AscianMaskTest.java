/*
 * Checks that the Ascian mask is only valid in a Curios head slot. Once worn, it adds a second
 * head slot and changes spell power, cooldown reduction and resistance. Removing it drops the
 * extra slot and the spell power again. A tick follows each change to the head slot, before the
 * resulting slots and attributes are read.
 */
package com.vellevo.goety.item;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.vellevo.goety.VelleVoGoety;
import com.vellevo.goety.registry.*;
import com.vellevo.library.combat.VelleVoCombatAttributes;
import java.util.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInHost;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.*;

class AscianMaskTest {
    @Test
    void maskEquipsOnlyInARealHeadSlotAndGivesItsModifiers() {
        StandInHost.load(VelleVoGoety.class, Dist.DEDICATED_SERVER);
        var s = StandInHost.server();
        ServerPlayer p = new ServerPlayer(s, s.m_129880_(Level.f_46428_), new GameProfile(UUID.randomUUID(), "p"));
        StandInHost.addPlayer(p);
        ItemStack mask = new ItemStack(HaloItemRegistry.ASCIAN_MASK.get());
        // The same mask stack is valid for head slot 0 but not for a ring slot.
        assertTrue(CuriosApi.isStackValid(new SlotContext("head", p, 0, false, true), mask));
        assertFalse(CuriosApi.isStackValid(new SlotContext("ring", p, 0, false, true), mask));
        List<ItemStack> head = CuriosApi.inventory(p).getCurios().get("head");
        head.set(0, mask);
        StandInHost.tick();
        // Wearing the mask grows the head slot list from 1 to 2.
        assertEquals(2, head.size());
        assertEquals(1.0D, p.m_21133_(SpellAttributeRegistry.SPELL_POWER.get()));
        // Cooldown reduction reads 1.1, and spell power 1.0.
        assertEquals(1.1D, p.m_21133_(SpellAttributeRegistry.COOLDOWN_REDUCTION.get()), 1e-9);
        var r = p.m_21051_(VelleVoCombatAttributes.RESISTANCE.get());
        // Resistance is multiplied by 1.1 over its base value rather than raised by a flat amount.
        assertEquals(1.1D * r.m_22115_(), r.m_22135_(), 1e-9);
        // The extra head slot, index 1, refuses the Hades halo.
        assertFalse(CuriosApi.isStackValid(new SlotContext("head", p, 1, false, true), new ItemStack(HaloItemRegistry.HALO_OF_HADES.get())));
        assertTrue(CuriosApi.isStackValid(new SlotContext("head", p, 0, false, true), mask));
        head.set(0, ItemStack.f_41583_);
        StandInHost.tick();
        // Clearing slot 0 shrinks head back to one slot and returns spell power to 0.
        assertEquals(1, head.size());
        assertEquals(0.0D, p.m_21133_(SpellAttributeRegistry.SPELL_POWER.get()));
    }
}
