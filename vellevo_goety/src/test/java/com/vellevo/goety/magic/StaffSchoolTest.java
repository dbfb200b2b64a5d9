/*
 * Checks that a staff's school is chosen through a key-opened client screen, stored on the server
 * player's stack and shown in its tooltip. It also checks that the school decides which servant a
 * necromancy spell summons and which spell types the staff accepts. The pick helper drives the
 * screen, and the summon helper casts a spell and reads back what appeared.
 */
package com.vellevo.goety.magic;

import static org.junit.jupiter.api.Assertions.*;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.entities.ally.Summoned;
import com.Polarice3.Goety.common.magic.Spell;
import com.Polarice3.Goety.common.magic.spells.necromancy.*;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.InputConstants;
import com.vellevo.goety.VelleVoGoety;
import com.vellevo.goety.client.FinalStaffSchoolScreen;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class StaffSchoolTest {
    static ItemStack staff(String id) { return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("vellevo_goety", id))); }

    /**
     * Fails unless the key event opens FinalStaffSchoolScreen within one tick and the click then
     * closes it.
     */
    static void pick(Minecraft mc, int key, int school) {
        KeyMapping.m_90835_(InputConstants.m_84827_(key, 0));
        StandInHost.tick();
        assertInstanceOf(FinalStaffSchoolScreen.class, mc.f_91080_);
        // School buttons form a three-column grid indexed by ordinal, 104 apart across and 26
        // apart down; ordinal 4 gives column 1 and row 1, so x = 63 + 104 = 167 and y = 85 + 26 =
        // 111.
        mc.f_91067_.mouseX = 213 - 150 + school % 3 * 104; mc.f_91067_.mouseY = 120 - 35 + school / 3 * 26;
        mc.f_91067_.m_91530_(0, 0, 1, 0);
        assertNull(mc.f_91080_);
    }

    @Test
    void schoolKeyScreenAndPacketStoreTheSchoolShownInTheTooltip() {
        StandInHost.load(VelleVoGoety.class, Dist.CLIENT);
        var s = StandInHost.server(); ServerLevel l = s.m_129880_(Level.f_46428_);
        ServerPlayer p = new ServerPlayer(s, l, new GameProfile(UUID.randomUUID(), "p")); StandInHost.addPlayer(p);
        Minecraft mc = Minecraft.m_91087_();
        var lp = mc.f_91074_;
        ItemStack fin = staff("final_staff"), asc = staff("ascian_staff");
        // The server player holds the staffs in slots 0 and 40 and the client player holds
        // m_41777_ results of them, so the later checks on fin and asc pass only if the choice
        // reaches the server stacks.
        p.m_150109_().m_6836_(0, fin); p.m_150109_().m_6836_(40, asc);
        lp.m_150109_().m_6836_(0, fin.m_41777_()); lp.m_150109_().m_6836_(40, asc.m_41777_());
        pick(mc, GLFW.GLFW_KEY_V, FinalStaffSchool.FROST.ordinal());
        assertEquals(FinalStaffSchool.FROST, FinalStaffSchool.get(fin));
        // Key V did not touch the ascian staff, so it still reports NETHER.
        assertEquals(FinalStaffSchool.NETHER, AscianStaffSchool.get(asc));
        List<String> tip = fin.m_41651_(p, TooltipFlag.f_256752_).stream().map(c -> c.getString()).toList();
        // The school line must come directly after the key hint line.
        assertEquals("School: Frost", tip.get(tip.indexOf("Press key.keyboard.v to choose a school") + 1));
        pick(mc, GLFW.GLFW_KEY_B, FinalStaffSchool.VOID.ordinal());
        assertEquals(FinalStaffSchool.VOID, AscianStaffSchool.get(asc));
        assertEquals(FinalStaffSchool.FROST, FinalStaffSchool.get(fin));
        assertTrue(asc.m_41651_(p, TooltipFlag.f_256752_).stream().anyMatch(c -> c.getString().equals("Press key.keyboard.b to choose the staff's school")));
    }

    /**
     * The loop keeps the last entity the level yields, so the result relies on the new summon
     * being visited last, and that summon must be owned by p.
     */
    static String summon(ServerLevel l, ServerPlayer p, Spell spell, ItemStack staff) {
        spell.SpellResult(l, p, staff, spell.defaultStats());
        Summoned made = null;
        for (var e : l.m_8583_()) made = (Summoned) e;
        assertSame(p, made.getTrueOwner());
        return ForgeRegistries.ENTITY_TYPES.getKey(made.m_6095_()).m_135815_();
    }

    @Test
    void staffSchoolPicksTheSummonAndTheSpellTypes() {
        StandInHost.load(VelleVoGoety.class, Dist.DEDICATED_SERVER);
        var s = StandInHost.server(); ServerLevel l = s.m_129880_(Level.f_46428_);
        ServerPlayer p = new ServerPlayer(s, l, new GameProfile(UUID.randomUUID(), "p"));
        ItemStack asc = staff("ascian_staff"), plain = staff("nether_staff_2");
        AscianStaffSchool.set(asc, FinalStaffSchool.FROST);
        assertEquals("frozen_zombie_servant", summon(l, p, new ZombieSpell(), asc));
        assertEquals("stray_servant", summon(l, p, new SkeletonSpell(), asc));
        // A final_staff with no school set gives the piglin servant, not the plain zombie.
        assertEquals("zpiglin_servant", summon(l, p, new ZombieSpell(), staff("final_staff")));
        assertEquals("zombie_servant", summon(l, p, new ZombieSpell(), plain));
        AscianStaffSchool.set(asc, FinalStaffSchool.GEO);
        assertEquals("skeleton_servant", summon(l, p, new SkeletonSpell(), asc));
        // With asc set to GEO, a NETHER spell is refused by asc but accepted by the plain staff,
        // and asc counts as GEOMANCY rather than NETHER.
        Spell nether = new ZombieSpell() { @Override public SpellType getSpellType() { return SpellType.NETHER; } };
        assertFalse(nether.rightStaff(asc));
        assertTrue(nether.rightStaff(plain));
        assertFalse(nether.typeStaff(asc, SpellType.NETHER));
        assertTrue(nether.typeStaff(asc, SpellType.GEOMANCY));
    }
}
