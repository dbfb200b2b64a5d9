/* Stand-in for DataFixerUpper's Type (host stub): only named by BlockEntityType.Builder.build, always passed null. */
package com.mojang.datafixers.types;

public abstract class Type<A> {}
