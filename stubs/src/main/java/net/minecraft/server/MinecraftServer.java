/* Stand-in for Minecraft's MinecraftServer: the overworld, nether and end levels by key, the player list, the
   command dispatcher, and ticking (server tick events around each level's tick). */
package net.minecraft.server;

import java.util.*;
import java.util.function.BooleanSupplier;
import com.mojang.authlib.GameProfile;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final boolean dedicated;
    private final Commands commands;
    private int tickCount;
    private net.minecraft.world.Difficulty difficulty = net.minecraft.world.Difficulty.NORMAL;
    private final net.minecraft.world.level.storage.loot.LootDataManager lootData = new net.minecraft.world.level.storage.loot.LootDataManager();
    private final net.minecraft.world.item.crafting.RecipeManager recipes = new net.minecraft.world.item.crafting.RecipeManager();

    public MinecraftServer(boolean dedicated) {
        this.dedicated = dedicated;
        for (ResourceKey<Level> key : List.of(Level.f_46428_, Level.f_46429_, Level.f_46430_)) levels.put(key, new ServerLevel(this, key));
        ServerLifecycleHooks.setCurrentServer(this);
        commands = new Commands(dedicated ? Commands.CommandSelection.DEDICATED : Commands.CommandSelection.INTEGRATED, new CommandBuildContext() {});
    }

    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }
    public Iterable<ServerLevel> m_129785_() { return Collections.unmodifiableCollection(levels.values()); }
    public net.minecraft.world.level.storage.loot.LootDataManager m_278653_() { return lootData; }
    public net.minecraft.world.item.crafting.RecipeManager m_129894_() { return recipes; }
    public PlayerList m_6846_() { return playerList; }
    public Commands m_129892_() { return commands; }
    public int m_7022_() { return 4; }
    /**
     * The forced flag is ignored and players are not told; the game skips the change when
     * difficulty is locked and not forced, then sends the new difficulty to each player.
     */
    public void m_129827_(net.minecraft.world.Difficulty d, boolean forced) { difficulty = d; }
    public net.minecraft.world.Difficulty difficulty() { return difficulty; }
    /**
     * Every op gets level 4 here; the game takes an op's level from its ops list entry.
     */
    public int m_129944_(GameProfile profile) { return playerList.m_11303_(profile) ? m_7022_() : 0; }

    /**
     * Only levels tick here, with the tick events around them; the game's tick also handles
     * connections, the player list and autosaving.
     */
    public void m_5705_(BooleanSupplier haveTime) {
        tickCount++;
        ForgeEventFactory.onPreServerTick(this);
        for (ServerLevel level : List.copyOf(levels.values())) {
            ForgeEventFactory.onPreLevelTick(level);
            level.m_8793_(haveTime);
            ForgeEventFactory.onPostLevelTick(level);
        }
        ForgeEventFactory.onPostServerTick(this);
    }
    public void tick() { m_5705_(() -> true); }

    public void addPlayer(ServerPlayer player) {
        playerList.add(player);
        ((ServerLevel) player.m_9236_()).m_8834_(player);
    }

    public CommandSourceStack createCommandSourceStack(ServerPlayer player) {
        CommandSource feedback = new CommandSource() {
            public void m_213846_(net.minecraft.network.chat.Component c) { player.m_213846_(c); }
            public boolean m_6999_() { return true; }
            // Success feedback always reaches the player here; the game's player checks the
            // sendCommandFeedback game rule.
            public boolean m_7028_() { return true; }
            public boolean m_6102_() { return true; }
        };
        return new CommandSourceStack(feedback, player.m_20182_(), new Vec2(player.m_146909_(), player.m_146908_()), (ServerLevel) player.m_9236_(),
                m_129944_(player.m_36316_()), player.m_36316_().getName(), player.m_5446_(), this, player);
    }
}
