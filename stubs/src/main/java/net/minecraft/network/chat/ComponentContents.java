/* Stand-in for Minecraft's ComponentContents (host stub): the own text of a component, resolved to a string. */
package net.minecraft.network.chat;

public interface ComponentContents {
    ComponentContents f_237124_ = () -> "";
    String resolve();
}
