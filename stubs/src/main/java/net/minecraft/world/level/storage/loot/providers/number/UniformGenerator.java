/* Stand-in for Minecraft's UniformGenerator (host stub). */
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

public final class UniformGenerator implements NumberProvider {
    final NumberProvider min, max;
    public UniformGenerator(NumberProvider min, NumberProvider max) { this.min = min; this.max = max; }
    public static UniformGenerator m_165780_(float min, float max) { return new UniformGenerator(ConstantValue.m_165692_(min), ConstantValue.m_165692_(max)); }
    /**
     * Returns min when min >= max; Minecraft instead throws for ints and draws reversed floats.
     */
    @Override public int m_142683_(LootContext ctx) { int a = min.m_142683_(ctx), b = max.m_142683_(ctx); return a >= b ? a : a + ctx.m_230907_().m_188503_(b - a + 1); }
    @Override public float m_142688_(LootContext ctx) { float a = min.m_142688_(ctx), b = max.m_142688_(ctx); return a >= b ? a : a + ctx.m_230907_().m_188501_() * (b - a); }
}
