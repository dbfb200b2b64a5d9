/* Stand-in for Minecraft's Util (host stub). */
package net.minecraft;

import net.minecraft.resources.ResourceLocation;

public final class Util {
    private Util() {}
    public static long m_137550_() { return System.nanoTime() / 1_000_000L; }
    public static String m_137492_(String type, ResourceLocation id) { return id == null ? type + ".unregistered_sadface" : type + "." + id.m_135827_() + "." + id.m_135815_().replace('/', '.'); }
}
