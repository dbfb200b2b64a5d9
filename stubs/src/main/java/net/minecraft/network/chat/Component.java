/* Stand-in for Minecraft's Component (host stub). */
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.Message;
import java.util.List;
import net.minecraft.network.chat.contents.LiteralContents;
import net.minecraft.network.chat.contents.TranslatableContents;

public interface Component extends Message, FormattedText {
    Style m_7383_();
    ComponentContents m_214077_();
    List<Component> m_7360_();

    @Override default String getString() {
        StringBuilder b = new StringBuilder(m_214077_().resolve());
        for (Component c : m_7360_()) b.append(c.getString());
        return b.toString();
    }
    default MutableComponent m_6881_() { MutableComponent c = MutableComponent.m_237204_(m_214077_()).m_130948_(m_7383_()); m_7360_().forEach(s -> c.m_7220_(s.m_6881_())); return c; }

    static MutableComponent m_237113_(String text) { return MutableComponent.m_237204_(new LiteralContents(text)); }
    static MutableComponent m_237115_(String key) { return MutableComponent.m_237204_(new TranslatableContents(key, null, new Object[0])); }
    static MutableComponent m_237110_(String key, Object... args) { return MutableComponent.m_237204_(new TranslatableContents(key, null, args)); }
    static MutableComponent m_237119_() { return MutableComponent.m_237204_(ComponentContents.f_237124_); }

    class Serializer {
        private static final String[] FLAGS = {"bold", "italic", "underlined", "strikethrough", "obfuscated"};
        public static String m_130703_(Component c) { return json(c).toString(); }
        /**
         * Never writes the style's font, which Minecraft's serializer includes.
         */
        static JsonObject json(Component c) {
            JsonObject o = new JsonObject();
            if (c.m_214077_() instanceof TranslatableContents t) {
                o.addProperty("translate", t.m_237508_());
                if (t.m_237523_().length > 0) { JsonArray with = new JsonArray(); for (Object a : t.m_237523_()) { if (a instanceof Component ac) with.add(json(ac)); else with.add(String.valueOf(a)); } o.add("with", with); }
            } else o.addProperty("text", c.m_214077_().resolve());
            Style s = c.m_7383_();
            if (s.m_131135_() != null) o.addProperty("color", s.m_131135_().m_131274_());
            for (int i = 0; i < FLAGS.length; i++) if (s.raw(i) != null) o.addProperty(FLAGS[i], s.raw(i));
            if (!c.m_7360_().isEmpty()) { JsonArray extra = new JsonArray(); c.m_7360_().forEach(x -> extra.add(json(x))); o.add("extra", extra); }
            return o;
        }
        /**
         * Malformed JSON yields null here; Minecraft throws a JsonParseException.
         */
        public static MutableComponent m_130701_(String json) { try { return read(JsonParser.parseString(json)); } catch (RuntimeException e) { return null; } }
        static MutableComponent read(JsonElement e) {
            if (e.isJsonPrimitive()) return m_237113_(e.getAsString());
            // An empty array yields null, where Minecraft throws.
            if (e.isJsonArray()) { MutableComponent c = null; for (JsonElement x : e.getAsJsonArray()) { if (c == null) c = read(x); else c.m_7220_(read(x)); } return c; }
            JsonObject o = e.getAsJsonObject();
            MutableComponent c;
            if (o.has("translate")) {
                Object[] args = new Object[0];
                if (o.has("with")) { JsonArray w = o.getAsJsonArray("with"); args = new Object[w.size()]; for (int i = 0; i < args.length; i++) args[i] = w.get(i).isJsonPrimitive() ? w.get(i).getAsString() : read(w.get(i)); }
                c = m_237110_(o.get("translate").getAsString(), args);
            } else c = m_237113_(o.has("text") ? o.get("text").getAsString() : "");
            Style s = Style.f_131099_;
            if (o.has("color")) s = s.m_131148_(TextColor.m_131268_(o.get("color").getAsString()));
            if (o.has("bold")) s = s.m_131136_(o.get("bold").getAsBoolean());
            if (o.has("italic")) s = s.m_131155_(o.get("italic").getAsBoolean());
            if (o.has("underlined")) s = s.m_131162_(o.get("underlined").getAsBoolean());
            if (o.has("strikethrough")) s = s.m_178522_(o.get("strikethrough").getAsBoolean());
            if (o.has("obfuscated")) s = s.m_178524_(o.get("obfuscated").getAsBoolean());
            c.m_130948_(s);
            if (o.has("extra")) for (JsonElement x : o.getAsJsonArray("extra")) c.m_7220_(read(x));
            return c;
        }
    }
}
