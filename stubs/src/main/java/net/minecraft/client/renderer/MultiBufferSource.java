/* Stand-in for Minecraft's MultiBufferSource (host stub). */
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    static BufferSource m_109898_(BufferBuilder builder) { return new BufferSource(builder, Map.of()); }
    static BufferSource m_109900_(Map<RenderType, BufferBuilder> fixed, BufferBuilder builder) { return new BufferSource(builder, fixed); }

    class BufferSource implements MultiBufferSource {
        public static final List<RenderType> REQUESTED = new ArrayList<>();
        protected final BufferBuilder f_109904_;
        protected final Map<RenderType, BufferBuilder> f_109905_;
        public final Map<RenderType, BufferBuilder> used = new LinkedHashMap<>();
        public final List<RenderType> ended = new ArrayList<>();

        protected BufferSource(BufferBuilder builder, Map<RenderType, BufferBuilder> fixed) {
            this.f_109904_ = builder;
            this.f_109905_ = new LinkedHashMap<>(fixed);
        }

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            REQUESTED.add(type);
            return used.computeIfAbsent(type, key -> {
                BufferBuilder builder = f_109905_.getOrDefault(key, new BufferBuilder(key.m_110507_()));
                builder.m_166779_(key.m_173186_(), key.m_110508_());
                return builder;
            });
        }


        public void m_109911_() { new ArrayList<>(used.keySet()).forEach(this::m_109912_); }
        /**
         * Ending here only runs the type's setup and clear and notes it in ended; Minecraft also
         * draws the buffered vertices.
         */
        public void m_109912_(RenderType type) {
            if (used.containsKey(type)) {
                type.m_110185_();
                type.m_110188_();
                ended.add(type);
            }
        }
    }
}
