/* Stand-in for Forge's ForgeEventFactory: posting helpers for the host (XP drops, level join/leave, tracking, ticks). */
package net.minecraftforge.event;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.LogicalSide;

public class ForgeEventFactory {
    public static int getExperienceDrop(LivingEntity entity, Player attackingPlayer, int originalExperience) {
        LivingExperienceDropEvent e = new LivingExperienceDropEvent(entity, attackingPlayer, originalExperience);
        return MinecraftForge.EVENT_BUS.post(e) ? 0 : e.getDroppedExperience();
    }
    /** Returns true if joining was cancelled. */
    public static boolean onEntityJoinLevel(Entity entity, Level level) { return MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, level)); }
    public static void onEntityLeaveLevel(Entity entity, Level level) { MinecraftForge.EVENT_BUS.post(new EntityLeaveLevelEvent(entity, level)); }
    public static void onStartEntityTracking(Entity entity, Player player) { MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(player, entity)); }
    public static void onStopEntityTracking(Entity entity, Player player) { MinecraftForge.EVENT_BUS.post(new PlayerEvent.StopTracking(player, entity)); }
    public static void onPlayerPreTick(Player player) { MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player)); }
    public static void onPlayerPostTick(Player player) { MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player)); }
    public static void onPreLevelTick(Level level) { MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(level.f_46443_ ? LogicalSide.CLIENT : LogicalSide.SERVER, TickEvent.Phase.START, level, () -> true)); }
    public static void onPostLevelTick(Level level) { MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(level.f_46443_ ? LogicalSide.CLIENT : LogicalSide.SERVER, TickEvent.Phase.END, level, () -> true)); }
    public static void onPreServerTick(MinecraftServer server) { MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, () -> true, server)); }
    public static void onPostServerTick(MinecraftServer server) { MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, () -> true, server)); }
    public static void onPreClientTick() { MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START)); }
    public static void onPostClientTick() { MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END)); }
}
