/* Stand-in for Minecraft's Commands: the server's command dispatcher (filled through RegisterCommandsEvent) and
   running a typed command line. */
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

public class Commands {
    public enum CommandSelection {
        ALL(true, true), DEDICATED(false, true), INTEGRATED(true, false);
        public final boolean f_82144_, f_82145_;
        CommandSelection(boolean integrated, boolean dedicated) { f_82144_ = integrated; f_82145_ = dedicated; }
    }
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    /**
     * Adds no vanilla commands, only those from RegisterCommandsEvent listeners.
     */
    public Commands(CommandSelection selection, CommandBuildContext context) {
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher, selection, context));
    }
    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) { return LiteralArgumentBuilder.literal(name); }
    public int m_230957_(CommandSourceStack source, String command) {
        String line = command.startsWith("/") ? command.substring(1) : command;
        // Other exceptions propagate here, whereas Minecraft reports them as a failure message.
        try { return dispatcher.execute(line, source); }
        catch (CommandSyntaxException e) { source.m_81352_(Component.m_237113_(e.getMessage())); return 0; }
    }
}
