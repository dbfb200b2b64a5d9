/* Stand-in for Minecraft's TagParser (host stub). */
package net.minecraft.nbt;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import net.minecraft.network.chat.Component;

public class TagParser {
    private static final Pattern DOUBLE_NS = Pattern.compile("[-+]?(?:[0-9]+[.]|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?", Pattern.CASE_INSENSITIVE),
            DOUBLE = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?d", Pattern.CASE_INSENSITIVE),
            FLOAT = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?f", Pattern.CASE_INSENSITIVE),
            BYTE = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)b", Pattern.CASE_INSENSITIVE),
            LONG = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)l", Pattern.CASE_INSENSITIVE),
            SHORT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)s", Pattern.CASE_INSENSITIVE),
            INT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)");
    private final String s;
    private int pos;

    public TagParser(String s) { this.s = s; }

    public static CompoundTag m_129359_(String text) throws CommandSyntaxException {
        TagParser p = new TagParser(text);
        CompoundTag tag = p.compound();
        p.ws();
        if (p.pos < text.length()) throw p.error("Unexpected trailing data");
        return tag;
    }

    private CommandSyntaxException error(String msg) { return new SimpleCommandExceptionType(Component.m_237113_(msg + " at position " + pos + ": " + s)).create(); }
    private void ws() { while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) pos++; }
    private char peek() { ws(); return pos < s.length() ? s.charAt(pos) : 0; }
    private void expect(char c) throws CommandSyntaxException { if (peek() != c) throw error("Expected '" + c + "'"); pos++; }

    public Tag m_129375_() throws CommandSyntaxException {
        char c = peek();
        if (c == '{') return compound();
        if (c == '[') return pos + 2 < s.length() && s.charAt(pos + 2) == ';' && "BIL".indexOf(s.charAt(pos + 1)) >= 0 ? array() : list();
        if (c == '"' || c == '\'') return StringTag.m_129297_(quoted());
        String raw = unquoted();
        if (raw.isEmpty()) throw error("Expected value");
        return typed(raw);
    }

    private Tag typed(String r) {
        try {
            if (FLOAT.matcher(r).matches()) return FloatTag.m_128566_(Float.parseFloat(r.substring(0, r.length() - 1)));
            if (BYTE.matcher(r).matches()) return ByteTag.m_128266_(Byte.parseByte(r.substring(0, r.length() - 1)));
            if (LONG.matcher(r).matches()) return LongTag.m_128882_(Long.parseLong(r.substring(0, r.length() - 1)));
            if (SHORT.matcher(r).matches()) return ShortTag.m_129258_(Short.parseShort(r.substring(0, r.length() - 1)));
            if (INT.matcher(r).matches()) return IntTag.m_128679_(Integer.parseInt(r));
            if (DOUBLE.matcher(r).matches()) return DoubleTag.m_128500_(Double.parseDouble(r.substring(0, r.length() - 1)));
            if (DOUBLE_NS.matcher(r).matches()) return DoubleTag.m_128500_(Double.parseDouble(r));
            if (r.equalsIgnoreCase("true")) return ByteTag.f_128260_;
            if (r.equalsIgnoreCase("false")) return ByteTag.f_128259_;
        } catch (NumberFormatException ignored) {
        }
        return StringTag.m_129297_(r);
    }

    private String unquoted() {
        int start = pos;
        while (pos < s.length()) { char c = s.charAt(pos); if (!(Character.isLetterOrDigit(c) && c < 128 || c == '_' || c == '-' || c == '.' || c == '+')) break; pos++; }
        return s.substring(start, pos);
    }

    private String quoted() throws CommandSyntaxException {
        char q = s.charAt(pos++);
        StringBuilder b = new StringBuilder();
        while (pos < s.length()) {
            char c = s.charAt(pos++);
            if (c == '\\') { if (pos >= s.length()) break; char n = s.charAt(pos++); if (n != q && n != '\\') throw error("Invalid escape sequence"); b.append(n); }
            else if (c == q) return b.toString();
            else b.append(c);
        }
        throw error("Unclosed quoted string");
    }

    private String key() throws CommandSyntaxException {
        char c = peek();
        if (c == '"' || c == '\'') return quoted();
        String k = unquoted();
        if (k.isEmpty()) throw error("Expected key");
        return k;
    }

    private CompoundTag compound() throws CommandSyntaxException {
        expect('{');
        CompoundTag tag = new CompoundTag();
        while (peek() != '}') {
            String k = key();
            expect(':');
            tag.m_128365_(k, m_129375_());
            if (peek() != ',') break;
            pos++;
        }
        expect('}');
        return tag;
    }

    private ListTag list() throws CommandSyntaxException {
        expect('[');
        ListTag list = new ListTag();
        while (peek() != ']') {
            Tag t = m_129375_();
            if (!list.isEmpty() && t.m_7060_() != list.m_7264_()) throw error("Can't insert " + t.m_7060_() + " into list of " + list.m_7264_());
            list.add(t);
            if (peek() != ',') break;
            pos++;
        }
        expect(']');
        return list;
    }

    /**
     * Only int arrays are built: B and L arrays throw after their elements are read, and each
     * element may be any number narrowed by intValue (3000000000L becomes -1294967296); Minecraft
     * builds all three kinds and rejects an element whose type differs from the array's.
     */
    private Tag array() throws CommandSyntaxException {
        expect('[');
        char kind = s.charAt(pos);
        pos += 2;
        List<Number> values = new ArrayList<>();
        while (peek() != ']') {
            if (!(m_129375_() instanceof NumericTag n)) throw error("Expected number in array");
            values.add(n.m_8103_());
            if (peek() != ',') break;
            pos++;
        }
        expect(']');
        if (kind != 'I') throw error("Unsupported array type " + kind);
        return new IntArrayTag(values.stream().mapToInt(Number::intValue).toArray());
    }
}
