/* Stand-in for Forge's BusBuilder. */
package net.minecraftforge.eventbus.api;

import net.minecraftforge.eventbus.EventBus;

public final class BusBuilder {
    public static BusBuilder builder() { return new BusBuilder(); }
    /**
     * Does nothing here, so the bus takes posts at once; in Forge, a bus built this way ignores
     * posts until start() is called.
     */
    public BusBuilder startShutdown() { return this; }
    public IEventBus build() { return new EventBus(); }
}
