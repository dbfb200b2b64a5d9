/* Stand-in for Forge's ModConfigEvent. */
package net.minecraftforge.fml.event.config;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.IModBusEvent;

public class ModConfigEvent extends Event implements IModBusEvent {
    /**
     * Stored, but unlike Forge's getConfig(), never readable in this stub.
     */
    private final ModConfig config;
    ModConfigEvent(ModConfig config) { this.config = config; }
    public static class Loading extends ModConfigEvent { public Loading(ModConfig c) { super(c); } }
    public static class Reloading extends ModConfigEvent { public Reloading(ModConfig c) { super(c); } }
}
