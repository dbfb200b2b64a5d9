/* Stand-in for Brigadier's Message (host stub): text of a command message. */
package com.mojang.brigadier;

public interface Message {
    String getString();
}
