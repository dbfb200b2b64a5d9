/* Stand-in for Forge's client SoundEvent base. */
package net.minecraftforge.client.event.sound;

import net.minecraft.client.sounds.SoundEngine;
import net.minecraftforge.eventbus.api.Event;

/**
 * Lacks Forge's getEngine getter.
 */
public abstract class SoundEvent extends Event {
    private final SoundEngine engine;
    protected SoundEvent(SoundEngine engine) { this.engine = engine; }
}
