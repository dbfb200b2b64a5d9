/* Stand-in for Brigadier's CommandNode. */
package com.mojang.brigadier.tree;

import java.util.*;
import java.util.function.Predicate;
import com.mojang.brigadier.Command;

public abstract class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private final Predicate<S> requirement;
    private Command<S> command;
    protected CommandNode(Command<S> command, Predicate<S> requirement) { this.command = command; this.requirement = requirement; }
    public Command<S> getCommand() { return command; }
    public boolean canUse(S source) { return requirement.test(source); }
    public Collection<CommandNode<S>> getChildren() { return children.values(); }
    public abstract String getName();
    /**
     * A root node is accepted as a child here, whereas Brigadier throws
     * UnsupportedOperationException for it.
     */
    public void addChild(CommandNode<S> node) {
        CommandNode<S> child = children.get(node.getName());
        if (child == null) { children.put(node.getName(), node); return; }
        if (node.getCommand() != null) child.command = node.getCommand();
        for (CommandNode<S> grand : node.getChildren()) child.addChild(grand);
    }
}
