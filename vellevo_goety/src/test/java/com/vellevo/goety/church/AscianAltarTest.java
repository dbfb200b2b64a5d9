/*
 * Exercises the altar block's use handling in the Nether. A player holding a halo item must click
 * the altar twice, in separate ticks, to summon the king, and each refusal is reported through an
 * action-bar message. setUp loads the mod and places a player at y 130 holding halo_of_hades.
 * use() places the altar where no block entity exists yet and right-clicks its top face. said()
 * pops the newest message and returns its key suffix, and king() searches 200 blocks around the
 * player. Results depend on StandInHost.tick between clicks and on the server difficulty.
 */
package com.vellevo.goety.church;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.vellevo.goety.VelleVoGoety;
import com.vellevo.goety.entity.AscianKingEntity;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AscianAltarTest {
    ServerLevel nether;
    ServerPlayer p;

    @BeforeEach
    void setUp() {
        StandInHost.load(VelleVoGoety.class, Dist.DEDICATED_SERVER);
        nether = StandInHost.server().m_129880_(Level.f_46429_);
        p = new ServerPlayer(StandInHost.server(), nether, new GameProfile(UUID.randomUUID(), "p"));
        // The yaw of 30 set here is what the summon test's expected king yaw of 210 is derived
        // from.
        p.m_7678_(0.5, 130, 4.5, 30, 0);
        p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("vellevo_goety", "halo_of_hades"))));
        StandInHost.addPlayer(p);
    }

    InteractionResult use(ServerLevel level, BlockPos pos) {
        // The altar is placed only when no block entity is there, so repeated clicks reuse the
        // same altar and keep its confirmation state instead of replacing it.
        if (level.m_7702_(pos) == null) level.m_7731_(pos, ChurchContent.ASCIAN_ALTAR.get().m_49966_(), 3);
        return p.f_8941_.m_7179_(p, level, p.m_21205_(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82539_(pos), Direction.UP, pos, false));
    }

    String said() {
        // Removing the newest message makes each call consume one message. An empty list fails
        // here because the index is -1, and a chat-line message fails the action-bar check.
        Player.Message m = p.messages.remove(p.messages.size() - 1);
        assertTrue(m.actionBar());
        // Returns the key suffix, so message.vellevo_goety.ascian_altar.confirm becomes confirm.
        return ((TranslatableContents) m.text().m_214077_()).m_237508_().replace("message.vellevo_goety.ascian_altar.", "");
    }

    AscianKingEntity king() {
        return nether.m_6443_(AscianKingEntity.class, p.m_20191_().m_82400_(200), e -> true).stream().findFirst().orElse(null);
    }

    @Test
    void twoClicksWithAHaloSummonTheKingFacingThePlayer() {
        BlockPos pos = new BlockPos(0, 130, 0);
        assertEquals(InteractionResult.CONSUME, use(nether, pos));
        assertEquals("confirm", said());
        // The tick between the two clicks matters: the refusals test shows that a second click in
        // the same tick neither speaks nor summons.
        StandInHost.tick();
        use(nether, pos);
        AscianKingEntity king = king();
        assertNotNull(king);
        // After the summon the altar position is empty, so the altar is used up.
        assertTrue(nether.m_46859_(pos));
        assertEquals(60, king.summonTicks());
        // The player's yaw is 30 from setUp, and a king turned to face the player has yaw 30 + 180
        // = 210.
        assertEquals(210, king.m_146908_(), 1e-4);
        assertEquals(Vec3.m_82539_(pos), king.m_20182_());
        assertSame(p, king.m_5448_());
    }

    @Test
    void refusalsAndConfirmationWindow() {
        // A level other than the Nether field is refused with the location message.
        assertEquals(InteractionResult.CONSUME, use(StandInHost.server().m_129880_(Level.f_46428_), new BlockPos(0, 130, 0)));
        assertEquals("location", said());
        // y 127 is refused with location, while y 128 passes that check below, so the height limit
        // lies between them.
        use(nether, new BlockPos(0, 127, 0));
        assertEquals("location", said());
        BlockPos pos = new BlockPos(0, 128, 0);
        StandInHost.server().m_129827_(Difficulty.PEACEFUL, true);
        use(nether, pos);
        assertEquals("peaceful", said());
        StandInHost.server().m_129827_(Difficulty.HARD, true);
        use(nether, pos);
        assertEquals("confirm", said());
        // A second click before any tick neither adds a message nor summons.
        use(nether, pos);
        assertTrue(p.messages.isEmpty());
        // After 100 ticks the confirmation has lapsed, so the next click asks to confirm again
        // instead of summoning.
        StandInHost.tick(100);
        use(nether, pos);
        assertEquals("confirm", said());
        assertNull(king());
        p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42686_));
        // A non-halo item in hand makes the altar return PASS.
        assertEquals(InteractionResult.PASS, use(nether, pos));
        // halo_of_the_dark is accepted as well, as the later summon with it shows.
        p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("vellevo_goety", "halo_of_the_dark"))));
        // A block directly above the altar refuses the summon with blocked, and the altar block
        // entity survives.
        nether.m_7731_(pos.m_7918_(0, 1, 0), Blocks.f_50069_.m_49966_(), 3);
        StandInHost.tick();
        use(nether, pos);
        assertEquals("blocked", said());
        assertNull(king());
        assertNotNull(nether.m_7702_(pos));
        nether.m_7731_(pos.m_7918_(0, 1, 0), Blocks.f_50016_.m_49966_(), 3);
        // After the block above is reset, a fresh click, a tick and a second click summon the
        // king.
        use(nether, pos);
        StandInHost.tick();
        use(nether, pos);
        assertNotNull(king());
        BlockPos other = new BlockPos(50, 140, 0);
        // While a king exists, an altar 50 blocks away is refused with nearby and left in place.
        use(nether, other);
        assertEquals("nearby", said());
        assertFalse(nether.m_46859_(other));
    }
}
