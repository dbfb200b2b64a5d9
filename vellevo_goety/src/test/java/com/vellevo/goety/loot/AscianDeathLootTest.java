/*
 * Checks what the Ascian King leaves behind on death. kill() loads the mod with the given config,
 * spawns the saved king next to a player, ticks 20 times and lands one 100-point player attack
 * that must kill it. It then totals the dropped item stacks by item id and sums the experience orb
 * values into xp. The tests cover the default drop table with its ranged counts, the death
 * animation's timing, its explosion and client effect packet, and a configured drop list that
 * replaces the table.
 */
package com.vellevo.goety.loot;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.vellevo.goety.VelleVoGoety;
import com.vellevo.goety.config.AscianKingConfig;
import com.vellevo.goety.entity.AscianKingEntity;
import com.vellevo.goety.network.ClientboundAscianEffectPacket;
import com.vellevo.goety.registry.AscianKingRegistry;
import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;

/** A saved phase-6 king at 1 health is killed by a player's hit. */
class AscianDeathLootTest {
    /**
     * xp accumulates across calls to kill(). Each test calls kill() once, so the total belongs to
     * that test's single kill.
     */
    ServerLevel lv; AscianKingEntity king; int xp;

    Map<String, Integer> kill(Map<String, Object> cfg) {
        StandInHost.load(VelleVoGoety.class, Dist.DEDICATED_SERVER);
        // The config must be accepted before the king spawns, so the death drops come from it.
        AscianKingConfig.SPEC.acceptConfig(cfg);
        lv = StandInHost.server().m_129880_(Level.f_46429_);
        ServerPlayer p = new ServerPlayer(StandInHost.server(), lv, new GameProfile(UUID.randomUUID(), "p"));
        p.m_6034_(0, 130, 5); StandInHost.addPlayer(p);
        king = AscianKingRegistry.ASCIAN_KING.get().m_20615_(lv);
        CompoundTag t = king.m_20240_(new CompoundTag());
        t.m_128405_("AscianPhase", 6); t.m_128350_("Health", 1); t.m_128379_("AscianInitialized", true);
        king.m_20258_(t); king.m_6034_(0, 130, 0); lv.m_7967_(king);
        StandInHost.tick(20);
        assertTrue(king.m_6469_(lv.m_269111_().m_269075_(p), 100) && king.m_21224_());
        Map<String, Integer> drops = new TreeMap<>();
        for (Entity e : lv.m_8583_()) {
            // merge adds up stack sizes when one item drops as several stacks.
            if (e instanceof ItemEntity i) drops.merge(ForgeRegistries.ITEMS.getKey(i.m_32055_().m_41720_()).toString(), i.m_32055_().m_41613_(), Integer::sum);
            if (e instanceof ExperienceOrb o) xp += o.f_20770_;
        }
        return drops;
    }

    @Test void deathAnimatesExplodesAndDropsTheBundledTable() {
        Map<String, Integer> d = kill(Map.of());
        assertEquals(5000, xp);
        // remove() takes out the ranged items and returns their counts. What is left must then
        // equal the fixed drops exactly.
        int ingots = d.remove("minecraft:netherite_ingot"), fragments = d.remove("goety:forbidden_fragment");
        assertTrue(ingots >= 2 && ingots <= 9 && fragments >= 1 && fragments <= 2);
        assertEquals(Map.of("vellevo_goety:ascian_mask", 1, "vellevo_goety:ascian_altar", 1, "minecraft:nether_star", 1, "goety:shadow_essence", 1), d);
        // Records the log size so only packets sent after the kill are searched.
        int log = SimpleChannel.LOG.size();
        StandInHost.tick(79);
        // After 79 ticks the death counter is at 79, and the king is neither removed nor exploded.
        assertEquals(79, king.f_20919_); assertFalse(king.m_213877_()); assertTrue(lv.explosions.isEmpty());
        StandInHost.tick();
        // On the 80th tick the king is removed and exactly one explosion is made.
        assertTrue(king.m_213877_()); assertEquals(1, lv.explosions.size());
        assertTrue(SimpleChannel.LOG.subList(log, SimpleChannel.LOG.size()).stream().anyMatch(s -> s.message() instanceof ClientboundAscianEffectPacket));
    }

    @Test void editedDropListReplacesTheTableSkippingBadEntries() {
        // Entries take the form id:count or id:min-max. The malformed entry, the unknown id, the
        // extra-colon id and the zero count are skipped. The reversed range 4-2 yields 4.
        Map<String, Integer> d = kill(Map.of("deathDrops", List.of("minecraft:nether_star:3", "bad entry", "nope:missing", "a:b:c", "minecraft:netherite_ingot:0", "goety:shadow_essence:4-2")));
        assertEquals(Map.of("minecraft:nether_star", 3, "goety:shadow_essence", 4), d);
    }
}
