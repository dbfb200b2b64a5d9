/* Stand-in for Brigadier's CommandExceptionType (host stub): marker for exception kinds. */
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
