/* Stand-in for Brigadier's IntegerArgumentType. */
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType implements ArgumentType<Integer> {
    private final int min, max;
    private IntegerArgumentType(int min, int max) { this.min = min; this.max = max; }
    @Override public Integer parse(StringReader reader) throws CommandSyntaxException {
        int v = reader.readInt();
        // One combined message here; Brigadier reports too-low and too-high values as separate
        // errors.
        if (v < min || v > max) throw StringReader.error("Integer must be between " + min + " and " + max + ", found " + v);
        return v;
    }
}
