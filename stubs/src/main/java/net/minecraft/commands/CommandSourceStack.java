/* Stand-in for Minecraft's CommandSourceStack. */
package net.minecraft.commands;

import java.util.function.Supplier;
import javax.annotation.Nullable;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final CommandSource source; private final Vec3 worldPosition; private final Vec2 rotation; private final ServerLevel level;
    private final int permissionLevel; private final String textName; private final Component displayName; private final MinecraftServer server;
    @Nullable private final Entity entity;

    public CommandSourceStack(CommandSource source, Vec3 worldPosition, Vec2 rotation, ServerLevel level, int permissionLevel, String textName, Component displayName, MinecraftServer server, @Nullable Entity entity) {
        this.source = source; this.worldPosition = worldPosition; this.rotation = rotation; this.level = level; this.permissionLevel = permissionLevel;
        this.textName = textName; this.displayName = displayName; this.server = server; this.entity = entity;
    }
    public boolean m_6761_(int level) { return permissionLevel >= level; }
    public ServerLevel m_81372_() { return level; }
    @Nullable public Entity m_81373_() { return entity; }
    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer p) return p;
        // Minecraft throws its translatable not-a-player error here rather than this fixed English
        // text.
        throw StringReader.error("A player is required to run this command here");
    }
    @Nullable public ServerPlayer m_230896_() { return entity instanceof ServerPlayer p ? p : null; }
    /**
     * Passes the message on as given; Minecraft also skips it for silent sources and colours it
     * red.
     */
    public void m_81352_(Component message) { if (source.m_7028_()) source.m_213846_(message); }
}
