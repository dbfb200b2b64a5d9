/* Stand-in for Forge's FMLLoadCompleteEvent (fired on the mod bus by the stand-in loader). */
package net.minecraftforge.fml.event.lifecycle;

public class FMLLoadCompleteEvent extends ParallelDispatchEvent {}
