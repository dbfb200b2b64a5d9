/* Stand-in for Brigadier's BoolArgumentType. */
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Lacks Brigadier's bool() factory and getBool() reader.
 */
public class BoolArgumentType implements ArgumentType<Boolean> {
    @Override public Boolean parse(StringReader reader) throws CommandSyntaxException { return reader.readBoolean(); }
}
