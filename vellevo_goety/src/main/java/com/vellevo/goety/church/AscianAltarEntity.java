/*
 * Runs the server-side ritual for the ascian_king boss: after location, difficulty and nearby-boss
 * checks, the same player must use the altar twice, in different ticks and within 100 ticks. The
 * second use spawns the boss and removes the altar, putting it back if spawning fails.
 */
package com.vellevo.goety.church;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/** Summons the Ascian King once a player confirms the altar twice within a short window. */
public final class AscianAltarEntity extends BlockEntity {
    private static final ResourceLocation BOSS = new ResourceLocation("vellevo_goety", "ascian_king");
    /**
     * Maps player UUID to the game time of that player's first use; holds at most 64 entries.
     */
    private final Map<UUID, Long> confirmations = new HashMap<>();
    private boolean consumed;

    public AscianAltarEntity(BlockPos pos, BlockState state) {
        super(ChurchContent.ASCIAN_ALTAR_ENTITY.get(), pos, state);
    }

    public void use(Player player) {
        if (!(this.f_58857_ instanceof ServerLevel server) || player.m_5833_() || consumed || this.m_58901_()) return;
        // Needs the Level.f_46429_ dimension and an altar Y of at least 128.
        if (server.m_46472_() != Level.f_46429_ || this.f_58858_.m_123342_() < 128) {
            tell(player, "location"); return;
        }
        if (server.m_46791_() == Difficulty.PEACEFUL) {
            tell(player, "peaceful"); return;
        }

        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(BOSS);
        if (type == null) return;
        // A living boss of this type within 96 blocks of the altar stops the ritual and drops all
        // confirmations.
        if (!server.m_6443_(Mob.class, new AABB(f_58858_).m_82400_(96),
                entity -> entity.m_6095_() == type && !entity.m_213877_()).isEmpty()) {
            confirmations.clear(); tell(player, "nearby"); return;
        }
        // Confirmations expire after 100 ticks
        long now = server.m_46467_();
        // Drops stamps at least 100 ticks old or from the future: a first use at 1000 still counts
        // at 1099, not at 1100.
        confirmations.entrySet().removeIf(entry ->
                now < entry.getValue() || now - entry.getValue() >= 100);
        Long first = confirmations.get(player.m_20148_());
        if (first == null) {
            if (confirmations.size() >= 64) confirmations.clear();
            confirmations.put(player.m_20148_(), now);
            tell(player, "confirm"); return;
        }
        // A second use in the same tick is ignored and keeps the stamp, so one click cannot
        // confirm itself.
        if (now == first) return;

        if (!(type.m_20615_(server) instanceof Mob boss)) return;
        Vec3 home = Vec3.m_82539_(f_58858_);
        // Centres the boss on the altar block with yaw opposite the player's, so it faces them.
        boss.m_7678_(home.f_82479_, home.f_82480_, home.f_82481_, player.m_146908_() + 180, 0);
        // Sets AscianSummonTicks to 60 by saving the boss to NBT, editing the tag and loading it
        // back.
        CompoundTag restore = new CompoundTag();
        boss.m_20240_(restore);
        restore.m_128405_("AscianSummonTicks", 60);
        boss.m_20258_(restore);
        boss.m_21530_();
        if (!player.m_7500_()) boss.m_6710_(player);
        BlockState altarState = m_58900_();
        consumed = true; confirmations.clear();
        // The altar is destroyed without drops; if that fails the flag is reset so the altar can
        // be tried again.
        if (!server.m_46953_(f_58858_, false, player)) {
            consumed = false; tell(player, "failed"); return;
        }
        if (!server.m_45756_(boss, boss.m_20191_())) {
            restoreAltar(server, altarState);
            tell(player, "blocked");
            return;
        }
        if (!server.m_7967_(boss)) {
            restoreAltar(server, altarState);
            tell(player, "failed");
        }
    }

    /**
     * Puts the saved state back only if the spot is now empty, with update flag 3.
     */
    private void restoreAltar(ServerLevel server, BlockState state) {
        if (server.m_46859_(f_58858_)) {
            server.m_7731_(f_58858_, state, 3);
        }
    }

    private static void tell(Player player, String key) {
        player.m_5661_(Component.m_237115_("message.vellevo_goety.ascian_altar." + key)
                .m_130940_(ChatFormatting.RED), true);
    }
}
