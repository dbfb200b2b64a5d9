/* Stand-in for Minecraft's LootContext (host stub). */
package net.minecraft.world.level.storage.loot;

import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootContext {
    private final LootParams params;
    private final RandomSource random;
    LootContext(LootParams params, RandomSource random) { this.params = params; this.random = random; }
    public RandomSource m_230907_() { return random; }
    public float m_78945_() { return params.m_287233_(); }
    public boolean m_78936_(LootContextParam<?> p) { return params.m_287249_(p); }
    @Nullable public <T> T m_165124_(LootContextParam<T> p) { return params.m_287251_(p); }
}
