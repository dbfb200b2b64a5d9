/* Stand-in for DataFixerUpper's Type (host stub). */
package com.mojang.datafixers.types;

public abstract class Type<A> {}
