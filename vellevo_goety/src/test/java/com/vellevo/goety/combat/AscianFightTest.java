/*
 * Runs full fights against the king in the Nether, with config values pushed through
 * AscianKingConfig.SPEC.acceptConfig. It checks the summon freeze, the move set, the six phase
 * transitions, the end-phase regeneration and each phase's hard-mode spell. up() builds the floor,
 * the player and the king, and registers a hurt listener that counts damage types landing on the
 * player. run() ticks the host while recording visual actions and each newly seen entity's type.
 * sent() counts packets of a named class sent to the player from a log index onward, so callers
 * record the log size before the stretch they measure.
 */
package com.vellevo.goety.combat;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.vellevo.goety.VelleVoGoety;
import com.vellevo.goety.config.AscianKingConfig;
import com.vellevo.goety.entity.AscianKingEntity;
import com.vellevo.goety.registry.AscianKingRegistry;
import com.vellevo.library.posture.PostureHudSync;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.BossEvent.BossBarColor;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Drives a king summoned (60 summon ticks, as the altar does) next to a player in the Nether. */
class AscianFightTest {
    /**
     * The fight test expects exactly these health, armor and death-experience values back from the
     * king.
     */
    static final Map<String, Object> CFG = Map.of("bossHealth", 1000.0, "armor", 4.0, "deathExperience", 77, "damageCap", 1e5, "fixedDamageReduction", 0.0);
    ServerLevel lv; ServerPlayer p; AscianKingEntity king;
    /**
     * hurt counts damage type ids that hit the player; seen counts entity type names, with ids
     * making sure each entity is counted once.
     */
    Map<String, Integer> hurt = new TreeMap<>(), seen = new TreeMap<>();
    Set<Integer> acts = new TreeSet<>(), ids = new HashSet<>();

    @BeforeEach void up() {
        StandInHost.load(VelleVoGoety.class, Dist.DEDICATED_SERVER);
        AscianKingConfig.SPEC.acceptConfig(CFG);
        MinecraftForge.EVENT_BUS.addListener((LivingHurtEvent e) -> { if (e.getEntity() == p) hurt.merge(e.getSource().m_19385_(), 1, Integer::sum); });
        lv = StandInHost.server().m_129880_(Level.f_46429_);
        // Lays an 81 by 81 floor at y 129, below both fighters, from -40 to 40 on x and z.
        for (int x = -40; x <= 40; x++) for (int z = -40; z <= 40; z++) lv.m_7731_(new BlockPos(x, 129, z), Blocks.f_50080_.m_49966_(), 3);
        p = new ServerPlayer(StandInHost.server(), lv, new GameProfile(UUID.randomUUID(), "p"));
        // run() resets health to 1024 every tick, and the attribute set here allows that value.
        p.m_6034_(0, 130, 6); p.m_21051_(Attributes.f_22276_).m_22100_(1024); StandInHost.addPlayer(p);
        king = AscianKingRegistry.ASCIAN_KING.get().m_20615_(lv);
        king.m_6034_(0, 130, 0);
        // Saving, setting AscianSummonTicks to 60 and loading back puts the king in the same
        // summoning state the altar leaves it in.
        CompoundTag t = king.m_20240_(new CompoundTag()); t.m_128405_("AscianSummonTicks", 60); king.m_20258_(t);
        lv.m_7967_(king);
    }

