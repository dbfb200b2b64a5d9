/*
 * Checks two persistent-data markers on mobs. AscianSpellOwner cancels attacks made by or through
 * a marked mob. AscianNoLoot suppresses item and experience drops when the mob dies. spawn()
 * creates any registered entity type by id at the given x, two blocks from the player in the
 * nether. n() counts entities of a class within 8 blocks of a mob's bounding box.
 */
package com.vellevo.goety.event;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.vellevo.goety.VelleVoGoety;
import com.vellevo.goety.registry.AscianKingRegistry;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AscianSpellCleanupTest {
    ServerLevel nether;
    ServerPlayer p;

    @BeforeEach
    void setUp() {
        StandInHost.load(VelleVoGoety.class, Dist.DEDICATED_SERVER);
        nether = StandInHost.server().m_129880_(Level.f_46429_);
        p = new ServerPlayer(StandInHost.server(), nether, new GameProfile(UUID.randomUUID(), "p"));
        p.m_7678_(0.5, 130, 0.5, 0, 0);
        StandInHost.addPlayer(p);
    }

    <T extends Entity> T spawn(String id, double x) {
        // The cast is unchecked. The type the caller assigns to must match the entity id, or a
        // ClassCastException is thrown at the assignment.
        @SuppressWarnings("unchecked") T e = (T) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id)).m_20615_(nether);
        e.m_7678_(x, 130, 2.5, 0, 0);
        nether.m_7967_(e);
        return e;
    }

    @Test
    void attacksFromSpellOwnedEntitiesAreCancelled() {
        Mob marked = spawn("goety:blaze_servant", 0.5), plain = spawn("goety:blaze_servant", 0.5);
        marked.getPersistentData().m_128362_("AscianSpellOwner", UUID.randomUUID());
        // The marked mob's own attack on the player fails.
        assertFalse(marked.m_7327_(p));
        // A hit with the plain mob as direct entity but the marked mob as cause is refused too.
        // Health stays at its starting 20.
        assertFalse(p.m_6469_(nether.m_269111_().m_269104_(plain, marked), 4));
        assertEquals(20, p.m_21223_());
        // The unmarked mob is the control: its attack lands and lowers the player's health.
        assertTrue(plain.m_7327_(p));
        assertTrue(p.m_21223_() < 20);
    }

    int n(Class<? extends Entity> c, LivingEntity mob) { return nether.m_6443_(c, mob.m_20191_().m_82400_(8), e -> true).size(); }

    @Test
    void noLootMobsDropNothingAndNoExperience() {
        // The two kings are 40 blocks apart, so the 8-block drop counts around each one never
        // overlap.
        LivingEntity marked = spawn("vellevo_goety:ascian_king", 0.5), plain = spawn("vellevo_goety:ascian_king", 40.5);
        marked.getPersistentData().m_128379_("AscianNoLoot", true);
        // One tick lets both kings settle before their saved data is overwritten.
        StandInHost.tick();
        for (LivingEntity k : new LivingEntity[]{marked, plain}) {
            CompoundTag t = k.m_20240_(new CompoundTag());
            // Phase 6 at 10 health, loaded from saved data, so one 100-point magic hit kills each
            // king.
            t.m_128405_("AscianPhase", 6);
            t.m_128350_("Health", 10);
            k.m_20258_(t);
            // The player is moved beside each king in turn before hitting it.
            p.m_6034_(k.m_20185_(), 130, 0.5);
            assertTrue(k.m_6469_(nether.m_269111_().m_269104_(p, p), 100));
            assertTrue(k.m_21224_());
        }
        // The marked king leaves no items and no orbs, while the plain one leaves some of both.
        assertEquals(0, n(ItemEntity.class, marked) + n(ExperienceOrb.class, marked));
        assertTrue(n(ItemEntity.class, plain) > 0 && n(ExperienceOrb.class, plain) > 0);
    }
}
