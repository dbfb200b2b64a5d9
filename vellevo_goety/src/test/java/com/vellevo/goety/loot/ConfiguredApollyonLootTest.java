/*
 * Kills Apollyon with a 10000-point player attack after loading the mod, optionally with a
 * configured death-drop list. It then collects the dropped item entities by item id. The test
 * compares the default table's item ids with the result of an edited list, checking counts, a
 * stack tag, clamping and skipped entries.
 */
package com.vellevo.goety.loot;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.vellevo.goety.VelleVoGoety;
import com.vellevo.goety.config.ApollyonConfig;
import com.vellevo.goety.entity.GeoBossEntity;
import com.vellevo.goety.registry.ApollyonEntityRegistry;
import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ConfiguredApollyonLootTest {
    static Map<String, ItemEntity> killApollyon(List<String> drops) {
        StandInHost.load(VelleVoGoety.class, Dist.DEDICATED_SERVER);
        // With null the config is left alone, so the built-in table applies.
        if (drops != null) ApollyonConfig.SPEC.acceptConfig(Map.of("apollyon.deathDrops", drops));
        ServerLevel level = StandInHost.server().m_129880_(Level.f_46428_);
        ServerPlayer p = new ServerPlayer(StandInHost.server(), level, new GameProfile(UUID.randomUUID(), "p"));
        StandInHost.addPlayer(p);
        GeoBossEntity boss = ApollyonEntityRegistry.APOLLYON.get().m_20615_(level);
        level.m_7967_(boss);
        boss.m_6469_(level.m_269111_().m_269333_(p), 10000);
        Map<String, ItemEntity> out = new TreeMap<>();
        // assertNull fails if two entities carry the same item id, so each item must drop as one
        // stack.
        for (Entity e : level.m_8583_()) if (e instanceof ItemEntity i) assertNull(out.put(ForgeRegistries.ITEMS.getKey(i.m_32055_().m_41720_()).toString(), i));
        return out;
    }

    @Test
    void editedDropListReplacesApollyonTable() {
        assertEquals(Set.of("minecraft:nether_star", "minecraft:netherite_ingot", "goety:unholy_blood"), killApollyon(null).keySet());
        // Expected results: "nether_star:2{Star:1b}" gives 2 stars with the tag, and
        // "shadow_essence:100" is held to 64. The range 0-0 still drops one ingot. The unknown id,
        // the broken tag and the "#" line are skipped.
        Map<String, ItemEntity> d = killApollyon(List.of("minecraft:nether_star:2{Star:1b}", "goety:shadow_essence:100", "minecraft:netherite_ingot:0-0",
                "nope:missing", "minecraft:nether_star{x:}", "# note"));
        assertEquals(Set.of("minecraft:nether_star", "goety:shadow_essence", "minecraft:netherite_ingot"), d.keySet());
        assertEquals(2, d.get("minecraft:nether_star").m_32055_().m_41613_());
        assertTrue(d.get("minecraft:nether_star").m_32055_().m_41783_().m_128471_("Star"));
        assertEquals(64, d.get("goety:shadow_essence").m_32055_().m_41613_());
        assertEquals(1, d.get("minecraft:netherite_ingot").m_32055_().m_41613_());
    }
}
