/* Stand-in for Brigadier's CommandExceptionType (host stub). */
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
