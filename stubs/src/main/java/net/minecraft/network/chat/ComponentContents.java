/* Stand-in for Minecraft's ComponentContents (host stub). */
package net.minecraft.network.chat;

public interface ComponentContents {
    ComponentContents f_237124_ = () -> "";
    String resolve();
}
