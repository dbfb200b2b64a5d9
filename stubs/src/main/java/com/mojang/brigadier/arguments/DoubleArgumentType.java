/* Stand-in for Brigadier's DoubleArgumentType. */
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class DoubleArgumentType implements ArgumentType<Double> {
    private final double min, max;
    private DoubleArgumentType(double min, double max) { this.min = min; this.max = max; }
    @Override public Double parse(StringReader reader) throws CommandSyntaxException {
        double v = reader.readDouble();
        // One combined message here; Brigadier reports too-low and too-high values as separate
        // errors.
        if (v < min || v > max) throw StringReader.error("Double must be between " + min + " and " + max + ", found " + v);
        return v;
    }
}
