/* Stand-in for Brigadier's CommandDispatcher: a command tree; execute parses literal words and typed arguments
   (backtracking over alternatives) and runs the command of the last node, honouring each node's requirement. */
package com.mojang.brigadier;

import java.util.*;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.*;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /**
     * Returns the first complete path it finds, trying literal children before argument children
     * and backtracking on failure; Brigadier gathers every matching branch, ranks them, and throws
     * separate unknown-command and incorrect-argument errors.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> args = new LinkedHashMap<>();
        CommandNode<S> end = parse(root, new StringReader(input), source, args, true);
        if (end == null) throw StringReader.error("Unknown or incomplete command: " + input);
        return end.getCommand().run(new CommandContext<>(source, input, args));
    }

    private CommandNode<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> args, boolean first) {
        if (!reader.canRead()) return node.getCommand() != null ? node : null;
        if (!first) { if (reader.peek() != ' ') return null; reader.skip(); }
        int start = reader.getCursor();
        List<CommandNode<S>> literals = new ArrayList<>(), others = new ArrayList<>();
        for (CommandNode<S> c : node.getChildren()) (c instanceof LiteralCommandNode ? literals : others).add(c);
        literals.addAll(others);
        for (CommandNode<S> child : literals) {
            if (!child.canUse(source)) continue;
            reader.setCursor(start);
            Map<String, Object> tried = new LinkedHashMap<>(args);
            if (child instanceof LiteralCommandNode<S> lit) {
                String word = reader.readUnquotedString();
                if (!word.equals(lit.getLiteral())) continue;
            } else if (child instanceof ArgumentCommandNode<S, ?> arg) {
                try { tried.put(arg.getName(), arg.getType().parse(reader)); } catch (CommandSyntaxException | RuntimeException e) { continue; }
                if (reader.canRead() && reader.peek() != ' ') continue;
            }
            CommandNode<S> end = parse(child, reader, source, tried, false);
            if (end != null) { args.clear(); args.putAll(tried); return end; }
        }
        return null;
    }
}
