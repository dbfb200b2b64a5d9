/* Stand-in for Minecraft's ResourceLocation (host stub). */
package net.minecraft.resources;

import net.minecraft.ResourceLocationException;

public class ResourceLocation implements Comparable<ResourceLocation> {
    public static final String DEFAULT_NAMESPACE = "minecraft";
    private final String namespace, path;

    public ResourceLocation(String namespace, String path) {
        // A null or empty namespace becomes minecraft here; the game's two-argument constructor
        // keeps what it is given and does no such substitution.
        if (namespace == null || namespace.isEmpty()) namespace = DEFAULT_NAMESPACE;
        if (!validNamespace(namespace) || !validPath(path)) throw new ResourceLocationException("Non [a-z0-9_.-] character in resource location: " + namespace + ":" + path);
        this.namespace = namespace; this.path = path;
    }
    public ResourceLocation(String id) { this(split(id, ':')[0], split(id, ':')[1]); }

    static String[] split(String id, char sep) {
        int i = id.indexOf(sep);
        return i >= 0 ? new String[]{i == 0 ? DEFAULT_NAMESPACE : id.substring(0, i), id.substring(i + 1)} : new String[]{DEFAULT_NAMESPACE, id};
    }
    public static ResourceLocation m_135820_(String id) { try { return new ResourceLocation(id); } catch (ResourceLocationException e) { return null; } }

    public static boolean validNamespace(String s) { for (char c : s.toCharArray()) if (!(c == '_' || c == '-' || c == '.' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9')) return false; return true; }
    public static boolean validPath(String s) { if (s == null) return false; for (char c : s.toCharArray()) if (!(c == '/' || m_135828_(c))) return false; return true; }
    public static boolean m_135828_(char c) { return c == '_' || c == '-' || c == '.' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9'; }

    public String m_135815_() { return path; }
    public String m_135827_() { return namespace; }

    @Override public String toString() { return namespace + ":" + path; }
    @Override public boolean equals(Object o) { return o instanceof ResourceLocation r && namespace.equals(r.namespace) && path.equals(r.path); }
    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    @Override public int compareTo(ResourceLocation o) { int c = path.compareTo(o.path); return c != 0 ? c : namespace.compareTo(o.namespace); }
}
