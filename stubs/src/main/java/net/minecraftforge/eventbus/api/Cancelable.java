/* Stand-in for Forge's @Cancelable: marks an event (and its subclasses) as cancelable. */
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
public @interface Cancelable {}
