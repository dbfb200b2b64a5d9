/* Stand-in for Brigadier's Message (host stub). */
package com.mojang.brigadier;

public interface Message {
    String getString();
}
