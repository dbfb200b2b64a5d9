/* Stand-in for Minecraft's LootParams (host stub). */
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootParams {
    private final ServerLevel level;
    private final Map<LootContextParam<?>, Object> params;
    private final float luck;
    public LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params, float luck) { this.level = level; this.params = Map.copyOf(params); this.luck = luck; }

    public ServerLevel m_287258_() { return level; }
    public boolean m_287249_(LootContextParam<?> p) { return params.containsKey(p); }
    @SuppressWarnings("unchecked") @Nullable public <T> T m_287251_(LootContextParam<T> p) { return (T) params.get(p); }
    public float m_287233_() { return luck; }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();
        /**
         * No setter exists, so every built LootParams gets luck 0, unlike Minecraft's builder,
         * which offers one.
         */
        private float luck;
        public Builder(ServerLevel level) { this.level = level; }
        public <T> Builder m_287286_(LootContextParam<T> p, T value) { params.put(p, value); return this; }
        public <T> Builder m_287289_(LootContextParam<T> p, @Nullable T value) { if (value == null) params.remove(p); else params.put(p, value); return this; }
        public LootParams m_287235_(LootContextParamSet set) {
            // Throws at the first bad parameter and names only it, whereas Minecraft names the
            // whole set.
            for (LootContextParam<?> p : params.keySet()) if (!set.m_165477_(p)) throw new IllegalArgumentException("Parameters not allowed in this parameter set: " + p);
            for (LootContextParam<?> p : set.m_81394_()) if (!params.containsKey(p)) throw new IllegalArgumentException("Missing required parameters: " + p);
            return new LootParams(level, params, luck);
        }
    }
}
