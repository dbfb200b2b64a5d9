/* Stand-in for Forge's FMLCommonSetupEvent (fired on the mod bus by the stand-in loader). */
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {}
