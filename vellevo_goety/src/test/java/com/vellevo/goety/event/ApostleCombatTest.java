/*
 * Checks how damage to Goety's Apostle boss is scaled and absorbed. Each test first loads the mod
 * on a dedicated-server host with the Apostle damage-taken multiplier set to 0.5 and adds one
 * player. apostle() spawns an Apostle of a given entity type from an NBT string. lost() deals a
 * fixed 10-point hit and returns the health that hit removed. The tests compare Goety's own
 * Apostle type with the type from ApollyonEntityRegistry, with and without a Casting flag and a
 * persistent shield tag.
 */
package com.vellevo.goety.event;

import static org.junit.jupiter.api.Assertions.*;

import com.Polarice3.Goety.common.entities.ModEntityType;
import com.Polarice3.Goety.common.entities.boss.Apostle;
import com.mojang.authlib.GameProfile;
import com.vellevo.goety.VelleVoGoety;
import com.vellevo.goety.config.ApostleConfig;
import com.vellevo.goety.registry.ApollyonEntityRegistry;
import java.util.*;
import net.minecraft.nbt.TagParser;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInHost;
import org.junit.jupiter.api.*;

class ApostleCombatTest {
    ServerLevel level;
    ServerPlayer player;

    @BeforeEach
    void load() {
        StandInHost.load(VelleVoGoety.class, Dist.DEDICATED_SERVER);
        // The multiplier is accepted before any entity exists, so every hit in these tests is
        // scaled by 0.5 where scaling applies.
        ApostleConfig.SPEC.acceptConfig(Map.of("apostle.damageTakenMultiplier", 0.5D));
        level = StandInHost.server().m_129880_(Level.f_46428_);
        player = new ServerPlayer(StandInHost.server(), level, new GameProfile(UUID.randomUUID(), "p"));
        StandInHost.addPlayer(player);
    }

    Apostle apostle(EntityType<Apostle> type, String nbt) throws Exception {
        Apostle a = type.m_20615_(level);
        a.m_20258_(TagParser.m_129359_(nbt));
        // Sets this attribute's base value to 0, so the loss figures below depend only on the
        // rules under test.
        a.m_21051_(Attributes.f_22284_).m_22100_(0);
        level.m_7967_(a);
        return a;
    }

    float lost(Apostle a, boolean magic) {
        float h = a.m_21223_();
        // A magic hit uses a source whose cause and direct entity are both the player. Otherwise
        // it is a plain player attack. Either way the raw amount is 10.
        a.m_6469_(magic ? level.m_269111_().m_269104_(player, player) : level.m_269111_().m_269333_(player), 10);
        return h - a.m_21223_();
    }

    @Test
    void apostleTakesScaledDamageUnlessCasting() throws Exception {
        // Worked numbers: 10 × 0.5 = 5 for a plain Apostle. The Casting tag and the
        // ApollyonEntityRegistry type both take the full 10.
        assertEquals(5, lost(apostle(ModEntityType.APOSTLE.get(), "{}"), false));
        assertEquals(10, lost(apostle(ModEntityType.APOSTLE.get(), "{Casting:1b}"), false));
        assertEquals(10, lost(apostle(ApollyonEntityRegistry.APOSTLE.get(), "{}"), false));
    }

    @Test
    void shieldAbsorbsFourPointsPerTaggedPoint() throws Exception {
        String shield = "{ForgeData:{VelleVoApostleShield:10f}}";
        Apostle a = apostle(ModEntityType.APOSTLE.get(), shield);
        // With a shield tag of 10, a plain hit removes no health and leaves the tag at 5.
        assertEquals(0, lost(a, false));
        assertEquals(5, a.getPersistentData().m_128457_("VelleVoApostleShield"));
        // This attribute reads 1 while shield remains and 0 once the tag reaches 0.
        assertEquals(1, a.m_21133_(Attributes.f_22278_));
        Apostle b = apostle(ModEntityType.APOSTLE.get(), shield);
        // A magic hit against the same shield removes 2.5 health and empties the shield
        // completely.
        assertEquals(2.5F, lost(b, true));
        assertEquals(0, b.getPersistentData().m_128457_("VelleVoApostleShield"));
        assertEquals(0, b.m_21133_(Attributes.f_22278_));
        // The ApollyonEntityRegistry Apostle ignores the shield tag and loses the full 10.
        assertEquals(10, lost(apostle(ApollyonEntityRegistry.APOSTLE.get(), shield), false));
    }
}