    void run(int n) {
        for (int i = 0; i < n; i++) {
            p.m_21153_(1024); StandInHost.tick(); acts.add(king.visualAction());
            // The regex strips everything up to the last dot, so a type text like
            // a.b.ascian_projectile is counted as ascian_projectile.
            for (Entity e : lv.m_8583_()) if (ids.add(e.m_19879_())) seen.merge(e.m_6095_().toString().replaceAll(".*\\.", ""), 1, Integer::sum);
        }
    }
    int sent(String type, int from) { int n = 0; for (var s : SimpleChannel.LOG.subList(from, SimpleChannel.LOG.size())) if (s.message().getClass().getSimpleName().equals(type) && s.player() == p) n++; return n; }
    boolean has(LivingEntity e, String id) { return e.m_21023_(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(id))); }
    /**
     * The player is first moved 5 blocks along z from the king so the hit has a nearby attacker;
     * the result is whether the damage was accepted.
     */
    boolean hit(float amount) { p.m_6034_(king.m_20185_(), 130, king.m_20189_() + 5); return king.m_6469_(lv.m_269111_().m_269075_(p), amount); }

    /**
     * Runs with boss health 1000 and 101, so the phase thresholds are checked at both scales.
     */
    @ParameterizedTest @ValueSource(floats = {1000, 101}) void fightAppliesConfigFreezesThenRunsMovesAndSixPhases(float m) {
        Map<String, Object> c = new HashMap<>(CFG); c.put("bossHealth", (double) m); AscianKingConfig.SPEC.acceptConfig(c);
        run(1);
        assertEquals(m, king.m_21223_()); assertEquals(4, king.m_21133_(Attributes.f_22284_)); assertEquals(77, king.m_213860_());
        // During the summon both flags are true and a 50-point hit is rejected.
        assertTrue(king.isSummoning() && king.m_21525_()); assertFalse(hit(50));
        run(60);
        assertFalse(king.isSummoning() || king.m_21525_());
        assertTrue(king.bossBar.m_8324_().contains(p)); assertTrue(SimpleChannel.LOG.stream().anyMatch(s -> s.message() instanceof PostureHudSync.State && s.player() == p));
        while (king.m_5448_() != p) run(1);
        // 330 ticks after the king targets the player is long enough for the listed actions,
        // summons and hurt types to appear.
        acts.clear(); seen.clear(); run(330);
        assertTrue(acts.containsAll(List.of(1, 3, 4, 5, 10, 11, 12, 13)), "" + acts);
        assertTrue(seen.keySet().containsAll(List.of("blaze_servant", "summon_circle", "ascian_projectile")), "" + seen);
        assertTrue(hurt.containsKey("mob_attack") && has(king, "goety:fiery_aura") && has(p, "goety:burn_hex"));
        // colors[ph - 1] is the bar colour once phase ph begins; index 0 is null and never read.
        BossBarColor[] colors = {null, BossBarColor.BLUE, BossBarColor.YELLOW, BossBarColor.PURPLE, BossBarColor.WHITE, BossBarColor.RED};
        for (int ph = 2; ph <= 6; ph++) {
            assertTrue(hit(1000)); assertTrue(king.combat.transitioning()); assertEquals(ph - 1, king.combat.phase());
            // However large the hit, health drops to the next threshold fraction of m: with m
            // 1000, phase 2 leaves 850; with m 101, phase 3 leaves 70.7. Indexes 0 and 1 are
            // unused.
            assertEquals(m * new float[]{0, 0, .85f, .7f, .55f, .4f, .25f}[ph], king.m_21223_(), 1e-3);
            // 61 ticks complete each transition before the phase and colour are checked.
            run(61);
            assertEquals(ph, king.combat.phase()); assertEquals(colors[ph - 1], king.bossBar.m_18862_());
        }
        run(25); assertTrue(king.bossBar.m_18861_().getString().contains("万物终结") && has(king, "minecraft:resistance"));
        assertTrue(hit(m / 10)); float low = king.m_21223_();
        // After a tenth of m in damage, 20 ticks restore exactly 0.5 health, e.g. 900 becomes
        // 900.5 with m 1000.
        run(20); assertEquals(low + 0.5F, king.m_21223_(), 1e-3);
    }

    @Test void eachPhaseCastsItsSpellInHardMode() {
        // Each row lists one phase's expectations: names starting with Client are packet classes,
        // names with a colon are effects on the player, and the rest are entity type names or
        // damage type ids.
        String[][] want = {{"ClientboundAscianMeteorPacket", "goety.hellfire", "goety:busted"},
                {"ClientboundAscianIceRingPacket", "goety.indirectFreeze", "minecraft:slowness"},
                {"ClientboundApollyonLightningStrikePacket", "goety.lightning", "goety:spasms"},
                {"ascian_void_rift", "ascian_phantom_blade", "indirect_magic", "goety:void_touched"}, {"apollyon_fang", "wither", "minecraft:wither"},
                {"ascian_void_rift", "ClientboundAscianMeteorPacket", "ClientboundAscianIceRingPacket"}};
        Map<String, Object> c = new HashMap<>(CFG); c.put("hard_mode", true); AscianKingConfig.SPEC.acceptConfig(c);
        run(61); while (king.m_5448_() != p) run(1);
        for (int ph = 1; ph <= 6; ph++) {
            // Each later phase is entered with an oversized hit and 61 ticks, as in the fight
            // test.
            if (ph > 1) { hit(1000); run(61); }
            while (king.visualAction() != 3) run(1);
            // Damage counts, seen entities, the player's effects and the log mark are reset so
            // each phase's checks see only that phase.
            hurt.clear(); seen.clear(); p.m_21219_(); int log = SimpleChannel.LOG.size();
            // Phase 6 is measured over 80 ticks and the others over 140.
            run(ph == 6 ? 80 : 140);
            for (String k : want[ph - 1]) assertTrue(k.startsWith("Client") ? sent(k, log) > 0 : k.contains(":") ? has(p, k) : seen.containsKey(k) || hurt.containsKey(k), ph + k);
            assertTrue(ph != 3 || sent("ClientboundApollyonLightningStrikePacket", log) >= 31); // 1 + 10 + 20 strikes
            assertTrue(ph != 5 || seen.get("apollyon_fang") >= 16); // 16 fang edges
        }
    }
}
