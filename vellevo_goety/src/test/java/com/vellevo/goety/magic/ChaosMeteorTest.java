/*
 * Casts spells from the ascian staff with a chosen focus and follows the results in the overworld.
 * setup lays a floor at y=63 over x −12 to 12 and z −4 to 44, places the caster at z=0.5 and a
 * target player at the given z, and puts the focused staff in the caster's main hand. cast() uses
 * the staff and returns how many ChaosMeteorEntity exist in the level, which meteors() finds by
 * scanning all entities. The tests follow a meteor's path, hits and lifetime, count meteors as
 * halos are worn, and check Evernight's strike and cage.
 */
package com.vellevo.goety.magic;

import static org.junit.jupiter.api.Assertions.*;

import com.Polarice3.Goety.api.items.magic.IWand;
import com.mojang.authlib.GameProfile;
import com.vellevo.goety.VelleVoGoety;
import com.vellevo.goety.halo.HadesHaloContents;
import com.vellevo.goety.magic.focus.*;
import com.vellevo.goety.registry.HaloItemRegistry;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.*;
import top.theillusivec4.curios.api.CuriosApi;

class ChaosMeteorTest {
    ServerLevel l; ServerPlayer p, t; ItemStack staff;

    ServerPlayer player(double z) {
        ServerPlayer s = new ServerPlayer(StandInHost.server(), l, new GameProfile(UUID.randomUUID(), "p" + z));
        // The z value is part of the profile name, so the caster and target get different names.
        s.m_6034_(0.5, 64, z); StandInHost.addPlayer(s); return s;
    }
    /**
     * The count covers every meteor still in the level, not only those from this cast.
     */
    int cast() { p.f_8941_.m_6261_(p, l, staff, InteractionHand.MAIN_HAND); return meteors().size(); }
    List<ChaosMeteorEntity> meteors() { List<ChaosMeteorEntity> m = new ArrayList<>(); for (Entity e : l.m_8583_()) if (e instanceof ChaosMeteorEntity c) m.add(c); return m; }

    void setup(String focus, double targetZ) {
        StandInHost.load(VelleVoGoety.class, Dist.DEDICATED_SERVER);
        l = StandInHost.server().m_129880_(Level.f_46428_);
        for (int x = -12; x <= 12; x++) for (int z = -4; z <= 44; z++) l.m_7731_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_(), 3);
        p = player(0.5); t = player(targetZ);
        staff = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("vellevo_goety", "ascian_staff")));
        // setFocus attaches the focus item to the staff before it goes into the caster's hand.
        IWand.setFocus(staff, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("vellevo_goety", focus)))); p.m_21008_(InteractionHand.MAIN_HAND, staff);
    }

    @Test
    void meteorLandsExplodesRollsLeavesTrapsAndFansOutByHalosWorn() {
        setup("chaos_meteor_focus", 15.5);
        assertEquals(1, cast());
        ChaosMeteorEntity m = meteors().get(0);
        assertTrue(l.sounds.stream().anyMatch(s -> s.sound() == BattleFocusContent.CHAOS_METEOR_CAST.get()));
        // The meteor appears at y=74, z=10.5: ten blocks above the players' height and five blocks
        // short of the target at z=15.5.
        assertEquals(74.0, m.m_20186_(), 1e-3); assertEquals(10.5, m.m_20189_(), 1e-3);
        // For 19 ticks nothing reaches the target.
        StandInHost.tick(19);
        assertEquals(20.0F, t.m_21223_());
        // On the 20th tick the meteor has landed at the target's spot and dealt 8 damage (20 to
        // 12).
        StandInHost.tick();
        assertEquals(15.5, m.m_20189_(), 1e-3); assertEquals(64.0, m.m_20186_(), 1e-3);
        assertEquals(12.0F, t.m_21223_());
        assertFalse(l.particles.isEmpty());
        // Health is reset so the next hit can be measured from 20.
        t.m_21153_(20.0F);
        StandInHost.tick(20);
        // Twenty ticks later the meteor has rolled to z=23.5, and the target is still untouched.
        assertEquals(23.5, m.m_20189_(), 1e-3);
        assertEquals(20.0F, t.m_21223_());
        // The next tick brings another 8-point hit.
        StandInHost.tick();
        assertEquals(12.0F, t.m_21223_());
        StandInHost.tick(4);
        // Four ticks later the meteor reports the current game time as its stop time.
        assertEquals(l.m_46467_(), m.stoppedAt());
        // It stays for 24 ticks after stopping and is removed on the 25th.
        StandInHost.tick(24);
        assertFalse(m.m_213877_());
        StandInHost.tick();
        assertTrue(m.m_213877_());
        List<ItemStack> head = CuriosApi.inventory(p).getCurios().get("head");
        // Wearing the Pyre Lord halo makes one cast produce three meteors.
        head.set(0, new ItemStack(HaloItemRegistry.HALO_OF_THE_PYRE_LORD.get()));
        assertEquals(3, cast());
        ItemStack hades = new ItemStack(HaloItemRegistry.HALO_OF_HADES.get());
        // The Pyre Lord halo is stored inside the Hades halo under HadesHaloContents.KEY, at slot
        // 6. Wearing the Hades halo then raises the count to 8.
        CompoundTag pyre = head.get(0).m_41739_(new CompoundTag()); pyre.m_128405_("Slot", 6);
        ListTag list = new ListTag(); list.add(pyre); hades.m_41784_().m_128365_(HadesHaloContents.KEY, list);
        head.set(0, hades);
        assertEquals(8, cast());
    }

    @Test
    void evernightStrikesThreeSegmentsAndCagesTheTarget() {
        setup("evernight_focus", 4.5);
        cast();
        // Three segments of 3 damage each take the target from 20 to 11 without killing it, and
        // the caster is unhurt.
        assertEquals(20.0F - 3 * 3.0F, t.m_21223_());
        assertTrue(t.m_6084_() && p.m_21223_() == 20.0F);
        List<Entity> cages = new ArrayList<>();
        for (Entity e : l.m_8583_()) if (e.m_6095_() == BattleFocusContent.EVERNIGHT_CAGE.get()) cages.add(e);
        // Exactly one cage is spawned, at the target's position.
        assertEquals(1, cages.size()); assertEquals(t.m_20182_(), cages.get(0).m_20182_());
    }
}
