/* Stand-in for Brigadier's StringReader. */
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class StringReader {
    private final String string;
    private int cursor;
    public StringReader(String string) { this.string = string; }
    public String getString() { return string; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public boolean canRead() { return cursor < string.length(); }
    public char peek() { return string.charAt(cursor); }
    public char read() { return string.charAt(cursor++); }
    public void skip() { cursor++; }
    public String getRemaining() { return string.substring(cursor); }
    /**
     * Reads up to whitespace, so any symbol is taken; the library stops at the first character
     * other than a digit, a letter, '_', '-', '.' or '+'.
     */
    public String readUnquotedString() { int start = cursor; while (canRead() && !Character.isWhitespace(peek())) skip(); return string.substring(start, cursor); }
    public String readString() throws CommandSyntaxException {
        // Only a double quote opens a quoted string here; the library also accepts single quotes.
        if (!canRead() || peek() != '"') return readUnquotedString();
        skip(); StringBuilder sb = new StringBuilder();
        while (canRead()) { char c = read(); if (c == '"') return sb.toString(); if (c == '\\' && canRead()) c = read(); sb.append(c); }
        throw error("Unclosed quoted string");
    }
    public int readInt() throws CommandSyntaxException { String s = readUnquotedString(); try { return Integer.parseInt(s); } catch (NumberFormatException e) { throw error("Invalid integer '" + s + "'"); } }
    public double readDouble() throws CommandSyntaxException { String s = readUnquotedString(); try { return Double.parseDouble(s); } catch (NumberFormatException e) { throw error("Invalid double '" + s + "'"); } }
    public boolean readBoolean() throws CommandSyntaxException {
        String s = readUnquotedString();
        if (s.equals("true")) return true; if (s.equals("false")) return false;
        throw error("Invalid bool, expected true or false but found '" + s + "'");
    }
    public static CommandSyntaxException error(String message) { return new SimpleCommandExceptionType(new LiteralMessage(message)).create(); }
}
