/* Stand-in for Forge's FMLDedicatedServerSetupEvent (fired on the mod bus by the stand-in loader). */
package net.minecraftforge.fml.event.lifecycle;

public class FMLDedicatedServerSetupEvent extends ParallelDispatchEvent {}
