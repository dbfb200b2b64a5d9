/* Stand-in for Brigadier's StringArgumentType. */
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Brigadier's word(), string() and greedyString() factories are absent here.
 */
public class StringArgumentType implements ArgumentType<String> {
    public enum StringType { SINGLE_WORD, QUOTABLE_PHRASE, GREEDY_PHRASE }
    private final StringType type;
    private StringArgumentType(StringType type) { this.type = type; }
    @Override public String parse(StringReader reader) throws CommandSyntaxException {
        if (type == StringType.GREEDY_PHRASE) { String s = reader.getRemaining(); reader.setCursor(reader.getString().length()); return s; }
        return type == StringType.SINGLE_WORD ? reader.readUnquotedString() : reader.readString();
    }
}
